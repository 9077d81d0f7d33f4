/*
 * Receives the result of a RennClient login started from AppWelcome. A cancel and a success both
 * resume startup through checkNetworkAndProceed first; only the toast text and its duration (2000
 * or 5000) differ.
 */
package com.example.campus;

import com.example.campusapp.util.ToastHelper;

final class AppWelcomeBindListener
        implements com.renn.rennsdk.RennClient.LoginListener {

    public final void onLoginCanceled() {
        appWelcome.checkNetworkAndProceed();
		ToastHelper.showToast(appWelcome.getString(R.string.bangdingshibai), 2000, false, false);
    }

    public final void onLoginSuccess() {
        appWelcome.checkNetworkAndProceed();
		ToastHelper.showToast(appWelcome.getString(R.string.bangdingchenggong), 5000, true, false);
	}

    AppWelcomeBindListener(AppWelcome obj) {
        super();
        appWelcome = obj;
    }

    final AppWelcome appWelcome;
}
