/*
 * Opens the about page from the settings screen that LoginTest.settings returns, and checks that
 * the page's back button finishes it.
 */
package com.example.campus;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AboutTest extends AppTestBase {
	@Test
	public void aboutPageClosesWithItsBackButton() {
		Four four = LoginTest.settings();
		four.findViewById(R.id.msettingabo).performClick();
		AboutUs about = started(four, AboutUs.class);
		about.findViewById(R.id.aboutus_back_btn).performClick();
		assertTrue(about.isFinishing());
	}
}
