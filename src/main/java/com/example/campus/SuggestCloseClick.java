/*
 * Close-button listener for the SuggestActivity screen; a click hands off to
 * AppManager.finishActivity, as the other close listeners in this package do.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class SuggestCloseClick implements android.view.View.OnClickListener {

    final SuggestActivity suggestActivity;

    public final void onClick(View view) {
        AppManager.finishActivity();
    }

    SuggestCloseClick(SuggestActivity obj) {
        super();
        suggestActivity = obj;
    }
}
