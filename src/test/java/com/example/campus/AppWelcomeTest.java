package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.renn.rennsdk.RennClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppWelcomeTest {
	@Before
	public void notBound() {
		RennClient.logout();
	}

	@Test
	public void launcherAsksAnUnboundUserToBindRenren() {
		AppWelcome welcome = Robolectric.buildActivity(AppWelcome.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(welcome.getString(R.string.isneedbangtorenren),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
