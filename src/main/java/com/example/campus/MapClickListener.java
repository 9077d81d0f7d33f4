package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class MapClickListener implements android.view.View.OnClickListener {

    final Campus_map activity;

    MapClickListener(Campus_map campus_map) {
        activity = campus_map;
    }

    /**
     * Every click, whatever the view, calls AppManager.finishActivity.
     */
    public final void onClick(View view) {
        AppManager.finishActivity();
    }
}
