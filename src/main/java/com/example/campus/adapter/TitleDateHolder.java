/*
 * Caches a row's title and date text views for PinnedDateAdapter.
 */
package com.example.campus.adapter;

import android.widget.TextView;

public final class TitleDateHolder {
	public TextView titleView;
	public TextView dateView;
}
