/*
 * Hosts four tabs in a TabHost, each backed by an activity, and opens on the third. A RadioGroup
 * listener handles tab switching. onCreate registers with AppManager, shows a notice dialog on the
 * first launch using a stored counter, and runs a startup version-check task when a network is
 * available and offline mode is off. It also starts push work unless the bind_flag preference is
 * "ok". Lifecycle callbacks write a state code to BaseActivity.lifecycleState: 0 resumed, 2
 * paused, 1 stopped, 3 destroyed.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.baidu.android.pushservice.PushManager;
import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;

public class MainActivity extends TabActivity {

	TabHost tabHost;
    AlertDialog noticeDialog;
    /**
     * Created once per activity instance. An AsyncTask instance can be executed only once.
     */
    AsyncTask startupTask = new StartupVersionCheckTask(this);

    /**
     * Time of the last unconfirmed Back press; 0 makes the first press show the toast.
     */
    private long exitTime = 0;

    // Back must be pressed twice within two seconds to exit.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        ToastHelper.showToast(MainActivity.this.getString(R.string.two_click), 1000, true, false);
                        exitTime = System.currentTimeMillis();
                    } else {
                        this.finish();
                        AppManager.getInstance().appExit(this);
                    }
                }
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(MainActivity.this);

		tabHost = this.getTabHost();
		
		// Tabs are indexed in the order they are added: 0 news, 1 campus, 2 main, 3 settings.
		Intent intent1 = new Intent().setClass(this, Three.class);
		TabHost.TabSpec tabSpec1 = tabHost.newTabSpec(getString(R.string.tab_news))
				.setIndicator(getString(R.string.tab_news))
				.setContent(intent1);
		tabHost.addTab(tabSpec1);

		Intent intent2 = new Intent().setClass(this, Two.class);
		TabHost.TabSpec tabSpec2 = tabHost.newTabSpec(getString(R.string.tab_campus))
				.setIndicator(getString(R.string.tab_campus))
				.setContent(intent2);
		tabHost.addTab(tabSpec2);
		
		Intent intent3 = new Intent().setClass(this, Main.class);
		TabHost.TabSpec tabSpec3 = tabHost.newTabSpec(getString(R.string.tab_main))
				.setIndicator(getString(R.string.tab_main))
				.setContent(intent3);
		tabHost.addTab(tabSpec3);
		
		Intent intent4 = new Intent().setClass(this, Four.class);
		TabHost.TabSpec tabSpec4 = tabHost.newTabSpec(getString(R.string.tab_setting))
				.setIndicator(getString(R.string.tab_setting))
				.setContent(intent4);
		tabHost.addTab(tabSpec4);


		// Index 2 selects the Main activity tab at start.
		tabHost.setCurrentTab(2);
		
		RadioGroup rg = (RadioGroup) findViewById(R.id.main_tab_group);
		rg.setOnCheckedChangeListener(new MainTabListener(this));

        // Launch counter: the notice dialog shows only on the first start.
        int i = SharedPrefs.getInt(this, "StratTime", "StratTime");
        if (i <= 0) {
            noticeDialog = new AlertDialog.Builder(this).create();
            noticeDialog.show();
            // Size and content are set after show(), and setContentView replaces the empty
            // dialog's view with main_notice_all.
            noticeDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            noticeDialog.getWindow().setContentView(R.layout.main_notice_all);
            ((Button) noticeDialog.findViewById(R.id.ok)).setOnClickListener(new CancelClickListener(this));
        }
        // The count is re-read and incremented after the check. The first launch stores 1, so
        // later launches skip the dialog. The file and key "StratTime" must match the getInt
        // arguments.
        int k = SharedPrefs.getInt(this, "StratTime", "StratTime") + 1;
        SharedPreferences.Editor sp = this.getSharedPreferences("StratTime", Context.MODE_PRIVATE).edit();
        sp.putInt("StratTime", k);
        // commit writes synchronously. Its boolean result is not checked.
        sp.commit();


        if (NetworkUtil.isNetworkAvailable(this)) {
            // The version check needs a network and OfflineMode.enabled being false. Any exception
            // from execute, such as a repeated execution, is printed and ignored.
            if(!OfflineMode.enabled) {
                try {
                    startupTask.execute(new Void[]{null, null, null});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // The default is an empty string, so push work starts until "ok" is stored. The comparison
        // ignores case.
        String flag = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("bind_flag", "");
        if (!"ok".equalsIgnoreCase(flag)) {

            PushManager.startWork(AppManager.getInstance().getContext(), 0,
                    "YOUR_PUSH_API_KEY");

        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the out item is handled, but true is returned for every item.
		switch (item.getItemId()) {
		case R.id.out:
            AppManager.getInstance().appExit(MainActivity.this);
			break;
		}
		return true;
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after the superclass call, as in the other lifecycle callbacks.
        BaseActivity.lifecycleState = 3;
        AppManager.getInstance().removeActivity(MainActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseActivity.lifecycleState = 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseActivity.lifecycleState = 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        BaseActivity.lifecycleState = 1;
    }
}
