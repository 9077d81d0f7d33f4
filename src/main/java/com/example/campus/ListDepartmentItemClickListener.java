/*
 * Row tap handler for ListDepartment that opens DepartmentClassContent with the list's url and the
 * tapped position as extras.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ListDepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final ListDepartment activity;

    ListDepartmentItemClickListener(ListDepartment listDepartment) {
        this.activity = listDepartment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent();
        intent.setClass(this.activity, DepartmentClassContent.class).putExtra("which_url", this.activity.url).putExtra("which_position", i);
        // The position is reused as the request code, so a result from row 3 comes back to the
        // activity with request code 3.
        this.activity.startActivityForResult(intent, i);
    }
}
