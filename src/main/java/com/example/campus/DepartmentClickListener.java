/*
 * Closes the current screen through AppManager.finishActivity when its click listener fires,
 * keeping a reference to the DepartmentClassContent screen that created it.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class DepartmentClickListener implements android.view.View.OnClickListener {

    /**
     * Stored by the constructor, but onClick does not read it.
     */
    final DepartmentClassContent contentActivity;

    DepartmentClickListener(DepartmentClassContent departmentclasscontent) {
        contentActivity = departmentclasscontent;
    }

    /**
     * Any click calls AppManager.finishActivity, like the map screen's button.
     */
    public final void onClick(View view) {
        AppManager.finishActivity();
    }
}
