/*
 * Shows a map at a fixed centre with zoom level 16 and a back button handled by MapClickListener.
 * The BMapManager is created and initialised with a key and MapNetworkListener before the layout
 * with the MapView is inflated. Its lifecycle follows the activity: start on resume, stop on
 * pause, destroy on destroy. Each of these is guarded by a null check, because onDestroy clears
 * the field.
 */
package com.example.campus;

import android.widget.Button;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Campus_map extends BaseActivity {

	private BMapManager mapManager = null;
	private MapView mapView = null;
	private Button backButton;
	Toast toast;

	// 复用同一个Toast显示提示
	static void showToast(Campus_map campusMap, String text) {
		if (campusMap.toast == null) {
			campusMap.toast = Toast.makeText(campusMap, text, Toast.LENGTH_SHORT);
		} else {
			campusMap.toast.setText(text);
			campusMap.toast.setDuration(Toast.LENGTH_SHORT);
		}
		campusMap.toast.show();
	}

	@Override
	public final void initViews() {
		mapManager = new BMapManager(getApplication());
		mapManager.init("YOUR_BAIDU_MAP_KEY", new MapNetworkListener(
				Campus_map.this));
		setContentView(R.layout.campus_map);
		mapView = (MapView) findViewById(R.id.bmapsView);
		mapView.setBuiltInZoomControls(true);
		MapController mapController = mapView.getController();
		// GeoPoint takes latitude, then longitude, as integers in millionths of a degree.
		GeoPoint point = new GeoPoint(38874498, 121542152);
		mapController.setCenter(point);
		mapController.setZoom(16);
		backButton = (Button) findViewById(R.id.map_back_btn);
		backButton.setOnClickListener(new MapClickListener(Campus_map.this));
	}

	@Override
	protected void onDestroy() {
		mapView.destroy();
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The view is paused before the manager stops; on resume the view resumes before the
		// manager starts. In all three callbacks super runs last.
		mapView.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
		super.onResume();
	}

}
