/*
 * Exercises the home tab in Main: the banner carousel fed by what the welcome screen stores, its
 * timed turn, and a tap through to the article. It also covers the timer stopping after destroy,
 * drag scrolling and the nine grid entries. home(n) seeds n banners and their article pages, runs
 * AppWelcome and confirms its dialog, and only then builds a fresh Main, since Main must be
 * created after the welcome screen finishes to see the banners. shown() flattens the pager size,
 * the enabled dots and the caption into one string so each state is a single comparison.
 */
package com.example.campus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import campusweb.CampusWeb;

import java.time.Duration;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTestBase {
	static final String SITE = "http://www.dlmu.edu.cn/";

	/** The home tab, after the welcome screen has stored the banners of the school home page. */
	static Main home(int banners) {
		for (int i = 1; i <= banners; i++) {
			CampusWeb.banner("Banner " + i, SITE + "a/" + i + ".html", SITE + "img/" + i + ".jpg");
			CampusWeb.page(SITE + "a/" + i + ".html", "Banner " + i, "Story " + i);
		}
		AppWelcome welcome = Robolectric.buildActivity(AppWelcome.class).setup().get();
		// The welcome screen shows a dialog first; its positive button must be pressed before the
		// screen finishes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(welcome::isFinishing);
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Pages, then the index of each enabled dot. */
	static String shown(Main main) {
		LinearLayout dots = main.findViewById(R.id.images_layout);
		// With two pages, dot 0 enabled and caption Banner 1, this yields "2 pages, on 0 of 2:
		// Banner 1".
		String s = ((ViewPager) main.findViewById(R.id.mainviewpager)).getAdapter().getCount() + " pages, on";
		for (int i = 0; i < dots.getChildCount(); i++) {
			// Every enabled dot index is appended, so two dots enabled at once would show up as
			// two indices and fail the comparison.
			s += dots.getChildAt(i).isEnabled() ? " " + i : "";
		}
		return s + " of " + dots.getChildCount() + ": " + ((TextView) main.findViewById(R.id.mainImageTitle)).getText();
	}

	@Test
	public void bannersTurnEveryFiveSecondsAndATapOpensTheArticle() {
		Main main = home(2);
		assertEquals("2 pages, on 0 of 2: Banner 1", shown(main));
		ViewPager pager = main.findViewById(R.id.mainviewpager);
		waitFor(() -> pager.getCurrentItem() == 1); // the Timer's next run, five seconds on
		assertEquals("2 pages, on 1 of 2: Banner 2", shown(main));
		// Tapping the second image opens that banner's article in Campus_intro, the same screen
		// the introduction entry uses.
		main.images[1].performClick();
		Campus_intro article = started(main, Campus_intro.class);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		TextView title = article.findViewById(R.id.campus_introduce_title);
		waitFor(() -> title.getText().toString().equals("Banner 2"));
		assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("Story 2"));
	}

	@Test
	public void closingTheHomeTabStopsTheCarouselTimer() {
		ActivityController<Main> home = Robolectric.buildActivity(Main.class).setup();
		// Once the activity is destroyed the Timer is cancelled, and java.util.Timer throws
		// IllegalStateException when scheduling after cancel; that is how the test sees the
		// carousel stopped.
		home.destroy();
		assertThrows(IllegalStateException.class, () -> home.get().timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	@Test
	public void aVerticalDragScrollsThePageAtFingerSpeed() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ScrollView page = scrollPage(main, 100);
		// A 100-pixel upward drag in two 50-pixel moves. The touch slop is consumed before
		// scrolling starts, so the page ends at 100 minus the slop.
		touch(page, MotionEvent.ACTION_DOWN, 300, MotionEvent.ACTION_MOVE, 250, MotionEvent.ACTION_MOVE, 200);
		assertEquals(100 - ViewConfiguration.get(main).getScaledTouchSlop(), page.getScrollY());
	}

	@Test
	public void oneBannerShowsTheFourBundledPictures() {
		Main main = home(1);
		// With a single banner the pager falls back to four bundled pictures, while the caption
		// still comes from the banner.
		assertEquals("4 pages, on 0 of 4: Banner 1", shown(main));
		// The order the pager holds the drawables in, which is not their numeric order.
		int[] bundled = {R.drawable.main_image3, R.drawable.main_image1, R.drawable.main_image2, R.drawable.main_image4};
		for (int i = 0; i < 4; i++) {
			assertEquals(bundled[i], shadowOf(main.images[i].getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void theNineEntriesOpenTheirScreens() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = main.findViewById(R.id.main_grid);
		// Grid order of the nine entries. Three positions share ListDepartment and two share
		// DepartmentClassContent, so the class alone does not identify the entry.
		Class<?>[] screens = {Campus_intro.class, Campus_leader.class, ListDepartment.class, ListDepartment.class, Campus_map.class,
				Campus_Phone.class, ListDepartment.class, DepartmentClassContent.class, DepartmentClassContent.class};
		assertEquals(screens.length, grid.getCount());
		for (int i = 0; i < screens.length; i++) {
			grid.performItemClick(grid.getChildAt(i), i, i);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Only the ListDepartment entries are checked for the item extra, which must equal the
			// grid position itself.
			if (screens[i] == ListDepartment.class) {
				assertEquals(i, next.getIntExtra("item", -1));
			}
		}
	}
}
