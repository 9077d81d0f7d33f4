/*
 * Shows the about screen from its layout and passes this activity to AboutUsClickListener, which
 * handles the back button's clicks.
 */
package com.example.campus;

import android.widget.Button;

public class AboutUs extends BaseActivity {

	private Button backButton;

	@Override
	public final void initViews() {
		setContentView(R.layout.about_us);
		backButton = (Button) findViewById(R.id.aboutus_back_btn);
		backButton.setOnClickListener(new AboutUsClickListener(this));
	}

}
