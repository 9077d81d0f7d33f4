/*
 * Robolectric base for the app's tests: resetWorld runs before each test to start and clear the
 * local servers and the process-wide state the app keeps in statics, and the static helpers drive
 * screens, wait for background threads and read list rows.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import campusweb.CampusWeb;

import com.baidu.android.pushservice.PushManager;
import com.example.campusapp.util.OfflineMode;
import com.example.idmu.manager.AppManager;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.renn.rennsdk.RennClient;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the campus websites' stand-in and GreenMail on the ports surefire's argLine names, and
 * clears what one test leaves behind in the process: seeded content, the Renren login, open screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Static, so one GreenMail server, bound once, serves every test in the JVM; each test only
	 * resets it.
	 */
	static GreenMail mail;

	@Before
	public final void resetWorld() {
		CampusWeb.start(Integer.getInteger("socksProxyPort"));
		CampusWeb.reset();
		if (mail == null) {
			// GreenMail listens on the mail.smtp.port property, the same property MailSender reads
			// for its port.
			mail = new GreenMail(new ServerSetup(Integer.getInteger("mail.smtp.port"), "127.0.0.1", "smtp"));
			mail.start();
		}
		mail.reset();
		// Logging out, clearing the posted feeds and then reassigning AppWelcome.rennClient gives
		// each test an unbound Renren client with no feeds.
		RennClient.logout();
		RennClient.getInstance(context()).getRennService().postedFeeds.clear();
		AppWelcome.rennClient = RennClient.getInstance(context());
		PushManager.startCount = 0;
		OfflineMode.enabled = false;
		// AppManager's stack is static, so without this a screen left open by the previous test
		// would be the one a close button finishes.
		AppManager.getInstance().finishAllActivity();
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, NetworkUtil.isNetworkAvailable returns false for the rest
		// of the test.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until the condition holds, letting background threads finish. */
	static void waitFor(BooleanSupplier condition) {
		// Fails after 15 seconds; each pass runs the main looper's pending work before checking
		// the condition, then sleeps 20 ms so other threads can progress.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static String waitForToast() {
		// Returns the newest toast, so callers reset ShadowToast first whenever an earlier toast
		// could match.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Binds Renren as a user does: the launcher's bind dialog, "bind". */
	static void bindRenren() {
		AppWelcome welcome = Robolectric.buildActivity(AppWelcome.class).setup().get();
		// Presses the positive button of the dialog that AppWelcome shows, then waits for the
		// launcher to finish; the bind's own toast is cleared afterwards so it cannot answer a
		// later waitForToast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(welcome::isFinishing);
		assertTrue(AppWelcome.rennClient.isLogin());
		ShadowToast.reset();
	}

	/** The text of view id in row i of the list, which must be on screen. */
	static String row(ListView list, int i, int id) {
		// Child views cover only the visible rows: with first visible position 10, row 12 is child
		// 2.
		return ((TextView) list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
	}

	/** The pinned header is drawn over the rows, not a child view: read the one the list holds. */
	static String header(ListView list) {
		// Reads the private headerView field by reflection, so renaming that field breaks this
		// helper.
		return ((TextView) ((View) ReflectionHelpers.getField(list, "headerView")).findViewById(R.id.mheader)).getText().toString();
	}

	/**
	 * Scrolls the list to row 9 while the stand-in is held, so the next page's thread is in flight
	 * once started holds; returns when that page's message 1 waits on the UI thread, unhandled.
	 */
	static void nextPageQueued(ListView list, BooleanSupplier started, Handler handler) throws InterruptedException {
		// The selection and the wait both happen inside the CampusWeb.class monitor, which is
		// released only once started holds.
		synchronized (CampusWeb.class) {
			list.setSelection(9);
			waitFor(started);
		}
		// Polls up to 1500 times at 10 ms, about 15 seconds, and returns without failing even if
		// message 1 never arrives.
		for (int i = 0; i < 1500 && !handler.hasMessages(1); i++) {
			Thread.sleep(10);
		}
	}

	/** Clears the stand-in and seeds it anew under its lock, so a request in flight sees it whole. */
	static void reseed(Runnable seeding) {
		synchronized (CampusWeb.class) {
			CampusWeb.reset();
			seeding.run();
		}
	}

	/** The screen's scrolling page, laid out at the given height. */
	static ScrollView scrollPage(Activity a, int height) {
		// The content frame's first child must be a ScrollView; it is measured at exactly 480 wide
		// by the given height and laid out at the origin.
		ScrollView page = (ScrollView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		page.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		page.layout(0, 0, 480, height);
		return page;
	}

	/** Hands the view touch events at x 10: an action, then its y, for each event. */
	static void touch(View view, int... actionsAndYs) {
		// Arguments come in pairs: touch(v, ACTION_DOWN, 100, ACTION_MOVE, 40) sends a down at y
		// 100, then a move at y 40, both at time 0.
		for (int i = 0; i < actionsAndYs.length; i += 2) {
			view.onTouchEvent(MotionEvent.obtain(0, 0, actionsAndYs[i], 10, actionsAndYs[i + 1], 0));
		}
	}

	/** The screen the activity started next, built as the system would start it. */
	static <T extends Activity> T started(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so a second call sees the
		// following start; the new screen is built with that intent and run through setup.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
