/*
 * Tests the department guides reached from the home grid, following the path ListDepartment of
 * departments, then DepartmentClassContent of one department's articles, then a DetailContent
 * article. seed registers two departments and one article in the fake CampusWeb under a guide key.
 * openGuide, tapDepartment and tapArticle each tap a row and return the activity that tap started,
 * waiting for rows or titles to appear before touching them. Tests vary the guide key and grid
 * position and check rendered HTML, toasts and missing adapters.
 */
package com.example.campus;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import campusweb.CampusWeb;

import java.net.URLEncoder;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DepartmentGuideTest extends AppTestBase {
	/**
	 * Relative article path, joined to the site host both when seeding and when registering the
	 * failure.
	 */
	static final String ARTICLE = "/student/detail.h?id=3";

	// a guide's two departments in the app's order; the second has one article
	static void seed(String guide) {
		CampusWeb.department(guide, "组织部");
		CampusWeb.department(guide, "学生处");
		CampusWeb.departmentArticle(guide, "学生处", "Student cards", "12", ARTICLE);
		// The body has two newline-separated lines; one guide wraps each line in a paragraph,
		// another passes the text through unchanged.
		CampusWeb.page("http://my.dlmu.edu.cn" + ARTICLE, "Student cards", "Bring your ID.\nGo to room 101.");
	}

	static ListDepartment openGuide(int position) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		grid.performItemClick(grid.getChildAt(position), position, position);
		ListDepartment guide = started(main, ListDepartment.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return guide;
	}

	/**
	 * An id of 0 means the row view itself is the TextView; any other id names a TextView inside
	 * the row. The wait is needed because ListView children exist only once rows are laid out.
	 */
	static String row(ListView list, int position, int id) {
		waitFor(() -> list.getChildCount() > position);
		return ((TextView) (id == 0 ? list.getChildAt(position) : list.getChildAt(position).findViewById(id))).getText().toString();
	}

	static DepartmentClassContent tapDepartment(ListDepartment guide, int position) {
		// Called only for its wait, so the row exists before it is passed to performItemClick.
		row(guide.listView, position, 0);
		guide.listView.performItemClick(guide.listView.getChildAt(position), position, position);
		return started(guide, DepartmentClassContent.class);
	}

	static DetailContent tapArticle(DepartmentClassContent department) {
		row(department.listView, 0, R.id.department_class_item_title);
		department.listView.performItemClick(department.listView.getChildAt(0), 0, 0);
		DetailContent detail = started(department, DetailContent.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		waitFor(() -> detail.titleView.getText().length() > 0);
		return detail;
	}

	@Test
	public void questionsAndAnswersLeadToADepartmentsArticle() {
		seed("swwd");
		// Grid position 3 is the guide seeded under swwd in this test.
		ListDepartment guide = openGuide(3);
		assertEquals("组织部", row(guide.listView, 0, 0));
		assertEquals("学生处", row(guide.listView, 1, 0));
		assertEquals(guide.getString(R.string.shiwuwenda), guide.titleView.getText().toString());

		DepartmentClassContent department = tapDepartment(guide, 1);
		assertEquals("Student cards", row(department.listView, 0, R.id.department_class_item_title));
		assertEquals("12", row(department.listView, 0, R.id.total_click));
		assertEquals(guide.getString(R.string.shiwuwenda), department.titleView.getText().toString());

		DetailContent detail = tapArticle(department);
		assertEquals("Student cards", detail.titleView.getText().toString());
		// For this guide each line becomes its own paragraph, so two lines give two p elements.
		assertEquals("<p>Bring your ID.</p><p>Go to room 101.</p>", shadowOf(detail.webView).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void rulesShowTheArticlesParagraphsAndAnEmptyDepartmentSaysSo() {
		seed("gzzd");
		ListDepartment guide = openGuide(2);
		DetailContent detail = tapArticle(tapDepartment(guide, 1));
		// The gzzd guide at position 2 shows the body as it is, newline kept.
		assertEquals("Bring your ID.\nGo to room 101.", shadowOf(detail.webView).getLastLoadDataWithBaseURL().data);

		seed("bslc");
		// Position 6 opens the guide seeded under bslc. Its first department has no article
		// seeded, which triggers the empty-department toast.
		tapDepartment(openGuide(6), 0);
		// The expected toast is a fixed prefix followed by the guide's title string.
		waitFor(() -> ShadowToast.showedToast("该部分下没有" + guide.getString(R.string.banshiliucheng)));
	}

	@Test
	public void aFailedPageIsReportedAtEachStep() {
		seed("swwd");
		// The article list URL carries the department name encoded twice, so the failure must be
		// registered under the twice-encoded form to match.
		CampusWeb.fail("http://my.dlmu.edu.cn/student/swwd.h?bm=" + URLEncoder.encode(URLEncoder.encode("组织部", UTF_8), UTF_8));
		CampusWeb.fail("http://my.dlmu.edu.cn" + ARTICLE);
		ListDepartment guide = openGuide(3);
		String failed = guide.getString(R.string.netexception);
		tapDepartment(guide, 0);
		waitFor(() -> ShadowToast.showedToast(failed));

		ShadowToast.reset();
		// The article page fails, but the title taken from the list row still shows and the
		// WebView receives nothing.
		DetailContent detail = tapArticle(tapDepartment(guide, 1));
		assertEquals(failed, ShadowToast.getTextOfLatestToast());
		assertEquals("Student cards", detail.titleView.getText().toString());
		assertNull(shadowOf(detail.webView).getLastLoadDataWithBaseURL());

		ShadowToast.reset();
		// Failing the guide's own department list leaves its ListView with no adapter at all.
		CampusWeb.fail("http://my.dlmu.edu.cn/student/swwd.h");
		assertNull(openGuide(3).listView.getAdapter());
		waitFor(() -> ShadowToast.showedToast(failed));

		ShadowToast.reset();
		offline();
		// The no-network toast is read straight after opening, without any waitFor.
		openGuide(3);
		assertEquals(guide.getString(R.string.nonetoast), ShadowToast.getTextOfLatestToast());
	}
}
