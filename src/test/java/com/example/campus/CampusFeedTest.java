/*
 * Robolectric tests of the campus RSS screens: entries on the Two screen open RssActivity, which
 * loads a feed from CampusWeb into a pinned-header list, and its rows open News_content with the
 * article page.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import campusweb.CampusWeb;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CampusFeedTest extends AppTestBase {
	static final String SITE = "http://news.campus.example:8081/html/";
	Two two;

	RssActivity open(int entry) {
		// One Two per test, built on first use, so each later open starts from the same screen and
		// started reads that screen's next queued intent.
		if (two == null) {
			two = Robolectric.buildActivity(Two.class).setup().get();
		}
		two.findViewById(entry).performClick();
		return started(two, RssActivity.class);
	}

	static RssActivity shown(RssActivity rss) {
		waitFor(() -> rss.sectionListView.getChildCount() > 0);
		return rss;
	}

	static String row(RssActivity rss, int i, int id) {
		// Uses the child index directly, so it only suits rows on screen counted from the top of
		// the list.
		return ((TextView) rss.sectionListView.getChildAt(i).findViewById(id)).getText().toString();
	}

	News_content tapFirst(RssActivity rss) {
		rss.sectionListView.performItemClick(rss.sectionListView.getChildAt(0), 0, 0);
		News_content article = started(rss, News_content.class);
		// Advancing 300 ms lets the article's delayed work start before the test checks it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return article;
	}

	@Test
	public void feedEntryListsTitlesUnderTheDateHeaderAndOpensTheArticle() throws Exception {
		CampusWeb.feed(52, "Film & night", SITE + "f1.html", "2014-05-20", "<b>At</b> the hall");
		CampusWeb.feed(52, "Second film", SITE + "f2.html", "2014-05-21", "Later");
		CampusWeb.page(SITE + "f1.html", "Film night", "Titanic at eight");
		RssActivity rss = shown(open(R.id.campus_hdm));
		assertEquals(rss.getString(R.string.campus_movice), ((TextView) rss.findViewById(R.id.common_listview_acitivity_title)).getText().toString());
		assertEquals("Second film", row(rss, 1, R.id.mpinlisttitle));
		assertEquals("2014-05-21", row(rss, 1, R.id.mpinlistpubtime));
		// The pinned header shows the first row's date, not the second row's.
		assertEquals("2014-05-20", header(rss.sectionListView));
		// The description's HTML tags are removed: "<b>At</b> the hall" is stored as "At the
		// hall".
		assertTrue(rss.rssItems.get(0).toString().contains("description=At the hall,"));
		News_content article = tapFirst(rss);
		waitFor(() -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null);
		// The title comes from the feed item, "Film & night", not from the page's "Film night".
		assertEquals("Film & night", ((TextView) article.findViewById(R.id.mNewsTitle)).getText().toString());
		assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("Titanic at eight"));
	}

	@Test
	public void eachOfTheFiveEntriesLoadsItsOwnGbkFeed() {
		// Each row holds the entry's view id, the feed id to seed and the expected title string;
		// all five feeds are seeded before any screen opens.
		int[][] entries = {{R.id.campus_wxs, 1401, R.string.campus_note}, {R.id.campus_hdm, 52, R.string.campus_movice},
				{R.id.campus_hds, 48, R.string.campus_hdzx}, {R.id.campus_xyh, 26, R.string.campus_xyh}, {R.id.campus_jz, 36, R.string.campus_jiangzuo}};
		for (int[] e : entries) {
			CampusWeb.feed(e[1], "\u6d77\u5927 " + e[1], SITE + e[1] + ".html", "2014-06-01", "");
		}
		for (int[] e : entries) {
			RssActivity rss = shown(open(e[0]));
			assertEquals(rss.getString(e[2]), rss.titleView.getText().toString());
			// The non-ASCII title must come back unchanged in row 0 for each feed id.
			assertEquals("\u6d77\u5927 " + e[1], row(rss, 0, R.id.mpinlisttitle));
		}
	}

	@Test
	public void aFailedFeedIsToldAndLeavesTheLoadingPage() {
		// A failing feed request gives the network-error toast, and the switcher stays on child 0.
		CampusWeb.fail("http://news.campus.example:8081/app/index.php?m=content&c=rss&rssid=52");
		RssActivity rss = open(R.id.campus_hdm);
		assertEquals(rss.getString(R.string.netexception), waitForToast());
		assertEquals(0, rss.viewSwitcher.getDisplayedChild());
	}

	@Test
	public void withoutNetworkTheFeedAndTheArticleSaySo() {
		CampusWeb.feed(26, "Reunion", SITE + "r.html", "2014-06-02", "");
		CampusWeb.page(SITE + "r.html", "Reunion", "In June");
		RssActivity rss = shown(open(R.id.campus_xyh));
		// The network goes off only after the feed list is shown, so it is the article tap, not
		// the feed load, that meets the missing network.
		offline();
		News_content article = tapFirst(rss);
		assertEquals(article.getString(R.string.nonetoast), waitForToast());
		assertNull(shadowOf(article.webView).getLastLoadDataWithBaseURL());
		RssActivity none = open(R.id.campus_jz);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// Opened offline, the campus_jz entry flips to child 1 and shows an empty list.
		assertEquals(1, none.viewSwitcher.getDisplayedChild());
		assertEquals(0, none.sectionListView.getCount());
	}
}
