/*
 * Tests the leader list Campus_leader, second on the home grid, and the Leader_detail page a tap
 * on its first row opens. Each test seeds a leader with a photo URL and a page link, sometimes
 * failing the photo or the link. It then reads the row texts, the photo's bitmap width, toasts and
 * the HTML given to the detail WebView. The offline test opens the list while online and goes
 * offline before tapping, so the list and the detail are checked apart.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import campusweb.CampusWeb;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LeadersTest extends AppTestBase {
	/**
	 * Link of the seeded leader's page; failing it stops the detail load.
	 */
	static final String LINK = "http://www.dlmu.edu.cn/html/hdgk/xrld/1.html";

	static Campus_leader openLeaders() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		return started(main, Campus_leader.class);
	}

	static Leader_detail tapFirst(Campus_leader leaders) {
		// Rows exist only after the list content has arrived, so the tap waits for one.
		waitFor(() -> leaders.listView.getChildCount() > 0);
		leaders.listView.performItemClick(leaders.listView.getChildAt(0), 0, 0);
		Leader_detail detail = started(leaders, Leader_detail.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return detail;
	}

	static int photoWidth(Campus_leader leaders) {
		ImageView photo = (ImageView) leaders.listView.getChildAt(0).findViewById(R.id.mleaderimage);
		// Returns 0 while the row holds no bitmap drawable, so a waitFor on a given width keeps
		// polling until an image is set.
		return photo.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() : 0;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsLeadersAndATapOpensTheLeadersPage() {
		CampusWeb.leader("Wang", "President", "Runs the school", "http://www.dlmu.edu.cn/images/l1.jpg", LINK);
		CampusWeb.page(LINK, "Wang", "Born by the sea.");
		Campus_leader leaders = openLeaders();
		waitFor(() -> leaders.listView.getChildCount() > 0);
		View row = leaders.listView.getChildAt(0);
		assertEquals(leaders.getString(R.string.prev_leader), leaders.titleView.getText().toString());
		assertEquals("Wang", text(row, R.id.mleadername));
		assertEquals("President", text(row, R.id.mleadein));
		assertEquals("Runs the school", text(row, R.id.mleadejob));
		// The photo arrives separately from the row text, so it is awaited by its bitmap width.
		waitFor(() -> photoWidth(leaders) == 4);

		Leader_detail detail = tapFirst(leaders);
		waitFor(() -> detail.nameView.getText().length() > 0);
		assertEquals("Wang", detail.nameView.getText().toString());
		// The detail page wraps the body in a paragraph; trim drops whitespace around it.
		assertEquals("<p>Born by the sea.</p>", shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.trim());
	}

	@Test
	public void aFailedPhotoOrLeaderPageIsReported() {
		CampusWeb.leader("Li", "Dean", "Teaching", "http://www.dlmu.edu.cn/images/broken.jpg", LINK);
		CampusWeb.fail("http://www.dlmu.edu.cn/images/broken.jpg");
		CampusWeb.fail(LINK);
		Campus_leader leaders = openLeaders();
		// A failed photo fetch shows a toast and leaves a bitmap of a different width in the row
		// than a fetched photo gives.
		waitFor(() -> ShadowToast.showedToast("存取图片失败！"));
		waitFor(() -> photoWidth(leaders) == 48);

		Leader_detail detail = tapFirst(leaders);
		waitFor(() -> ShadowToast.showedToast(leaders.getString(R.string.netexception)));
		// The name from the list row still shows when the page fails, and the WebView receives
		// nothing.
		assertEquals("Li", detail.nameView.getText().toString());
		assertNull(shadowOf(detail.webView).getLastLoadDataWithBaseURL());
	}

	@Test
	public void offlineTheScreensOnlySaySo() {
		// This leader is seeded with an empty photo URL.
		CampusWeb.leader("Wang", "President", "Runs the school", "", LINK);
		CampusWeb.page(LINK, "Wang", "Born by the sea.");
		Campus_leader leaders = openLeaders();
		offline();
		// offline() runs after the list is open, so only the detail's load meets it, and its name
		// stays empty.
		Leader_detail detail = tapFirst(leaders);
		assertEquals(leaders.getString(R.string.nonetoast), ShadowToast.getTextOfLatestToast());
		assertEquals("", detail.nameView.getText().toString());

		ShadowToast.reset();
		// Opening the list while offline leaves it with no adapter and shows the no-network toast.
		assertNull(openLeaders().listView.getAdapter());
		assertEquals(leaders.getString(R.string.nonetoast), ShadowToast.getTextOfLatestToast());
	}
}
