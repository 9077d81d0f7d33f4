/* Stand-in for the Renren SDK's RennClient (sign-in and sharing): a plain replacement that lets the app's code run; not
 * the real SDK. One client per process; login() signs in at once. logout() is added for tests only: it ends the login. */
package com.renn.rennsdk;

import android.app.Activity;
import android.content.Context;

public class RennClient {
	public interface LoginListener {
		void onLoginSuccess();

		void onLoginCanceled();
	}

	private static RennClient instance;
	private final RennService rennService = new RennService(this);
	private LoginListener loginListener;
	private String appId;
	private String scope;
	private String tokenType;
	boolean login;

	public static synchronized RennClient getInstance(Context context) {
		if (instance == null) {
			instance = new RennClient();
		}
		return instance;
	}

	public static synchronized void logout() {
		if (instance != null) {
			instance.login = false;
		}
	}

	public void init(String appId, String apiKey, String secretKey) {
		this.appId = appId;
	}

	public boolean isLogin() {
		return login;
	}

	public boolean isAuthorizeValid() {
		return login;
	}

	public void setLoginListener(LoginListener listener) {
		loginListener = listener;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	// Signs in when init() was given an app id; the listener hears the outcome.
	public void login(Activity activity) {
		login = appId != null;
		if (loginListener == null) {
			return;
		}
		if (login) {
			loginListener.onLoginSuccess();
		} else {
			loginListener.onLoginCanceled();
		}
	}

	public RennService getRennService() {
		return rennService;
	}
}
