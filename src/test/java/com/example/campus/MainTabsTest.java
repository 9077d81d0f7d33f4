/*
 * Drives MainActivity under Robolectric to check what a launch does. The first launch shows a
 * notice dialog, and later launches do not. The tab buttons swap the activity hosted by the
 * TabHost. startupTask compares the app's version with the one seeded in CampusWeb and stores the
 * result in a preference. Push work is started, and the menu and the back key offer two ways to
 * exit. needUpdate reads that preference only after startupTask reports FINISHED, because a read
 * made while the task is still running could miss its result.
 */
package com.example.campus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.TextView;

import campusweb.CampusWeb;

import com.baidu.android.pushservice.PushManager;
import com.example.campusapp.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainTabsTest extends AppTestBase {
	static MainActivity launch() {
		// setup() takes the activity through its start-up lifecycle, so its views and startupTask
		// exist by the time the caller gets it.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static boolean needUpdate(MainActivity main) {
		waitFor(() -> main.startupTask.getStatus() == AsyncTask.Status.FINISHED);
		return SharedPrefs.getBoolean(main, "NEEDUPDATE", "UPDATA");
	}

	/** The activity the current tab runs. */
	static String currentTab(MainActivity main) {
		// Unwraps the current tab spec to the component of its content intent, so tests can
		// compare it with a class name such as Main.class.getName().
		return shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName();
	}

	@Test
	public void opensOnHomeWithTheNoticeAndTheButtonsSwitchTabs() {
		// Seeding "2.0" makes the launch's version check find a newer release, which the end of
		// this test relies on.
		CampusWeb.version("2.0");
		MainActivity main = launch();
		// Only a first launch shows this notice, and tapping its ok button dismisses it.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		notice.findViewById(R.id.ok).performClick();
		assertFalse(notice.isShowing());
		assertEquals(Main.class.getName(), currentTab(main));
		// The buttons and tabs arrays pair up by index: main_tab_one shows Three, main_tab_two
		// shows Two, main_tab_four shows Four, and main_tab_dlmu returns to Main.
		int[] buttons = {R.id.main_tab_one, R.id.main_tab_two, R.id.main_tab_four, R.id.main_tab_dlmu};
		Class<?>[] tabs = {Three.class, Two.class, Four.class, Main.class};
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(tabs[i].getName(), currentTab(main));
		}
		// the newer version on the update server shows as "new" on the settings tab
		assertTrue(needUpdate(main));
		// A separate Four instance reads the stored flag, so the "new" mark comes from the
		// preference rather than from this MainActivity.
		Four settings = Robolectric.buildActivity(Four.class).setup().get();
		assertEquals("new", ((TextView) settings.findViewById(R.id.shownew)).getText().toString());
	}

	@Test
	public void laterLaunchesSkipTheNoticeAndNoNewerVersionSetsNoFlag() {
		MainActivity first = launch();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(needUpdate(first)); // the update server has no version
		CampusWeb.version("1.0");
		assertFalse(needUpdate(launch()));
		CampusWeb.version("2.0");
		// While offline the launch never runs startupTask, so it stays PENDING.
		offline();
		MainActivity offline = launch();
		assertEquals(AsyncTask.Status.PENDING, offline.startupTask.getStatus());
		assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void pushWorkStartsUntilTheBindIsRecorded() {
		launch();
		assertEquals(1, PushManager.startCount);
		// Idling the main looper runs the work queued by the first launch, which records the bind,
		// so the second launch leaves startCount at 1.
		shadowOf(getMainLooper()).idle();
		launch();
		assertEquals(1, PushManager.startCount);
	}

	@Test
	public void theMenuExitAndBackTwiceCloseTheApp() {
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.out);
		assertTrue(main.isFinishing());
		MainActivity again = launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows the two_click toast, and a second press is needed to
		// finish.
		again.dispatchKeyEvent(back);
		assertEquals(again.getString(R.string.two_click), waitForToast());
		assertFalse(again.isFinishing());
		again.dispatchKeyEvent(back);
		assertTrue(again.isFinishing());
	}
}
