/*
 * Exercises two of Four's entries. Share starts a chooser around an ACTION_SEND intent carrying
 * the app's text. The reminder needs a Renren binding and leads through a chain of dialogs that
 * posts one of two messages as a Renren feed. answer taps a button on the latest dialog, lets
 * pending work run, and returns whatever dialog is latest afterwards, so a test can tell whether a
 * new dialog appeared.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.renn.rennsdk.param.PutFeedParam;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShareAppTest extends AppTestBase {
	static AlertDialog answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		waitFor(() -> true);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void shareSendsTheAppsTextToAChooser() {
		Four four = LoginTest.settings();
		four.findViewById(R.id.msettingsha).performClick();
		Intent chooser = shadowOf(four).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(four.getString(R.string.shareihaida), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void reminderNeedsRenren() {
		Four four = LoginTest.settings();
		four.findViewById(R.id.msettingnotice).performClick();
		assertEquals("仅限绑定人人网后使用", waitForToast());
		// Without a binding the reminder only toasts and opens no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void reminderAnswersShareTheirTwoMessagesToRenren() {
		bindRenren();
		Four four = LoginTest.settings();
		List<PutFeedParam> feeds = AppWelcome.rennClient.getRennService().postedFeeds;
		four.findViewById(R.id.msettingnotice).performClick();
		assertEquals("自习提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		// The positive answer on the first dialog opens no new one, closes it and posts nothing.
		assertEquals(first, answer(AlertDialog.BUTTON_POSITIVE));
		assertFalse(first.isShowing());
		assertEquals(0, feeds.size());

		int[] answers = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE};
		String[] messages = {"我好屌", "我好屌，真的好屌"};
		// Each pass takes the negative answer to reach the second dialog. A positive answer there
		// then posts the first message and a negative one the second, so the feed count grows by
		// one per pass.
		for (int i = 0; i < 2; i++) {
			four.findViewById(R.id.msettingnotice).performClick();
			AlertDialog second = answer(AlertDialog.BUTTON_NEGATIVE);
			assertEquals("你知道什么叫屌吗？", shadowOf(second).getMessage().toString());
			answer(answers[i]);
			assertEquals(i + 1, feeds.size());
			assertEquals(messages[i], feeds.get(i).getMessage());
			assertEquals("上当了，已分享到人人网", waitForToast());
		}
	}
}
