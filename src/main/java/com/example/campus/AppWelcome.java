/*
 * Runs the start-up of the welcome screen. It sets up the shared RennClient, decides whether to
 * offer account binding, and then either starts AppWelcomeLoader or, offline, posts
 * WelcomeJumpRunnable. When the client is already logged in, or SharedPrefs returns true for
 * isNeedNotice, it goes straight to checkNetworkAndProceed. Otherwise a dialog passes the choice
 * to BindConfirmListener or BindDeclineListener. login sets scope and token type before starting
 * the client's login, and AppWelcomeBindListener is registered as the client's login listener.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.os.Handler;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.SharedPrefs;
import com.renn.rennsdk.RennClient;

public class AppWelcome extends BaseActivity {

	String titles[] = null;
	String imageUris[] = null;
	String contents[];
	/**
	 * Static and shared: DetailContent.shareToRenren sends through this client, and the field
	 * stays null until initViews here has assigned it.
	 */
	public static RennClient rennClient;

	// 询问是否继续提示绑定人人网
	static void showBindNoticeDialog(AppWelcome welcome) {
		new AlertDialog.Builder(welcome)
				.setTitle(welcome.getString(R.string.app_name))
				.setMessage(welcome.getString(R.string.tishibangding))
				.setPositiveButton(welcome.getString(R.string.suijitishi),
						new AppWelcomeNoticeNoListener(welcome))
				.setNegativeButton(welcome.getString(R.string.buzaitishi),
						new AppWelcomeNoticeYesListener(welcome))
				.show();
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.welcome);
		rennClient = RennClient.getInstance(AppWelcome.this);
		// 初始化SDK的API Key信息和API密钥信息
		rennClient.init("YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY");
		if (rennClient.isLogin()) {
			checkNetworkAndProceed();
		} else {
			if (SharedPrefs.getBoolean(AppManager.currentActivity(), "isNeedNotice", "isNeedNotice")) {
				checkNetworkAndProceed();
			} else {
				new AlertDialog.Builder(AppWelcome.this)
						.setTitle(getString(R.string.app_name))
						.setMessage(getString(R.string.isneedbangtorenren))
						.setPositiveButton(getString(R.string.bangding),
								new BindConfirmListener(AppWelcome.this))
						.setNegativeButton(getString(R.string.bubangding),
								new BindDeclineListener(AppWelcome.this))
						.show();
			}
		}
		rennClient.setLoginListener(new AppWelcomeBindListener(AppWelcome.this));
	}

	public final void login() {
		// The scope is a space-separated list of the permissions requested at login.
		rennClient
				.setScope("publish_feed publish_share read_user_status status_update");
		// TokenType为mac
		rennClient.setTokenType("mac");
		rennClient.login(this);
	}

	public final void checkNetworkAndProceed() {
		// Offline, or with OfflineMode.enabled set, the loader is skipped and the jump runs after
		// 1000 ms.
		if (NetworkUtil.isNetworkAvailable(this) && OfflineMode.enabled == false) {
			AppWelcomeLoader loader = new AppWelcomeLoader(AppWelcome.this);
			loader.execute();
		} else {
			new Handler().postDelayed(new WelcomeJumpRunnable(AppWelcome.this),
					1000);
		}
	}
}
