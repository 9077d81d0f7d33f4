/*
 * Suggestion form screen: it holds the text box and a progress dialog, hides the soft keyboard on
 * open, and hands sending and closing to SuggestSubmitClick and SuggestCloseClick.
 */
package com.example.campus;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class SuggestActivity extends BaseActivity {
	private Button sendButton;
	private Button backButton;
	EditText contentEdit;
	ProgressDialog progressDialog;
	String suggestText;
	String[] items;

	@Override
	public final void initViews() {
		setContentView(R.layout.suggest);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		contentEdit = (EditText) findViewById(R.id.sug_content);
		backButton = (Button) findViewById(R.id.sug_back_btn);
		sendButton = (Button) findViewById(R.id.msend_btn);
		sendButton.setOnClickListener(new SuggestSubmitClick(this));
		backButton.setOnClickListener(new SuggestCloseClick(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Only KEYCODE_UNKNOWN dismisses progressDialog and reports the key as unhandled;
		// progressDialog must be set by then.
		case KeyEvent.KEYCODE_UNKNOWN: {
			progressDialog.dismiss();
			return false;
		}
		}
		return super.onKeyDown(keyCode, event);
	}

}
