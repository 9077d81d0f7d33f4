/*
 * Tests the Joke screen, opened from the settings screen Four. It lists jokes from the fake
 * CampusWeb ten at a time and offers a share dialog on tap or long press. openOnJokes seeds twelve
 * jokes and waits for the adapter, so the first page shows ten and the last two arrive on
 * scrolling. row builds a fresh view from the adapter instead of reading a laid-out child, so a
 * position need not be on screen.
 */
package com.example.campus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import campusweb.CampusWeb;

import com.renn.rennsdk.param.PutFeedParam;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class JokeTest extends AppTestBase {
	static Joke open() {
		Four four = LoginTest.settings();
		four.findViewById(R.id.msettingcampusjoke).performClick();
		Joke joke = started(four, Joke.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return joke;
	}

	static Joke openOnJokes() {
		for (int i = 1; i <= 12; i++) {
			CampusWeb.joke("笑话" + i, "内容" + i);
		}
		Joke joke = open();
		waitFor(() -> joke.listAdapter != null);
		return joke;
	}

	static View row(Joke joke, int position) {
		// Passing null as convertView makes the adapter inflate a new row on every call.
		return joke.listAdapter.getView(position, null, joke.listView);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps or long-presses a joke and picks one of the share options the dialog offers. */
	static void share(Joke joke, int position, boolean longPress, int option) {
		if (longPress) {
			// The long-press listener is called directly, with a freshly built row as the view.
			joke.listView.getOnItemLongClickListener().onItemLongClick(joke.listView, row(joke, position), position, position);
		} else {
			joke.listView.performItemClick(row(joke, position), position, position);
		}
		// Both gestures must open the same two-option dialog, with option 0 for Renren and option
		// 1 for other apps.
		assertArrayEquals(new String[] {"人人网", "其他应用"}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
		// Reset before choosing, so the toast read next belongs to this choice.
		ShadowToast.reset();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
	}

	@Test
	public void jokesShowWithTitleAndTextAndTheNextPageIsAddedAtTheEnd() {
		Joke joke = openOnJokes();
		assertEquals("校园笑话", ((TextView) joke.findViewById(R.id.joke_title)).getText().toString());
		assertEquals(View.GONE, joke.rootLayout.getVisibility());
		assertEquals(10, joke.listAdapter.getCount());
		assertEquals("笑话1", text(row(joke, 0), R.id.mJokeTitle));
		assertEquals("内容1", text(row(joke, 0), R.id.mJokeDetail));
		// Selecting row 9 reaches the end and adds the remaining two jokes.
		joke.listView.setSelection(9);
		waitFor(() -> joke.listAdapter.getCount() == 12);
		assertEquals("笑话12", text(row(joke, 11), R.id.mJokeTitle));
	}

	@Test
	public void tapOrLongPressSharesToRenrenWhenBoundOrToOtherApps() {
		Joke joke = openOnJokes();
		// Unbound, both gestures give the bind-first toast for option 0 and a chooser for option
		// 1.
		for (boolean longPress : new boolean[] {false, true}) {
			share(joke, 1, longPress, 0);
			assertEquals("仅限绑定人人网后使用", waitForToast());
			share(joke, 1, longPress, 1);
			Intent chooser = shadowOf(joke).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The shared text is the joke's body; row 1 holds the second seeded joke.
			assertEquals("内容2", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		}
		bindRenren();
		List<PutFeedParam> feeds = AppWelcome.rennClient.getRennService().postedFeeds;
		share(joke, 2, false, 0);
		assertEquals("分享成功！", waitForToast());
		share(joke, 3, true, 0);
		// There is one feed per Renren share. Feed 0 comes from row 2's tap and feed 1 from row
		// 3's long press; its message is a fixed prefix followed by the title, and its description
		// is the body.
		assertEquals(2, feeds.size());
		assertEquals("笑话3", feeds.get(0).getTitle());
		assertEquals("我通过i海大分享了这条校园笑话笑话4", feeds.get(1).getMessage());
		assertEquals("内容4", feeds.get(1).getDescription());
	}

	@Test
	public void noNetworkOrAFailingPageGetTheirToasts() {
		CampusWeb.fail("http://xiaohua.zol.com.cn/xiaoyuan/");
		Joke joke = open();
		assertEquals("网络异常", waitForToast());
		// A failing page leaves an empty adapter, whereas with no network the adapter is never
		// set.
		assertEquals(0, joke.listAdapter.getCount());

		ShadowToast.reset();
		offline();
		joke = open();
		assertEquals("没有网络连接", waitForToast());
		assertNull(joke.listAdapter);
	}
}
