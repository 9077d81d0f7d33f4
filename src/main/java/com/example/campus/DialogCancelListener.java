package com.example.campus;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final AppWelcome welcome;

    DialogCancelListener(AppWelcome appWelcome) {
        this.welcome = appWelcome;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.welcome.login();
    }
}
