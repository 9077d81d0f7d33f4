/*
 * Close-button handler for the Jop_News screen: a tap finishes the activity on top of AppManager's
 * stack.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class JopNewsCloseClick implements View.OnClickListener {
    final Jop_News news;

    JopNewsCloseClick(Jop_News jop_News) {
        this.news = jop_News;
    }

    @Override
    public final void onClick(View view) {
        AppManager.finishActivity();
    }
}
