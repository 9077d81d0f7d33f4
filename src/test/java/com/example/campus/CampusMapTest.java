/*
 * Checks the campus map screen, reached from the fifth home grid entry, using a MapView that
 * exposes zoomControls, resumed and destroyed flags. openMap builds Campus_map from the intent
 * Main started. The controller it returns can then drive pause, resume and destroy, and the tests
 * watch the map follow each step.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CampusMapTest extends AppTestBase {
	static ActivityController<Campus_map> openMap() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		// Position 4 is the map entry in the home grid.
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		return Robolectric.buildActivity(Campus_map.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	@Test
	public void mapOpensOnTheCampusWithZoomControls() {
		MapView map = (MapView) openMap().get().findViewById(R.id.bmapsView);
		// The centre is compared as exact E6 integers, so any change to the screen's start point
		// or zoom must be matched here.
		assertEquals(38874498, map.getController().getCenter().getLatitudeE6());
		assertEquals(121542152, map.getController().getCenter().getLongitudeE6());
		assertEquals(16, map.getController().getZoom());
		assertTrue(map.zoomControls);
		assertTrue(map.resumed);
	}

	@Test
	public void mapFollowsTheScreenAndBackClosesIt() {
		ActivityController<Campus_map> screen = openMap();
		MapView map = (MapView) screen.get().findViewById(R.id.bmapsView);
		screen.pause();
		assertFalse(map.resumed);
		screen.resume();
		assertTrue(map.resumed);

		screen.get().findViewById(R.id.map_back_btn).performClick();
		assertTrue(screen.get().isFinishing());
		// finish() only marks the activity as finishing. The controller must walk pause, stop and
		// destroy before the map's destroyed flag can be true.
		screen.pause().stop().destroy();
		assertTrue(map.destroyed);
	}
}
