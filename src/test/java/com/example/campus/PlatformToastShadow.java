/*
 * Replaces Toast.makeText under Robolectric so that text toasts get the view the platform builds
 * through ToastPresenter.
 */
package com.example.campus;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives text toasts the platform's own view, as a device running this app's target SDK does
 * (ToastHelper adds its icon to it).
 */
@Implements(Toast.class)
public class PlatformToastShadow extends ShadowToast {
	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// Calling ShadowToast.makeText first keeps Robolectric's own toast record, so ShadowToast
		// queries still see this toast.
		Toast toast = ShadowToast.makeText(context, text, duration);
		toast.setView(ToastPresenter.getTextToastView(context, text));
		return toast;
	}
}
