/*
 * Drives the campus introduction screen end to end. introduction() starts Main, taps the first
 * grid entry, picks up the Campus_intro that the tap started and advances the main looper 300 ms.
 * Each test seeds or fails the fake CampusWeb content before calling it. The assertions then read
 * the HTML handed to the WebView shadow, the title text, the ViewSwitcher child and the latest
 * toast.
 */
package com.example.campus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import campusweb.CampusWeb;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CampusIntroTest extends AppTestBase {
	/**
	 * Page registered to fail in the second test, so the screen's fetch must use exactly this
	 * string for the failure to apply.
	 */
	static final String INTRO = "http://www.dlmu.edu.cn/html/hdgk/xxjj/";

	/** The introduction, opened from the first entry of the home tab's grid, 300 ms on. */
	static Campus_intro introduction() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = main.findViewById(R.id.main_grid);
		// Position 0 is the introduction entry, matching the grid order checked in HomeTest.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Campus_intro intro = started(main, Campus_intro.class);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		return intro;
	}

	@Test
	public void theIntroductionEntryShowsTheIntroductionUnderItsTitle() {
		CampusWeb.introduction("Founded by the sea.");
		Campus_intro intro = introduction();
		// Idling 300 ms does not guarantee the content has arrived, so the test waits for the
		// WebView to receive data before reading it.
		waitFor(() -> shadowOf(intro.webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(intro.webView).getLastLoadDataWithBaseURL().data.contains("Founded by the sea."));
		assertEquals(intro.getResources().getStringArray(R.array.mainitem)[0],
				((TextView) intro.findViewById(R.id.campus_introduce_title)).getText().toString());
		assertEquals(0, intro.viewSwitcher.getDisplayedChild());
	}

	@Test
	public void aFailingPageAndNoNetworkShowTheirToasts() {
		CampusWeb.fail(INTRO);
		Campus_intro failed = introduction();
		assertEquals(failed.getString(R.string.netexception), waitForToast());
		assertEquals(0, failed.viewSwitcher.getDisplayedChild());
		assertNull(shadowOf(failed.webView).getLastLoadDataWithBaseURL());

		// Reset so that the toast read next is the offline one, not the earlier network-error
		// toast.
		ShadowToast.reset();
		offline();
		Campus_intro offline = introduction();
		assertEquals(offline.getString(R.string.nonetoast), ShadowToast.getTextOfLatestToast());
		// Offline, nothing reaches the WebView, just as when the page failed.
		assertNull(shadowOf(offline.webView).getLastLoadDataWithBaseURL());
	}
}
