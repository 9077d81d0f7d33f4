/*
 * Callback that fills the pinned header view for a given first visible list position.
 */
package com.example.idmu.ui.widget;

import android.view.View;

public interface PinnedHeaderAdapter {
	public void configureHeader(View header, int visibleItem);
}
