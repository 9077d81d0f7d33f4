/*
 * Dialog button handler that calls login on the AppWelcome it was built with; the button index
 * passed in is ignored.
 */
package com.example.campus;

import android.content.DialogInterface;

final class BindConfirmListener implements DialogInterface.OnClickListener {
    final AppWelcome welcome;

    BindConfirmListener(AppWelcome appWelcome) {
        this.welcome = appWelcome;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.welcome.login();
    }
}
