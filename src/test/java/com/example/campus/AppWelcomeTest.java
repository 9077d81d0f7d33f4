package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AppWelcomeTest extends AppTestBase {
	@Test
	public void launcherAsksAnUnboundUserToBindRenren() {
		AppWelcome welcome = Robolectric.buildActivity(AppWelcome.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(welcome.getString(R.string.isneedbangtorenren),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
