/*
 * Loads one page of a department listing in the background and shows it on the
 * DepartmentClassContent screen. doInBackground hands the page URL to the activity's fetchItems; a
 * null result means success, and a string is an error message to toast. Two source types, student
 * notices and haibaozhuanlan, page through a pinned list: page 1 shows the progress view and
 * builds the adapter, and later pages append to noticeItems and refresh it. Other types fill a
 * plain list from urlItems in one go. The loader reads and writes the activity's page, firstLoad,
 * noticeItems and noticePage fields, which DepartmentScrollListener also uses.
 */
package com.example.campus;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.example.campus.adapter.PinnedPubtimeAdapter;
import com.example.campusapp.util.ToastHelper;

public final class DepartmentPageLoader extends AsyncTask
{
  final DepartmentClassContent activity;
  private String url;

  public DepartmentPageLoader(DepartmentClassContent content, String url)
  {
    this.activity = content;
    this.url = url;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return this.activity.fetchItems(this.url);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    String str = (String)result;
    // On success the items in noticePage join noticeItems; noticePage is cleared either way, so a
    // failed page adds nothing.
    if (str == null)
      this.activity.noticeItems.addAll(this.activity.noticePage);
    this.activity.noticePage.clear();
    if (str != null)
    {
      ToastHelper.showToast(str, 1000, false, false);
      if ((this.activity.sourceType.equals(this.activity.getString(R.string.student_notice))) || (this.activity.sourceType.equals(this.activity.getString(R.string.haibaozhuanlan))))
      {
        if (this.activity.pinnedListView.getFooterViewsCount() > 0)
          this.activity.pinnedListView.removeFooterView(this.activity.footerView);
        // Setting firstLoad back to true lets the scroll listener start another load.
        this.activity.firstLoad = true;
        // A failed later page is asked for again on the next scroll to the end.
        if (1 != this.activity.page)
        {
          this.activity.page -= 1;
          return;
        }
      }
      // Undoes onPreExecute's progress view.
      this.activity.viewSwitcher.showPrevious();
    }
    else if ((!this.activity.sourceType.equals(this.activity.getString(R.string.student_notice))) && (!this.activity.sourceType.equals(this.activity.getString(R.string.haibaozhuanlan))))
    {
      SimpleAdapter simpleAdapter = new SimpleAdapter(this.activity, this.activity.urlItems, R.layout.department_class_item, new String[] { "department_class_item_title", "total_click" }, new int[] { R.id.department_class_item_title, R.id.total_click });
      this.activity.listView.setAdapter(simpleAdapter);
      this.activity.titleView.setText(this.activity.pageTitle);
      this.activity.viewSwitcher.showPrevious();
      // An empty result still shows the list, plus a short toast naming the page title.
      if (this.activity.urlItems.size() == 0)
        Toast.makeText(this.activity, "该部分下没有" + this.activity.pageTitle, Toast.LENGTH_SHORT).show();
    }
    else if (this.activity.page == 1)
    {
      this.activity.adapter = new PinnedPubtimeAdapter(this.activity.getLayoutInflater(), this.activity.noticeItems);
      // Adding the footer before setAdapter and removing it right after lets the scroll listener
      // add it again later on older ListView versions, which reject footers added after setAdapter
      // otherwise.
      this.activity.pinnedListView.addFooterView(this.activity.footerView);
      this.activity.pinnedListView.setAdapter(this.activity.adapter);
      this.activity.pinnedListView.removeFooterView(this.activity.footerView);
      this.activity.pinnedListView.setHeaderView(this.activity.getLayoutInflater().inflate(R.layout.newslist_section, this.activity.pinnedListView, false));
      this.activity.titleView.setText(this.activity.pageTitle);
      this.activity.viewSwitcher.showPrevious();
    }
    else
    {
      // For later pages noticeItems already grew above, so refreshing the adapter is enough to
      // show them.
      this.activity.adapter.notifyDataSetChanged();
      if (this.activity.pinnedListView.getFooterViewsCount() > 0)
        this.activity.pinnedListView.removeFooterView(this.activity.footerView);
      this.activity.firstLoad = true;
    }
  }

  @Override
  protected final void onPreExecute()
  {
    // For the paged types, pages after the first skip the progress view, because the footer shows
    // loading instead.
    if (((this.activity.sourceType.equals(this.activity.getString(R.string.student_notice))) || (this.activity.sourceType.equals(this.activity.getString(R.string.haibaozhuanlan)))) && (1 != this.activity.page))
      return;
    this.activity.viewSwitcher.showNext();
  }
}
