/*
 * Opens Main's grid entry 7, titled R.string.student_notice, and entry 8, titled
 * R.string.haibaozhuanlan. Both start DepartmentClassContent. The tests check rows under the
 * PinnedHeaderListView's date header and paging at the end of the list. They also check that a
 * tapped row opens DetailContent, and how failed pages and offline use are handled. open builds a
 * fresh Main each time, so every call starts a new list activity.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import campusweb.CampusWeb;

import com.example.campusapp.model.StringHolder;
import com.example.idmu.ui.widget.PinnedHeaderListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NoticesTest extends AppTestBase {
	static DepartmentClassContent open(int position) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		grid.performItemClick(grid.getChildAt(position), position, position);
		return started(main, DepartmentClassContent.class);
	}

	static void seedNotices(int count) {
		for (int i = 1; i <= count; i++) {
			// Notice i is dated 2024-09-(10+i) and links to the relative path detail.h?id=i; for
			// example i=2 gives "2024-09-12".
			CampusWeb.notice("Notice " + i, "2024-09-" + (10 + i), "/student/detail.h?id=" + i);
		}
	}

	static DetailContent tapFirst(DepartmentClassContent list) {
		waitFor(() -> list.pinnedListView.getChildCount() > 0);
		list.pinnedListView.performItemClick(list.pinnedListView.getChildAt(0), 0, 0);
		DetailContent detail = started(list, DetailContent.class);
		// Advances the main looper by 300 ms so that delayed work in DetailContent runs before the
		// caller checks it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return detail;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void noticesShowUnderAPinnedDateAndTheNextPageComesAtTheEnd() {
		seedNotices(20);
		DepartmentClassContent notices = open(7);
		PinnedHeaderListView list = notices.pinnedListView;
		waitFor(() -> list.getChildCount() > 1);
		assertEquals(notices.getString(R.string.student_notice), notices.titleView.getText().toString());
		assertEquals("Notice 1", text(list.getChildAt(0), R.id.mpinlisttitle));
		// The top row's own date is INVISIBLE while the pinned header shows it, "2024-09-11"; row
		// 1 still shows its own date, "2024-09-12".
		assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.mpinlistpubtime).getVisibility());
		assertEquals("2024-09-11", header(list));
		assertEquals("2024-09-12", text(list.getChildAt(1), R.id.mpinlistpubtime));
		assertEquals(10, notices.adapter.getCount());

		// Reaching row 9, the last of the first ten, loads notices 11 to 20; selecting row 10 then
		// brings "Notice 11" to the top.
		list.setSelection(9);
		waitFor(() -> notices.adapter.getCount() == 20);
		list.setSelection(10);
		waitFor(() -> "Notice 11".equals(text(list.getChildAt(0), R.id.mpinlisttitle)));
	}

	@Test
	public void aPosterTapOpensItsArticle() {
		CampusWeb.poster("Singer contest", "2024-10-08", "/student/detail.h?id=2");
		// The poster's relative link is the path of this absolute page, and the page's body text
		// reaches the WebView wrapped in <p>.
		CampusWeb.page("http://my.dlmu.edu.cn/student/detail.h?id=2", "Singer contest", "Oct 20, student centre.");
		DepartmentClassContent posters = open(8);
		DetailContent detail = tapFirst(posters);
		assertEquals(posters.getString(R.string.haibaozhuanlan), posters.titleView.getText().toString());
		waitFor(() -> detail.titleView.getText().length() > 0);
		assertEquals("Singer contest", detail.titleView.getText().toString());
		assertEquals("<p>Oct 20, student centre.</p>", shadowOf(detail.webView).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void aFailedPageIsToastedLeavesTheProgressViewAndIsAskedForAgain() {
		// The poster list itself fails, so the activity toasts and stays on the progress child 0.
		CampusWeb.fail("http://my.dlmu.edu.cn/student/oahbzl.h");
		DepartmentClassContent posters = open(8);
		waitFor(() -> ShadowToast.showedToast(context().getString(R.string.netexception)));
		assertEquals(0, posters.viewSwitcher.getDisplayedChild());

		ShadowToast.reset();
		CampusWeb.reset();
		CampusWeb.poster("Singer contest", "2024-10-08", "/student/detail.h?id=2");
		// This time the list loads but the article fails, and DetailContent likewise toasts and
		// keeps child 0.
		CampusWeb.fail("http://my.dlmu.edu.cn/student/detail.h?id=2");
		DetailContent detail = tapFirst(open(8));
		waitFor(() -> ShadowToast.showedToast(context().getString(R.string.netexception)));
		assertEquals(0, detail.viewSwitcher.getDisplayedChild());

		ShadowToast.reset();
		seedNotices(10);
		// Only page 2 fails, so scrolling to row 9 toasts and leaves 10 rows; after 20 are
		// reseeded, the same scroll appends notices 11 to 20.
		CampusWeb.fail("http://my.dlmu.edu.cn/student/oaxstz.h?pageNo=2");
		DepartmentClassContent notices = open(7);
		waitFor(() -> notices.pinnedListView.getChildCount() > 1);
		notices.pinnedListView.setSelection(9);
		waitFor(() -> ShadowToast.showedToast(context().getString(R.string.netexception)));
		assertEquals(10, notices.adapter.getCount());
		reseed(() -> seedNotices(20));
		notices.pinnedListView.setSelection(9);
		waitFor(() -> notices.adapter.getCount() == 20);
		assertEquals("Notice 11", ((StringHolder) notices.noticeItems.get(10)).getTitle());
	}

	@Test
	public void offlineTheListAndTheArticleOnlySaySo() {
		seedNotices(1);
		CampusWeb.page("http://my.dlmu.edu.cn/student/detail.h?id=1", "Notice 1", "Text");
		DepartmentClassContent notices = open(7);
		// Going offline after the list has loaded makes the tapped article toast and load neither
		// a title nor page data.
		offline();
		DetailContent detail = tapFirst(notices);
		assertEquals(context().getString(R.string.nonetoast), ShadowToast.getTextOfLatestToast());
		assertEquals("", detail.titleView.getText().toString());
		assertNull(shadowOf(detail.webView).getLastLoadDataWithBaseURL());

		ShadowToast.reset();
		// Opening the list while offline leaves its adapter unset.
		assertNull(open(7).pinnedListView.getAdapter());
		assertEquals(context().getString(R.string.nonetoast), ShadowToast.getTextOfLatestToast());
	}
}
