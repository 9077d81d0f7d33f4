/*
 * Tests the job fair screen Jop_News, opened from Two. Its pager holds one JobNewsFragment per
 * news id (36, 37 and 48 here), and each fragment loads a paged list from the fake site. start
 * stores the activity in the jobs field, which page() then searches by the fragment's URL suffix,
 * so start must run before page or openFirst. Tests cover listing, tab and pager sync, loading
 * more at the list's end, the retry button on a failed first page, a view recreated after detach,
 * and sharing from JobContent.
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
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import campusweb.CampusWeb;

import com.renn.rennsdk.param.PutFeedParam;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class JobFairTest extends AppTestBase {
	/**
	 * Base of every list and job page URL the tests seed or fail.
	 */
	static final String SITE = "http://jobs.campus.example/";
	/**
	 * Set by start and read by page and openFirst; null until start has run.
	 */
	Jop_News jobs;

	static void seed(int newsid, int count) {
		for (int i = 1; i <= count; i++) {
			// Job links are relative with id newsid*100+i, so the first job of list 36 gets id
			// 3601, the page seeded in the open and share tests.
			CampusWeb.job(newsid, "Job " + newsid + "-" + i, "Desc " + i, "show.php?id=" + (newsid * 100 + i));
		}
	}

	Jop_News start() {
		Two two = Robolectric.buildActivity(Two.class).setup().get();
		two.findViewById(R.id.campus_zph).performClick();
		return jobs = started(two, Jop_News.class);
	}

	JobNewsFragment page(int newsid) {
		for (Object f : jobs.getSupportFragmentManager().getFragments()) {
			// Fragments are matched on the trailing "=newsid" of their list URL, and null entries
			// in the fragment list are skipped.
			if (f != null && ((JobNewsFragment) f).url.endsWith("=" + newsid)) {
				return (JobNewsFragment) f;
			}
		}
		throw new AssertionError("no page " + newsid);
	}

	static JobNewsFragment shown(JobNewsFragment f) {
		// Both the adapter field and at least one laid-out row must exist before rows can be read
		// or clicked.
		waitFor(() -> f.adapter != null && f.listView.getChildCount() > 0);
		return f;
	}

	/** Opens the first job and lets JobContent load its page. */
	JobContent openFirst() {
		ListView list = shown(page(36)).listView;
		list.performItemClick(list.getChildAt(0), 0, 0);
		JobContent c = started(jobs, JobContent.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		waitFor(() -> shadowOf(c.webView).getLastLoadDataWithBaseURL() != null);
		return c;
	}

	@Test
	public void jobFairListsJobsAndOpensTheJobPage() {
		seed(36, 2);
		CampusWeb.page(SITE + "show.php?id=3601", "Job 36-1", "Bring your CV");
		start();
		ListView list = shown(page(36)).listView;
		assertEquals("Job 36-2", row(list, 1, R.id.tv_name_jop_top_item));
		// The description is shown with an ellipsis appended, so "Desc 2" becomes "Desc 2...".
		assertEquals("Desc 2...", row(list, 1, R.id.tv_des_jop_top_item));
		JobContent c = openFirst();
		assertEquals("Job 36-1", ((TextView) c.findViewById(R.id.mNewsTitle)).getText().toString());
		assertTrue(shadowOf(c.webView).getLastLoadDataWithBaseURL().data.contains("Bring your CV"));
	}

	@Test
	public void tabsAndPagerMoveEachOtherAndEachTabListsItsOwnJobs() {
		seed(36, 1);
		seed(37, 1);
		seed(48, 1);
		start();
		jobs.tabThree.performClick();
		// The third tab selects pager index 2; setting the pager to 1 must in turn check the
		// second tab.
		assertEquals(2, jobs.pager.getCurrentItem());
		assertEquals("Job 48-1", row(shown(page(48)).listView, 0, R.id.tv_name_jop_top_item));
		jobs.pager.setCurrentItem(1);
		assertTrue(jobs.tabTwo.isChecked());
		assertEquals("Job 37-1", row(shown(page(37)).listView, 0, R.id.tv_name_jop_top_item));
	}

	@Test
	public void scrollingToTheEndAddsTheNextPageOrSaysWhyNot() {
		seed(36, 20);
		start();
		JobNewsFragment f = shown(page(36));
		// A page holds ten jobs, so twenty seeded jobs give ten rows at first and twenty after one
		// more load.
		assertEquals(10, f.adapter.getCount());
		// Selecting the last row reaches the end of the list, which loads page 2.
		f.listView.setSelection(9);
		waitFor(() -> f.adapter.getCount() == 20);
		f.listView.setSelection(14);
		waitFor(() -> f.listView.getFirstVisiblePosition() == 14);
		assertEquals("Job 36-15", row(f.listView, 14, R.id.tv_name_jop_top_item));
		// Page 3 is registered to fail, so reaching the end again gives the network-error toast
		// instead of more rows.
		CampusWeb.fail(SITE + "newslist.php?newsid=36&page=3");
		f.listView.setSelection(19);
		assertEquals(jobs.getString(R.string.netexception), waitForToast());
		offline();
		// Going back to the top first makes selecting row 19 a fresh arrival at the end.
		f.listView.setSelection(0);
		f.listView.setSelection(19);
		waitFor(() -> jobs.getString(R.string.nonetoast).equals(ShadowToast.getTextOfLatestToast()));
		// Neither failure adds rows, so the count stays at twenty.
		assertEquals(20, f.adapter.getCount());
	}

	@Test
	public void aPageJoinsTheListOnTheUiThreadAndARecreatedViewListsEachJobOnce() throws Exception {
		seed(36, 20);
		start();
		JobNewsFragment f = shown(page(36));
		// Right after the next page is queued, items still holds ten entries; the new page joins
		// the list only when the fragment's handler runs it.
		nextPageQueued(f.listView, () -> !f.canLoadMore, f.handler);
		assertEquals(10, f.items.size());
		waitFor(() -> f.adapter.getCount() == 20);
		FragmentManager fm = jobs.getSupportFragmentManager();
		// Detaching and re-attaching rebuilds the fragment's view. The adapter then holds ten
		// rows, the first page alone, not the earlier twenty plus repeats.
		fm.beginTransaction().detach(f).commit();
		fm.executePendingTransactions();
		fm.beginTransaction().attach(f).commit();
		fm.executePendingTransactions();
		waitFor(() -> f.listView.getAdapter() != null);
		assertEquals(10, f.adapter.getCount());
	}

	@Test
	public void firstPageWithoutNetworkOrFailingShowsRetryWhichLoadsIt() {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be restored after offline().
		NetworkInfo online = cm.getActiveNetworkInfo();
		offline();
		start();
		JobNewsFragment f = page(36);
		assertEquals(View.VISIBLE, f.retryButton.getVisibility());
		assertEquals(View.GONE, f.viewSwitcher.getVisibility());
		// Retrying while still offline only shows the network-error toast.
		f.retryButton.performClick();
		assertEquals(jobs.getString(R.string.netexception), waitForToast());
		shadowOf(cm).setActiveNetworkInfo(online);
		CampusWeb.fail(SITE + "newslist.php?newsid=36");
		f.retryButton.performClick();
		// The button hides while the load runs and shows again once the registered failure comes
		// back.
		assertEquals(View.GONE, f.retryButton.getVisibility());
		waitFor(() -> f.retryButton.getVisibility() == View.VISIBLE);
		// Clearing the fake site removes the failure, so the next retry loads the seeded job.
		CampusWeb.reset();
		seed(36, 1);
		f.retryButton.performClick();
		assertEquals("Job 36-1", row(shown(f).listView, 0, R.id.tv_name_jop_top_item));
		assertEquals(View.GONE, f.retryButton.getVisibility());
	}

	@Test
	public void jobPageSharesToRenrenOnlyWhenBoundOrToOtherApps() {
		seed(36, 1);
		CampusWeb.page(SITE + "show.php?id=3601", "Job 36-1", "Bring your CV");
		start();
		JobContent c = openFirst();
		c.findViewById(R.id.mshare_content_btn).performClick();
		// Item 0 of the share dialog is the Renren option; before bindRenren it only shows a
		// toast.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("\u8be5\u529f\u80fd\u53ea\u6709\u7ed1\u5b9a\u4eba\u4eba\u624d\u80fd\u4f7f\u7528", waitForToast());
		bindRenren();
		c.findViewById(R.id.mshare_content_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// rennClient is a static on AppWelcome, and its service records each posted feed in
		// postedFeeds.
		PutFeedParam feed = AppWelcome.rennClient.getRennService().postedFeeds.get(0);
		assertEquals("Job 36-1", feed.getTitle());
		assertEquals(SITE + "show.php?id=3601", feed.getTargetUrl());
		assertEquals("\u5206\u4eab\u6210\u529f\uff01", waitForToast());
		c.findViewById(R.id.mshare_content_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Item 1 starts a chooser whose wrapped EXTRA_INTENT carries the job page URL as its text.
		Intent send = shadowOf(c).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(SITE + "show.php?id=3601", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
