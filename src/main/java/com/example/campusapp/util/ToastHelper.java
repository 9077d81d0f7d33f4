/*
 * Shows a centred toast on the activity AppManager reports as current, with an icon placed before
 * the message. The smile icon wins over cool, and sad shows when neither flag is set. The toast is
 * built with LENGTH_LONG, then the duration argument replaces that before it is shown.
 */
package com.example.campusapp.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.campus.R;
import com.example.idmu.manager.AppManager;

public final class ToastHelper {

	public static void showToast(String message, int duration,
			boolean showSmile, boolean showCool) {
		Toast toast = Toast.makeText(AppManager.getInstance().currentActivity(),
				message, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// The cast requires the toast's default view to be a LinearLayout; inserting at index 0
		// puts the icon ahead of the text.
		LinearLayout toastLayout = (LinearLayout) toast.getView();
		Activity activity = AppManager.getInstance().currentActivity();
		ImageView iconView = new ImageView(activity);
		if (showSmile)
			iconView.setImageResource(R.drawable.smile);
		else if (showCool)
			iconView.setImageResource(R.drawable.cool);
		else
			iconView.setImageResource(R.drawable.sad);
		toastLayout.addView(iconView, 0);
		toast.setDuration(duration);
		toast.show();
	}
}
