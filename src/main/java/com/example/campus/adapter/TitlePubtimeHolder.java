/*
 * Caches a row's title and time views for PinnedPubtimeAdapter.
 */
package com.example.campus.adapter;

import android.widget.TextView;

public final class TitlePubtimeHolder {
	public TextView titleView;
	public TextView pubtimeView;
}
