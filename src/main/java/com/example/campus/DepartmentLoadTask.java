/*
 * Loads the department list off the main thread and then shows it. doInBackground lets the
 * activity fill its items. onPostExecute runs on the UI thread and either binds the items to the
 * list view or shows a network error toast. ListDepartmentHandler starts this task when it
 * receives message 0.
 */
package com.example.campus;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.example.idmu.manager.AppManager;

public final class DepartmentLoadTask extends AsyncTask {
    final ListDepartment activity;

    public DepartmentLoadTask(ListDepartment listDepartment) {
        this.activity = listDepartment;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // loadItems is expected to leave items null on failure, because onPostExecute tests
        // exactly that.
        this.activity.loadItems();
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (this.activity.items == null) {
            Toast.makeText(AppManager.getInstance().getContext(), this.activity.getString(R.string.netexception), Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, R.layout.department_item, this.activity.items);
            this.activity.listView.setAdapter(arrayAdapter);
        }
        // The title and the switcher step run on both paths, so the switcher always goes back to
        // its previous view.
        this.activity.titleView.setText(this.activity.title);
        this.activity.switcher.showPrevious();
    }

    @Override
    protected final void onPreExecute() {
    }
}
