/*
 * Backs a PinnedHeaderListView of StringHolder entries, each showing a title and a time. It uses
 * the same flow as the RSS version. onScroll sends the first visible index to the list. The list
 * calls configureHeader, which writes that entry's pubtime into the header and saves the index.
 * getView hides the time on that row only. The field selectedPosition starts at 0, so before any
 * scroll the first row hides its time. Recycled rows get their TitlePubtimeHolder back from the
 * view tag, and new rows have one created and tagged.
 */
package com.example.campus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.campus.R;
import com.example.campusapp.model.StringHolder;
import com.example.idmu.ui.widget.PinnedHeaderAdapter;
import com.example.idmu.ui.widget.PinnedHeaderListView;

import java.util.List;

/**
 * List of titles and times with a pinned header that shows the pubtime text of the top item.
 * That row hides its own time so it does not appear twice.
 */
public final class PinnedPubtimeAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, PinnedHeaderAdapter {
	private LayoutInflater inflater;
	private List items;
	private int selectedPosition = 0;

	public PinnedPubtimeAdapter(LayoutInflater layoutinflater, List list) {
		inflater = layoutinflater;
		items = list;
	}

	public final void configureHeader(View view, int position) {
		// When the top index changes, notifyDataSetChanged makes every visible row redraw. The old
		// top row shows its time again. For example, moving from 0 to 1 makes row 0 visible again
		// and row 1 hidden.
		if (selectedPosition != position)
			notifyDataSetChanged();
		((TextView) view.findViewById(R.id.mheader))
				.setText(((StringHolder) items.get(position)).getPubtime());
		selectedPosition = position;
	}

	public final int getCount() {
		// A null list counts as zero rows.
		return items == null ? 0 : items.size();
	}

	public final Object getItem(int position) {
		// Returns no item, and getItemId returns 0 for every position.
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View listitembg = convertView;
		TitlePubtimeHolder holder;

		// A null convertView means a new row: it is inflated from the shared pin-list layout and
		// given a new holder.
		if (listitembg == null) {
			listitembg = inflater.inflate(R.layout.pinlistviewheader, null);
			holder = new TitlePubtimeHolder();
			holder.titleView = (TextView) listitembg
					.findViewById(R.id.mpinlisttitle);
			holder.pubtimeView = (TextView) listitembg
					.findViewById(R.id.mpinlistpubtime);
			listitembg.setTag(holder);
		} else
			holder = (TitlePubtimeHolder) listitembg.getTag();
		holder.titleView.setText(((StringHolder) items.get(position))
				.getTitle());
		holder.pubtimeView.setText(((StringHolder) items.get(position))
				.getPubtime());
		// INVISIBLE, not GONE, keeps the row's layout the same whether or not its time is shown.
		if (selectedPosition == position)
			holder.pubtimeView.setVisibility(View.INVISIBLE);
		else
			holder.pubtimeView.setVisibility(View.VISIBLE);
		return listitembg;

	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Header updates happen only when the scrolled view is a PinnedHeaderListView.
		if (view instanceof PinnedHeaderListView)
			((PinnedHeaderListView) view).updateHeader(firstVisibleItem);
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
