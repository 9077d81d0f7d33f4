/*
 * Backs a PinnedHeaderListView of RssItem rows, each showing a title and a publish date. As the
 * list scrolls, onScroll passes the first visible index to the list, which calls back into
 * configureHeader. configureHeader writes that item's date into the pinned header and records it
 * as selectedPosition. getView then hides the date of that one row, so the date is not shown
 * twice. When the top item changes, the data set is refreshed so the old top row shows its date
 * again.
 */
package com.example.campus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.campus.R;
import com.example.idmu.rss.RssItem;
import com.example.idmu.ui.widget.PinnedHeaderAdapter;
import com.example.idmu.ui.widget.PinnedHeaderListView;

import java.util.List;

public final class PinnedDateAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, PinnedHeaderAdapter {
	private LayoutInflater inflater;
	private List items;
	/**
	 * Index of the row whose date the pinned header is showing.
	 */
	private int selectedPosition = 0;

	public PinnedDateAdapter(LayoutInflater layoutinflater, List list) {
		inflater = layoutinflater;
		items = list;
	}

	public final void configureHeader(View view, int position) {
		// Refreshes only when the top item changes. For example, moving from 3 to 4 re-renders the
		// rows, so row 3 gets its date back and row 4 hides it.
		if (selectedPosition != position)
			notifyDataSetChanged();
		((TextView) view.findViewById(R.id.mheader))
				.setText(((RssItem) items.get(position)).getPubDate());
		selectedPosition = position;
	}

	public final int getCount() {
		// A null list gives an empty adapter, not a NullPointerException.
		return items == null ? 0 : items.size();
	}

	public final Object getItem(int position) {
		// Returns no item. getItemId below returns 0 for every row.
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View listitembg = convertView;
		TitleDateHolder holder;

		// Inflates and tags a holder only for a new row. Recycled rows reuse the TitleDateHolder
		// from their tag.
		if (listitembg == null) {
			listitembg = inflater.inflate(R.layout.pinlistviewheader, null);
			holder = new TitleDateHolder();
			holder.titleView = (TextView) listitembg
					.findViewById(R.id.mpinlisttitle);
			holder.dateView = (TextView) listitembg
					.findViewById(R.id.mpinlistpubtime);
			listitembg.setTag(holder);
		} else
			holder = (TitleDateHolder) listitembg.getTag();
		holder.titleView.setText(((RssItem) items.get(position)).getTitle());
		holder.dateView.setText(((RssItem) items.get(position)).getPubDate());
		if (selectedPosition == position)
			holder.dateView.setVisibility(View.INVISIBLE);
		else
			holder.dateView.setVisibility(View.VISIBLE);
		return listitembg;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView)
			((PinnedHeaderListView) view).updateHeader(firstVisibleItem);
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
