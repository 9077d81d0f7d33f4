/*
 * Starts a DepartmentLoadTask for the activity when message 0 arrives and ignores any other what
 * value. Message 0 is therefore the trigger for loading the department list.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

final class ListDepartmentHandler extends Handler {
    final ListDepartment activity;

    ListDepartmentHandler(ListDepartment listDepartment) {
        this.activity = listDepartment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                new DepartmentLoadTask(this.activity).execute(new String[0]);
                return;
            default:
                return;
        }
    }
}
