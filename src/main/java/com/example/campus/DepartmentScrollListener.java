/*
 * Keeps the pinned header in step with scrolling and, once the last row shows, starts a
 * DepartmentPageLoader for the next page; firstLoad gates this so that one load runs at a time.
 */
package com.example.campus;

import android.widget.AbsListView;

import com.example.idmu.ui.widget.PinnedHeaderListView;

final class DepartmentScrollListener
  implements AbsListView.OnScrollListener
{
  final DepartmentClassContent activity;

  DepartmentScrollListener(DepartmentClassContent content)
  {
    this.activity = content;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if ((view instanceof PinnedHeaderListView))
      ((PinnedHeaderListView)view).updateHeader(firstVisibleItem);
    // load the next page once the last item becomes visible
    if ((1 + this.activity.pinnedListView.getLastVisiblePosition() == totalItemCount) && (0 < totalItemCount) && (this.activity.firstLoad))
    {
      this.activity.firstLoad = false;
      this.activity.pinnedListView.addFooterView(this.activity.footerView);
      // The page goes up before the URL is built: after page 1 the request is pageUrl?pageNo=2.
      this.activity.page++;
      this.activity.loadTask = new DepartmentPageLoader(this.activity, this.activity.pageUrl + "?pageNo=" + this.activity.page);
      this.activity.loadTask.execute(new String[0]);
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
