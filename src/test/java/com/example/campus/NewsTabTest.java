/*
 * Drives Three, whose ViewPager holds one NewsListFragment per category, with lists and article
 * pages seeded in CampusWeb. It checks rows and the pinned date header, how tabs and pager move
 * each other, and paging in steps of ten when the list is scrolled to its end. It also checks the
 * error and offline toasts, the retry button for a first page that fails, loading an article into
 * News_content's WebView, and sharing. page() finds a fragment by its newsType rather than by
 * position, so it does not depend on the order the fragment manager keeps. Tests seed CampusWeb
 * before calling start(), so the first page load already sees the data.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import campusweb.CampusWeb;

import com.example.campusapp.model.StringHolder;
import com.renn.rennsdk.param.PutFeedParam;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTabTest extends AppTestBase {
	static final String HOST = "http://202.118.83.98/dlmu2/html/", LIST = HOST + "dlmuNews/";
	Three three;

	static void seed(String category, int count) {
		for (int i = 1; i <= count; i++) {
			// Item i gets the title "category i", the date 2014-05-(10+i) and a link named
			// a<i>.htm; for example i=3 gives "2014-05-13".
			CampusWeb.news(category, category + " " + i, "2014-05-" + (10 + i), HOST + category + "/a" + i + ".htm");
		}
	}

	void start() {
		three = Robolectric.buildActivity(Three.class).setup().get();
	}

	NewsListFragment page(int type) {
		for (Object f : three.getSupportFragmentManager().getFragments()) {
			// Null entries in the fragment list are skipped, and every other entry is cast to
			// NewsListFragment.
			if (f != null && ((NewsListFragment) f).newsType == type) {
				return (NewsListFragment) f;
			}
		}
		throw new AssertionError("no page " + type);
	}

	static NewsListFragment shown(NewsListFragment f) {
		waitFor(() -> f.listView.getChildCount() > 0);
		return f;
	}

	/** Opens the article on the first row and lets News_content load it. */
	News_content openFirst(NewsListFragment f) {
		f.listView.performItemClick(f.listView.getChildAt(0), 0, 0);
		News_content article = started(three, News_content.class);
		// Advances the main looper by 300 ms so that delayed posted work runs before the wait for
		// the WebView's content.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		waitFor(() -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null);
		return article;
	}

	@Test
	public void newsTabListsTitlesAndDatesAndOpensTheArticle() throws Exception {
		seed("dlmuNews", 3);
		CampusWeb.page(LIST + "a1.htm", "dlmuNews 1", "Sea week opens");
		start();
		ListView list = shown(page(0)).listView;
		// Of three items, row 1 is the second one, dated 2014-05-12, while the pinned header shows
		// the first row's date, 2014-05-11.
		assertEquals(3, page(0).adapter.getCount());
		assertEquals("dlmuNews 2", row(list, 1, R.id.mpinlisttitle));
		assertEquals("2014-05-12", row(list, 1, R.id.mpinlistpubtime));
		assertEquals("2014-05-11", header(list));
		News_content article = openFirst(page(0));
		assertEquals("dlmuNews 1", ((TextView) article.findViewById(R.id.mNewsTitle)).getText().toString());
		assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("Sea week opens"));
	}

	@Test
	public void tabsAndPagerMoveEachOtherAndEachCategoryListsItsOwnNews() {
		// One item per category, so each page's only row tells whether it shows its own category:
		// index 0 dlmuNews, 1 campusNews, 2 mediumDlmu, 3 studentnews.
		for (String c : new String[] {"dlmuNews", "campusNews", "mediumDlmu", "studentnews"}) {
			seed(c, 1);
		}
		start();
		three.tabFour.performClick();
		assertEquals(3, three.pager.getCurrentItem());
		assertEquals("studentnews 1", row(shown(page(3)).listView, 0, R.id.mpinlisttitle));
		three.pager.setCurrentItem(1);
		assertTrue(three.tabTwo.isChecked());
		assertEquals("campusNews 1", row(shown(page(1)).listView, 0, R.id.mpinlisttitle));
		three.tabThree.performClick();
		assertEquals(2, three.pager.getCurrentItem());
		assertEquals("mediumDlmu 1", row(shown(page(2)).listView, 0, R.id.mpinlisttitle));
	}

	@Test
	public void scrollingToTheEndAddsTheNextPageOrSaysWhyNot() throws Exception {
		seed("dlmuNews", 20);
		start();
		NewsListFragment f = shown(page(0));
		// Twenty items are seeded, but the first page holds only ten.
		assertEquals(10, f.adapter.getCount());
		nextPageQueued(f.listView, () -> !f.canLoadMore, f.handler);
		assertEquals(10, f.newsItems.size()); // the shown list changes only on the UI thread
		waitFor(() -> f.adapter.getCount() == 20);
		// With row 12 at the top, the header shows item 13's date, 2014-05-(10+13) = 2014-05-23,
		// and row 13 is "dlmuNews 14".
		f.listView.setSelection(12);
		waitFor(() -> f.listView.getFirstVisiblePosition() == 12);
		assertEquals("2014-05-23", header(f.listView));
		assertEquals("dlmuNews 14", row(f.listView, 13, R.id.mpinlisttitle));
		// The third page's URL is made to fail, so the next scroll to the end toasts netexception.
		CampusWeb.fail(LIST + "3.html");
		f.listView.setSelection(19);
		assertEquals(three.getString(R.string.netexception), waitForToast());
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		offline();
		// Scrolling back to the top and then to the end again triggers another end-of-list load,
		// which offline only toasts and leaves the count at 20.
		f.listView.setSelection(0);
		f.listView.setSelection(19);
		waitFor(() -> three.getString(R.string.nonetoast).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20, f.adapter.getCount());
		shadowOf(cm).setActiveNetworkInfo(online);
		// With the network restored and 30 items seeded, the same scroll adds items 21 to 30, so
		// index 20 is "dlmuNews 21".
		reseed(() -> seed("dlmuNews", 30));
		f.listView.setSelection(19);
		waitFor(() -> f.adapter.getCount() == 30);
		assertEquals("dlmuNews 21", ((StringHolder) f.newsItems.get(20)).getTitle());
	}

	@Test
	public void anArticlePageWithoutItsRowsIsToldAndLeavesTheProgressPage() {
		// The link points at a page with no article rows, so News_content toasts and its switcher
		// stays on child 0.
		CampusWeb.news("dlmuNews", "Short", "2014-05-11", LIST);
		start();
		News_content article = openFirst(shown(page(0)));
		assertEquals(three.getString(R.string.netexception), ShadowToast.getTextOfLatestToast());
		assertEquals(0, article.viewSwitcher.getDisplayedChild());
	}

	@Test
	public void firstPageWithoutNetworkOrFailingShowsRetryWhichLoadsIt() {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		offline();
		start();
		NewsListFragment f = page(0);
		// An offline first load shows the retry button in place of the switcher, and tapping it
		// while still offline only toasts.
		assertEquals(View.VISIBLE, f.retryButton.getVisibility());
		assertEquals(View.GONE, f.viewSwitcher.getVisibility());
		f.retryButton.performClick();
		assertEquals(three.getString(R.string.nonetoast), waitForToast());
		shadowOf(cm).setActiveNetworkInfo(online);
		CampusWeb.fail(LIST);
		f.retryButton.performClick();
		// While the failing load runs the button hides, and it comes back once the load fails.
		assertEquals(View.GONE, f.retryButton.getVisibility());
		waitFor(() -> f.retryButton.getVisibility() == View.VISIBLE);
		CampusWeb.reset();
		seed("dlmuNews", 1);
		f.retryButton.performClick();
		assertEquals("dlmuNews 1", row(shown(f).listView, 0, R.id.mpinlisttitle));
		assertEquals(View.GONE, f.retryButton.getVisibility());
	}

	@Test
	public void articleSharesToRenrenOnlyWhenBoundOrToOtherApps() {
		seed("dlmuNews", 1);
		CampusWeb.page(LIST + "a1.htm", "dlmuNews 1", "Sea week opens");
		start();
		News_content a = openFirst(shown(page(0)));
		// Item 0 of the share dialog goes to Renren, and only toasts until bindRenren has run.
		a.findViewById(R.id.mshare_content_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(a.getString(R.string.onlyrenrenuse), waitForToast());
		bindRenren();
		a.findViewById(R.id.mshare_content_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Once bound, the feed carries the article's title and link.
		PutFeedParam feed = AppWelcome.rennClient.getRennService().postedFeeds.get(0);
		assertEquals("dlmuNews 1", feed.getTitle());
		assertEquals(LIST + "a1.htm", feed.getTargetUrl());
		assertEquals("\u5206\u4eab\u6210\u529f\uff01", waitForToast());
		a.findViewById(R.id.mshare_content_btn).performClick();
		// Item 1 starts a chooser whose wrapped intent carries the text "title link".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("dlmuNews 1 " + LIST + "a1.htm", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
