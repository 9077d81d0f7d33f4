/* Stand-in for the Baidu map SDK's MapView: a plain View that a layout inflates and that lets the app's code run; not the
 * real SDK. It draws no map; its fields tell what the app asked of it. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final MapController controller = new MapController();
	public boolean zoomControls;
	public boolean resumed;
	public boolean destroyed;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public MapController getController() {
		return controller;
	}

	public void onPause() {
		resumed = false;
	}

	public void onResume() {
		resumed = true;
	}

	public void destroy() {
		destroyed = true;
	}
}
