/*
 * Robolectric tests that open each web entry screen by clicking its view on the Two activity, then
 * check the screen's title, the address its WebView loaded and what Back does. open builds Two,
 * clicks the view with the given id and returns what started from AppTestBase gives for Two and
 * the wanted class. On Net_content the WebView sits inside a ViewSwitcher; StudentLoginWeb has it
 * as R.id.mWeb. backStepsThenCloses runs the Back checks on a two-entry history faked through
 * Robolectric's WebView shadow.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebEntryTest extends AppTestBase {
	Two two;

	<T extends Activity> T open(int entry, Class<T> type) {
		// setup() takes the activity through create, start and resume, so its views exist and
		// accept the click.
		two = Robolectric.buildActivity(Two.class).setup().get();
		two.findViewById(entry).performClick();
		return started(two, type);
	}

	static WebView web(Net_content page) {
		// The WebView must be child 0 of the ViewSwitcher; if another view comes first, this cast
		// throws ClassCastException.
		return (WebView) ((ViewSwitcher) page.findViewById(R.id.viewSwitcher)).getChildAt(0);
	}

	static String title(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** The page is shown and a link in it followed (the WebView's history); then Back twice: the first steps back, the second closes the screen. */
	static void backStepsThenCloses(Activity page, WebView web) {
		// The history is built from the address the page really loaded, so the step back can be
		// compared with it.
		String first = shadowOf(web).getLastLoadedUrl();
		shadowOf(web).pushEntryToHistory(first);
		// This entry becomes the current one, which leaves first as the entry Back should return
		// to.
		shadowOf(web).pushEntryToHistory(first + "#next");
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The first Back must go back inside the WebView and leave the activity running.
		assertEquals(first, web.getUrl());
		assertFalse(page.isFinishing());
		// Only one entry is left, so the second Back must finish the activity.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void librarySearchShowsItsTitleAndLoadsItsAddress() {
		Net_content page = open(R.id.campus_lib, Net_content.class);
		assertEquals(page.getString(R.string.campus_tushu), title(page, R.id.net_title));
		// The address is compared as the exact string, query included.
		assertEquals("http://202.118.84.159:8080/sms/opac/search/showSearch.action?pageSize=&xc=5", shadowOf(web(page)).getLastLoadedUrl());
	}

	@Test
	public void campusSiteBackStepsThroughItsHistoryThenCloses() {
		Net_content page = open(R.id.campus_shj, Net_content.class);
		assertEquals(page.getString(R.string.campus_shijin), title(page, R.id.net_title));
		assertEquals("http://202.118.89.183/iask/?/home/explore/category-6", shadowOf(web(page)).getLastLoadedUrl());
		backStepsThenCloses(page, web(page));
	}

	@Test
	public void studentPortalBackStepsThroughItsHistoryThenCloses() {
		StudentLoginWeb page = open(R.id.campus_clr, StudentLoginWeb.class);
		WebView web = (WebView) page.findViewById(R.id.mWeb);
		assertEquals(page.getString(R.string.xueshengmenhu), title(page, R.id.web_title));
		assertEquals("http://i.dlmu.edu.cn/i/logout.do", shadowOf(web).getLastLoadedUrl());
		backStepsThenCloses(page, web);
	}
}
