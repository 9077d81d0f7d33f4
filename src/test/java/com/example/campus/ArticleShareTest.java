/*
 * Robolectric tests of sharing a notice from DetailContent: share walks from Main through the
 * notice list to the article and picks a share row, and the tests then check the Renren feed or
 * the chooser intent.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import campusweb.CampusWeb;

import com.renn.rennsdk.RennClient;
import com.renn.rennsdk.param.PutFeedParam;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ArticleShareTest extends AppTestBase {
	static final String LINK = "/student/detail.h?id=1";

	// opens a notice with this title and taps the share button, then the chosen way
	static DetailContent share(String title, int which) {
		// Seeds one notice and its page under the same link, so tapping the notice row loads that
		// page.
		CampusWeb.notice(title, "2024-09-25", LINK);
		CampusWeb.page("http://my.dlmu.edu.cn" + LINK, title, "Text");
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		// Grid item 7 is the entry these tests expect to open DepartmentClassContent.
		grid.performItemClick(grid.getChildAt(7), 7, 7);
		DepartmentClassContent notices = started(main, DepartmentClassContent.class);
		waitFor(() -> notices.pinnedListView.getChildCount() > 0);
		notices.pinnedListView.performItemClick(notices.pinnedListView.getChildAt(0), 0, 0);
		DetailContent detail = started(notices, DetailContent.class);
		// Advances the main clock 300 ms so delayed posts run before the wait for the page load.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		waitFor(() -> shadowOf(detail.webView).getLastLoadDataWithBaseURL() != null);
		// Cleared so that waitForToast returns the share's toast, not one left from loading.
		ShadowToast.reset();
		detail.findViewById(R.id.mshare_content_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		return detail;
	}

	static List<PutFeedParam> feeds() {
		return RennClient.getInstance(context()).getRennService().postedFeeds;
	}

	@Test
	public void aBoundUserSharesAnArticleToRenren() {
		bindRenren();
		share("Holiday notice", 0);
		assertEquals("分享成功！", waitForToast());
		PutFeedParam feed = feeds().get(0);
		assertEquals("Holiday notice", feed.getTitle());
		assertEquals("Holiday notice", feed.getMessage());
		assertEquals("点击查看详细内容", feed.getDescription());
		assertEquals("http://my.dlmu.edu.cn" + LINK, feed.getTargetUrl());
	}

	@Test
	public void aLongTitleGoesInTheMessageAndAnUntitledArticleFails() {
		bindRenren();
		String title = "A notice whose title runs past thirty characters";
		share(title, 0);
		PutFeedParam feed = feeds().get(0);
		// With the 48-character title, the feed's title becomes the fixed text and its description
		// the app intro, while the full title goes into the message.
		assertEquals("点击查看详细内容", feed.getTitle());
		assertEquals(context().getString(R.string.appintro), feed.getDescription());
		assertEquals(title, feed.getMessage());

		// Clears the seeded notice so the next share seeds an empty title; the Renren login stays,
		// because resetWorld does not run again.
		CampusWeb.reset();
		share("", 0);
		assertEquals("分享失败(INVALID_PARAM),title, message and target url are required", waitForToast());
		// The refused share adds no feed, so the count stays at the first one.
		assertEquals(1, feeds().size());
	}

	@Test
	public void unboundRenrenIsRefused() {
		share("Holiday notice", 0);
		// Without bindRenren the client is logged out, so row 0 only shows a toast.
		assertEquals(context().getString(R.string.onlyrenrenuse), waitForToast());
		assertTrue(feeds().isEmpty());
	}

	@Test
	public void otherAppsGetTheTitleAndTheLink() {
		DetailContent detail = share("Holiday notice", 1);
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The expected text has no space between the title and the link.
		assertEquals("Holiday noticehttp://my.dlmu.edu.cn" + LINK, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
