/*
 * Opens Main's grid cell 5, which starts Campus_Phone, and checks that it shows the seeded title
 * and each line of text as a paragraph in its WebView. A failing page or no network only shows a
 * toast and loads nothing into the WebView.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import campusweb.CampusWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PhoneDirectoryTest extends AppTestBase {
	static Campus_Phone openDirectory() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		return started(main, Campus_Phone.class);
	}

	@Test
	public void directoryShowsItsTitleAndNumbers() {
		CampusWeb.phone("Campus phones", "Library 0001\nClinic 0002");
		Campus_Phone phone = openDirectory();
		waitFor(() -> shadowOf(phone.webView).getLastLoadDataWithBaseURL() != null);
		assertEquals("Campus phones", phone.titleView.getText().toString());
		assertEquals("<p>Library 0001</p><p>Clinic 0002</p>", shadowOf(phone.webView).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void aFailedPageOrNoNetworkIsToasted() {
		CampusWeb.fail("http://my.dlmu.edu.cn/student/lxbm.h");
		Campus_Phone phone = openDirectory();
		waitFor(() -> ShadowToast.showedToast(phone.getString(R.string.netexception)));
		assertNull(shadowOf(phone.webView).getLastLoadDataWithBaseURL());

		ShadowToast.reset();
		offline();
		// The first phone activity is used here only to read string resources.
		assertNull(shadowOf(openDirectory().webView).getLastLoadDataWithBaseURL());
		assertEquals(phone.getString(R.string.nonetoast), ShadowToast.getTextOfLatestToast());
	}
}
