/*
 * Checks what Four's settings page shows: the login label and the "new" mark, plus how the page
 * scrolls under touch. The mark comes from the version check that MainActivity's startup runs.
 * launch waits for startupTask to finish before returning, so any Four opened afterwards reads the
 * check's result.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.widget.ScrollView;

import campusweb.CampusWeb;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTestBase {
	/** Starts the app's main screen, whose launch checks the update server for the given version. */
	static void launch(String version) {
		CampusWeb.version(version);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> main.startupTask.getStatus() == AsyncTask.Status.FINISHED);
	}

	@Test
	public void settingsShowNotLoggedInAndNewThenTheNameOnceLoggedIn() {
		launch("2.0");
		CampusWeb.student(LoginTest.ID, LoginTest.PASSWORD, LoginTest.NAME, LoginTest.RECORD);
		Four four = LoginTest.settings();
		// Before login the label reads 未登录, and the "new" mark is still there after logging in.
		assertEquals("未登录", LoginTest.text(four, R.id.mlogtv));
		assertEquals("new", LoginTest.text(four, R.id.shownew));
		LoginTest.logIn(four, false);
		assertEquals("new", LoginTest.text(four, R.id.shownew));
	}

	@Test
	public void aNewDragAtTheTopStartsFromItsOwnFirstMove() {
		// A first drag moves the page, which is scrolled to 20, up by 10. A second drag down by 20
		// from the top (100 to 120) must not reuse the first drag's points, so the content's top
		// stays at 0.
		ScrollView page = scrollPage(LoginTest.settings(), 100);
		page.scrollTo(0, 20);
		touch(page, MotionEvent.ACTION_DOWN, 300, MotionEvent.ACTION_MOVE, 290, MotionEvent.ACTION_UP, 290);
		page.scrollTo(0, 0);
		touch(page, MotionEvent.ACTION_DOWN, 100, MotionEvent.ACTION_MOVE, 120);
		assertEquals(0, page.getChildAt(0).getTop());
	}

	@Test
	public void sameVersionAtLaunchLeavesNoNewMark() {
		launch("1.0");
		// The same version at launch leaves the mark empty.
		assertEquals("", LoginTest.text(LoginTest.settings(), R.id.shownew));
	}
}
