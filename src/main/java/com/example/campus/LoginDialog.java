/*
 * Login screen. initViews restores a remembered account and password from the "Pruas" preferences
 * and shows the form inside a ViewSwitcher whose other child is a loading page. A login click
 * validates both inputs and starts a new LoginTask with them, but only when the network is usable
 * and offline mode is off. saveLoginInfo writes or clears the remembered values according to the
 * checkbox. The close button and the back key both finish this activity through AppManager.
 */
package com.example.campus;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.StringUtil;
import com.example.campusapp.util.ToastHelper;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

//登陆对话框启动页 
public class LoginDialog extends BaseActivity implements View.OnClickListener {
	ViewSwitcher switcher;
	AutoCompleteTextView accountInput;
	EditText passwordInput;
	CheckBox rememberBox;
	private View loginView;
	private ImageButton closeButton;
	private InputMethodManager inputManager;
	private Button loginButton;

	private TextView loadingText;
	HttpResponse response;
	HttpClient httpClient = new DefaultHttpClient();
	List loginParams;
	String account,password;
	List cookies;
	String responseHtml;

	// Stores or clears the remembered account and password
	static void saveLoginInfo(LoginDialog dialog) {
		// Writes the same "Pruas" file and keys that initViews reads. An unchecked box stores
		// isSaved false and empty strings for both values.
		SharedPreferences.Editor editor = dialog.getSharedPreferences("Pruas", Context.MODE_PRIVATE).edit();
		if (dialog.rememberBox.isChecked()) {
			editor.putBoolean("isSaved", true);
			editor.putString("name", dialog.accountInput.getText().toString());
			editor.putString("password", dialog.passwordInput.getText().toString());
		} else {
			editor.putBoolean("isSaved", false);
			editor.putString("name", "");
			editor.putString("password", "");
		}
		// commit writes synchronously, so the values are in place before this method returns.
		editor.commit();
	}

	@Override
	public final void initViews() {
		this.setContentView(R.layout.login);
		inputManager = (InputMethodManager) getSystemService(LoginDialog.INPUT_METHOD_SERVICE);
		switcher = (ViewSwitcher) findViewById(R.id.logindialog_view_switcher);
		loginView = getLayoutInflater().inflate(R.layout.login_item, null);
		// Switcher order: index 0 is the loading page and index 1 the login form; showNext below
		// shows the form.
		switcher.addView(getLayoutInflater().inflate(R.layout.loading, null));
		// Found through the activity, so it resolves the loading layout that was just added to the
		// switcher.
		loadingText = (TextView) findViewById(R.id.mloadingtv);
		loadingText.setText(getString(R.string.login_ing));
		switcher.addView(loginView);
		switcher.showNext();
		rememberBox = (CheckBox) findViewById(R.id.login_checkbox_rememberMe);
		accountInput = (AutoCompleteTextView) loginView.findViewById(R.id.login_account);
		passwordInput = (EditText) loginView.findViewById(R.id.login_password);
		SharedPreferences sharedPreference = this.getSharedPreferences("Pruas", Context.MODE_PRIVATE);
		// Fields are filled only when isSaved is true and the stored account is not empty; the
		// checkbox is then ticked to match.
		if (sharedPreference.getBoolean("isSaved", false)) {
			String account = sharedPreference.getString("name", "");
			String password = sharedPreference.getString("password", "");
			if ("".equals(account) && "".equals(account)) {
				;
			} else {
				accountInput.setText(account);
				passwordInput.setText(password);
				rememberBox.setChecked(true);
			}
		}
		closeButton = (ImageButton) loginView.findViewById(R.id.login_close_button);
		closeButton.setOnClickListener(this);
		loginButton = (Button) loginView.findViewById(R.id.login_btn_login);
		loginButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.login_btn_login) {
			// The keyboard is hidden before validation, so any toast below is not covered by it.
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			account = accountInput.getText().toString();
			password = passwordInput.getText().toString();
			if (StringUtil.isEmpty(account)) {
				Toast.makeText(LoginDialog.this,
						this.getString(R.string.please_input_account),
						Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isEmpty(password)) {
				Toast.makeText(LoginDialog.this,
						this.getString(R.string.please_input_password),
						Toast.LENGTH_SHORT).show();
			} else if (NetworkUtil.isNetworkAvailable(this) && !OfflineMode.enabled) {
				// A new task is created on each click because an AsyncTask instance can run only
				// once.
				LoginTask task = new LoginTask(this, account, password);
				task.execute(new String[0]);
			} else {
				ToastHelper.showToast(getString(R.string.nonetoast),1000, false, false);
			}
		} else if (view.getId() == R.id.login_close_button) {
			AppManager.getInstance().finishActivity(this);
		}
	}
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if(keyCode==KeyEvent.KEYCODE_BACK){
				AppManager.getInstance().finishActivity(this);
			}
			// Returns false for every key, so after the back key finishes the activity the event
			// still continues to normal handling.
			return false;
		}

}
