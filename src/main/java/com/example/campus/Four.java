/*
 * Builds the settings tab. initViews binds seven settings rows to one shared SettingsClickListener
 * and three personal-info rows to their own MyInfoClickListener, then loadLoginState fills the
 * login and update labels from SharedPrefs. shareApp and shareAppAlt post the same feed title,
 * description and download target through AppWelcome.rennClient and differ only in the message
 * string. The back key must be pressed twice within two seconds to exit the whole app. A broadcast
 * receiver for a text-change action is registered on the first resume and removed in onDestroy.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;
import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.PutFeedParam;

public class Four extends BaseActivity {
	
	/**
	 * Set only when the stored login flag is true; element 1 is the value shown in logTextView.
	 */
	private String[] userInfo;
	private RelativeLayout logRow;
	private RelativeLayout suggestRow;
	private RelativeLayout aboutRow;
	private RelativeLayout checkRow;
	private RelativeLayout shareRow;
	private RelativeLayout noticeRow;
	private RelativeLayout campusJokeRow;
	private TextView logTextView;
	private TextView newTextView;
	
	private int[] menuIds;
	/**
	 * Sized 3 to match the three ids in menuIds, and initViews loops exactly 3 times, so the ids,
	 * this array and the loop bound must change together.
	 */
	private RelativeLayout[] menuRows=new RelativeLayout[3];
	/**
	 * Time of the last back press that showed the exit hint, in ms. Starting at 0 makes the first
	 * press always count as a gap over 2000.
	 */
	private long lastBackTime = 0;
	
	private ChangeTvReceiver settingsReceiver = new ChangeTvReceiver(this);
	/**
	 * Keeps onResume from registering settingsReceiver again each time the activity returns to the
	 * foreground.
	 */
	private boolean receiverRegistered;
	@Override
	public final void initViews() {
		setContentView(R.layout.tab_setting);
		
		logTextView = (TextView)findViewById(R.id.mlogtv);
		newTextView = (TextView)findViewById(R.id.shownew);
		// Must run after logTextView and newTextView are looked up, because loadLoginState writes
		// to both.
		loadLoginState();
		menuIds=new int[]{R.id.myscore,R.id.myclass,R.id.mytest};
		for(int i=0;i<3;i++){
			menuRows[i]=(RelativeLayout)findViewById(menuIds[i]);
			menuRows[i].setOnClickListener(new MyInfoClickListener(this));
		}
		logRow		=		(RelativeLayout)findViewById(R.id.msettinglog);
		suggestRow 	= 		(RelativeLayout)findViewById(R.id.msettingsug);
		aboutRow 	= 		(RelativeLayout)findViewById(R.id.msettingabo);
		checkRow 	= 		(RelativeLayout)findViewById(R.id.msettingcheck);
		shareRow 	=		(RelativeLayout)findViewById(R.id.msettingsha);
		noticeRow	=		(RelativeLayout)findViewById(R.id.msettingnotice);
		campusJokeRow=		(RelativeLayout)findViewById(R.id.msettingcampusjoke);
		
		SettingsClickListener l = new SettingsClickListener(this);
		
		logRow.setOnClickListener(l);
		suggestRow.setOnClickListener(l);
		aboutRow.setOnClickListener(l);
		checkRow.setOnClickListener(l);
		shareRow.setOnClickListener(l);
		noticeRow.setOnClickListener(l);
		campusJokeRow.setOnClickListener(l);
	}
	protected final void loadLoginState() {
		if(SharedPrefs.getBoolean(AppManager.currentActivity(), "isLogined", "Logined")){
			userInfo = SharedPrefs.getStringArray(AppManager.currentActivity(), "infovalua");
			// When the login flag is set, the stored array is expected to hold at least two
			// entries.
			logTextView.setText(userInfo[1]);
		}else{
			logTextView.setText(getString(R.string.setting_unlogin));
		}
		// The marker is cleared in the else branch, so calling this again after the flag is reset
		// removes a previously shown "new".
		if(SharedPrefs.getBoolean(AppManager.currentActivity(), "NEEDUPDATE", "UPDATA")){
			newTextView.setText("new");
		}else{
			newTextView.setText("");
		}
	}
	public final void showConfirmDialog(){
		// The dialog is built on AppManager.currentActivity() rather than on this, so it attaches
		// to whichever activity AppManager reports as current. The positive button gets
		// EmptyDialogClickListener and the negative one AuthDialogClickListener.
		new AlertDialog.Builder(AppManager.currentActivity())
			.setTitle(getString(R.string.app_name))
			.setMessage(getString(R.string.zixitixing))
			.setPositiveButton(getString(R.string.jieshouzhiliao), new EmptyDialogClickListener(this))
			.setNegativeButton(getString(R.string.fangqizhiliao), new AuthDialogClickListener(this))
			.show();
	}
	
	public final void shareApp() {
		PutFeedParam putFeedParam = new PutFeedParam();
		putFeedParam.setTitle(getString(R.string.load_ihaida));
		putFeedParam.setMessage(getString(R.string.wohaodiao));
		putFeedParam.setDescription(getString(R.string.appintro));
		String url = "http://download.campus.example:8081/msoft/apk/app.apk";
		putFeedParam.setTargetUrl(url);

		try {
			// The request is asynchronous and its outcome goes to FourRennShareCallback. Only a
			// RennException thrown while sending is handled here, as a 5000 ms toast with the
			// exception message.
			AppWelcome.rennClient.getRennService().sendAsynRequest(putFeedParam, new FourRennShareCallback(this));
		} catch (RennException e) {
			e.printStackTrace();
			ToastHelper.showToast("分享失败," + e.getMessage(), 5000, false, true);
		}
	}
	/**
	 * Identical to shareApp except for the message resource; both share the same callback type.
	 */
	public final void shareAppAlt() {
		PutFeedParam putFeedParam = new PutFeedParam();
		putFeedParam.setTitle(getString(R.string.load_ihaida));
		putFeedParam.setMessage(getString(R.string.wohaodiaotwo));
		putFeedParam.setDescription(getString(R.string.appintro));
		String url = "http://download.campus.example:8081/msoft/apk/app.apk";
		putFeedParam.setTargetUrl(url);

		try {
			AppWelcome.rennClient.getRennService().sendAsynRequest(putFeedParam, new FourRennShareCallback(this));
		} catch (RennException e) {
			e.printStackTrace();
			ToastHelper.showToast("分享失败," + e.getMessage(), 5000, false, true);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ret stays true for every back-key event, including ACTION_UP and repeats, so the
		// superclass never receives back presses.
		boolean ret = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if ((event.getAction() == KeyEvent.ACTION_DOWN)
					&& (event.getRepeatCount() == 0)) {
				// Example: with lastBackTime 0, a press at t=10000 gives a gap over 2000, so the
				// hint is shown and lastBackTime becomes 10000. A press at 11500 (gap 1500)
				// finishes the activity and exits the app. A press at 12500 instead (gap 2500)
				// shows the hint again and restarts the window.
				if ((System.currentTimeMillis() - lastBackTime > 2000)) {
					ToastHelper.showToast(getString(R.string.two_click), 1000,true,false);
					lastBackTime = System.currentTimeMillis();
				} else {
					this.finish();
					AppManager.getInstance().appExit(this);
				}
			}
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the one-time registration in onResume.
		unregisterReceiver(settingsReceiver);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Registered once, on the first resume; onDestroy unregisters it.
		if (!receiverRegistered) {
			registerReceiver(settingsReceiver, new IntentFilter("com.example.idmu.changetv"));
			receiverRegistered = true;
		}
	}
}
