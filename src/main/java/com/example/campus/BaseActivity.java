/*
 * Common base for the app's activities. It locks portrait orientation, registers each instance
 * with AppManager on create and removes it on destroy, and calls the subclass's initViews after
 * registration. lifecycleState is one static field shared by every subclass and holds the last
 * callback seen: 0 resume, 2 pause, 1 stop, 3 destroy.
 */
package com.example.campus;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.example.idmu.manager.AppManager;

public abstract class BaseActivity extends Activity {

    public static int lifecycleState;

    public abstract void initViews();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getInstance().addActivity(this);
        initViews();
    }

    protected void onDestroy() {
        super.onDestroy();
        lifecycleState = 3;
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * The back key closes the activity through AppManager.finishActivity, yet false is still
     * returned, reporting the key as unhandled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.finishActivity();
        }
        return false;
    }

    protected void onPause() {
        super.onPause();
        lifecycleState = 2;
    }

    protected void onRestart() {
        super.onRestart();
    }

    protected void onResume() {
        super.onResume();
        lifecycleState = 0;
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
        lifecycleState = 1;
    }

    public BaseActivity() {}
}
