/*
 * Drives Loading, which Four's check entry starts, through an update check against the version
 * seeded in CampusWeb. updateDialog waits for rootLayout to turn INVISIBLE and then expects the
 * latest dialog to be the update prompt. Accepting opens the APK link and clears Four's "new"
 * mark, declining only closes, and a same-version or offline check toasts and finishes.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import campusweb.CampusWeb;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateCheckTest extends AppTestBase {
	static Loading check(Four four) {
		four.findViewById(R.id.msettingcheck).performClick();
		return started(four, Loading.class);
	}

	static AlertDialog updateDialog(Loading loading) {
		waitFor(() -> loading.rootLayout.getVisibility() == View.INVISIBLE);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("有新版本了是否要体验一下？", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void newerVersionOpensTheApkLinkAndClearsTheNewMark() {
		SettingsTest.launch("2.0");
		Four four = LoginTest.settings();
		assertEquals("new", LoginTest.text(four, R.id.shownew));
		Loading loading = check(four);
		updateDialog(loading).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(loading::isFinishing);
		Intent view = shadowOf(loading).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://updates.campus.example:8081/msoft/apk/app.apk", view.getDataString());
		// After accepting, the "new" mark on the same Four page is empty.
		assertEquals("", LoginTest.text(four, R.id.shownew));
	}

	@Test
	public void versionPartsCompareAsNumbers() {
		// The installed version is set to "1.9" against the server's "1.10". Part by part as
		// numbers, 10 is greater than 9, so the update counts as newer, whereas comparing the
		// strings as text would put "1.10" first.
		shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionName = "1.9";
		SettingsTest.launch("1.10");
		Four four = LoginTest.settings();
		assertEquals("new", LoginTest.text(four, R.id.shownew));
		updateDialog(check(four));
	}

	@Test
	public void notNowClosesTheDialog() {
		// With no launch in this test, seeding CampusWeb directly is enough for the check made
		// through Loading.
		CampusWeb.version("2.0");
		Loading loading = check(LoginTest.settings());
		updateDialog(loading).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(loading::isFinishing);
		assertNull(shadowOf(loading).getNextStartedActivity());
	}

	@Test
	public void sameVersionOrNoNetworkGetTheirToastsAndClose() {
		CampusWeb.version("1.0");
		// When the versions match, Loading toasts and finishes without a dialog, and offline it
		// does the same with the no-network toast.
		Loading loading = check(LoginTest.settings());
		assertEquals("亲，当前已经是最新版本了哦", waitForToast());
		assertTrue(loading.isFinishing());

		offline();
		loading = check(LoginTest.settings());
		assertEquals("没有网络连接", waitForToast());
		assertTrue(loading.isFinishing());
	}
}
