/*
 * Holds a job row's title and description views so JobAdapter looks them up only once per view.
 */
package com.example.campus;

import android.widget.TextView;

public final class JobViewHolder {
    TextView descView;
    TextView titleView;
}
