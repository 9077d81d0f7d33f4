/*
 * Close-button handler for the ListDepartment screen, which finishes the activity on top of
 * AppManager's stack, if there is one.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class ListDepartmentCloseClick implements View.OnClickListener {
    final ListDepartment activity;

    ListDepartmentCloseClick(ListDepartment listDepartment) {
        this.activity = listDepartment;
    }

    @Override
    public final void onClick(View view) {
        AppManager.finishActivity();
    }
}
