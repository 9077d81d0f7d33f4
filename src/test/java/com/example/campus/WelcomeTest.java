/*
 * Robolectric tests of the AppWelcome launch flow: the question about binding, the follow-up
 * question about reminding, the banner fetch from the school home page, and the move on to
 * MainActivity. Each test seeds CampusWeb with banners or a failing address before launching.
 * answer checks the latest dialog's message, clicks a button and then idles the main looper.
 * opensMain waits for the welcome screen to finish and checks that MainActivity was the next
 * activity started. Results are read back from SharedPrefs and the last toast.
 */
package com.example.campus;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import campusweb.CampusWeb;

import com.example.campusapp.util.SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class WelcomeTest extends AppTestBase {
	/**
	 * This is the base address of the seeded home page. Links and images are built from it, so the
	 * stored arrays can be compared exactly.
	 */
	static final String SITE = "http://www.dlmu.edu.cn/";

	static AppWelcome launch() {
		return Robolectric.buildActivity(AppWelcome.class).setup().get();
	}

	/** Asserts the latest dialog asks the question, then answers it. */
	static void answer(int question, int button) {
		// Robolectric keeps the most recently shown AlertDialog. If no new dialog appeared, this
		// is the earlier one, and the message check fails.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context().getString(question), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(button).performClick();
		// Idling runs the work the click posted to the main thread, such as the next dialog,
		// before the caller looks again.
		shadowOf(getMainLooper()).idle();
	}

	static void opensMain(AppWelcome welcome) {
		// The move on can be delayed (one second in the offline case), so this waits for
		// isFinishing before reading the next started activity.
		waitFor(welcome::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bindingLogsInAndGoesOnWithTheSchoolBanners() {
		// Banners are seeded in this order, and the three arrays below expect the same order,
		// split into titles, links and images.
		CampusWeb.banner("Sea day", SITE + "a/1.html", SITE + "img/1.jpg");
		CampusWeb.banner("New ship", SITE + "a/2.html", SITE + "img/2.jpg");
		AppWelcome welcome = launch();
		answer(R.string.isneedbangtorenren, BUTTON_POSITIVE);
		opensMain(welcome);
		assertEquals(welcome.getString(R.string.bangdingchenggong), waitForToast());
		assertArrayEquals(new String[] {"Sea day", "New ship"}, SharedPrefs.getStringArray(welcome, "main_title"));
		assertArrayEquals(new String[] {SITE + "a/1.html", SITE + "a/2.html"}, SharedPrefs.getStringArray(welcome, "main_content"));
		assertArrayEquals(new String[] {SITE + "img/1.jpg", SITE + "img/2.jpg"}, SharedPrefs.getStringArray(welcome, "main_uri"));
	}

	@Test
	public void decliningAsksWhetherToKeepRemindingAndStoresTheAnswer() {
		// "remind at random" keeps the prompt for the next launch; "do not remind" ends it
		for (int button : new int[] {BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
			AppWelcome welcome = launch();
			answer(R.string.isneedbangtorenren, BUTTON_NEGATIVE);
			answer(R.string.tishibangding, button);
			opensMain(welcome);
			// The stored value depends only on this pass's button: BUTTON_NEGATIVE ("do not
			// remind") stores true and BUTTON_POSITIVE stores false.
			assertEquals(button == BUTTON_NEGATIVE, SharedPrefs.getBoolean(welcome, "isNeedNotice", "isNeedNotice"));
		}
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		opensMain(launch());
		// After "do not remind", a new launch must ask nothing. The latest dialog is still the one
		// from the loop, compared by identity.
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aFailingHomePageToastsAndOfflineABoundUserGoesOnAfterOneSecondWithoutFetching() {
		// With the home page answering 500, the fetch fails, yet the flow still reaches
		// MainActivity and toasts netexception.
		CampusWeb.fail(SITE);
		AppWelcome failed = launch();
		answer(R.string.isneedbangtorenren, BUTTON_POSITIVE);
		opensMain(failed);
		assertEquals(failed.getString(R.string.netexception), waitForToast());

		CampusWeb.reset();
		CampusWeb.banner("Sea day", SITE + "a/1.html", SITE + "img/1.jpg");
		offline();
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		AppWelcome welcome = launch();
		// The user bound in the first half is not asked again, so no new dialog appears.
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
		// At 900 ms nothing has started yet. After 100 ms more, one second in all, MainActivity
		// must start.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(welcome).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		opensMain(welcome);
		// The seeded "Sea day" title never reaches main_title, which shows no fetch was made while
		// offline.
		assertArrayEquals(new String[] {""}, SharedPrefs.getStringArray(welcome, "main_title"));
	}
}
