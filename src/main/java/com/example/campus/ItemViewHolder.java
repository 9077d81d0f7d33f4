/*
 * Caches one list row's image and three text views so they are found only once.
 */
package com.example.campus;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
	ImageView pictureView;
	TextView titleText;
	TextView subtitleText;
	TextView extraText;
}
