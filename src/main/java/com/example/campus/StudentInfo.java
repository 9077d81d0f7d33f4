/*
 * Shows twelve student info labels with their values, taken from the SharedPrefs cache when the
 * intent marks the user as logged in, and otherwise left to a StudentInfoLoader. parseInfo turns
 * the pageHtml field into the labels and values arrays by fixed positions in the page.
 * clearLoginData resets the login flag and the cached info, score, exam and schedule entries, and
 * showExitDialog builds the custom logout confirmation.
 */
package com.example.campus;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class StudentInfo extends BaseActivity {
	ViewSwitcher switcher;
	private int[] labelIds;
	private int[] valueIds;
	TextView[] labelViews;
	TextView[] valueViews;
	private boolean isLogined;
	private View baseInfoView;
	private Button backButton;
	private Button unloginButton;
	String pageHtml;
	String[] labels;
	String[] values;
	String infoCookies;
	AlertDialog exitDialog;

	// Clears the stored login state and the cached student data
	static void clearLoginData() {
		SharedPrefs.putBoolean(AppManager.getInstance().currentActivity(),
				"isLogined", "Logined", false);
		SharedPrefs.putStringArray(
				AppManager.getInstance().currentActivity(), "info", null);
		SharedPrefs.putStringArray(
				AppManager.getInstance().currentActivity(),
				"infovalua", null);
		SharedPrefs.putString(AppManager.getInstance().currentActivity(),
				"CHENGJI", "score", null);
		SharedPrefs.putString(AppManager.getInstance().currentActivity(),
				"KAOSHIANPAI", "testarray", null);
		SharedPrefs.putString(AppManager.getInstance().currentActivity(),
				"KEBIAO", "schedule", null);
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.student_info);
		switcher = (ViewSwitcher) findViewById(R.id.minfovs);
		baseInfoView = getLayoutInflater().inflate(R.layout.baseinfo, null);
		// Add order fixes the child indexes: 0 is the info page and 1 the progress page.
		switcher.addView(baseInfoView);
		switcher.addView(getLayoutInflater().inflate(
				R.layout.layout_progress_page, null));
		// The two id arrays pair by index, so labelIds[i] and valueIds[i] form one row; each needs
		// 12 entries for the loops below.
		labelIds = new int[] { R.id.minfotv1, R.id.minfotv2, R.id.minfotv3,
				R.id.minfotv4, R.id.minfotv5, R.id.minfotv6, R.id.minfotv7,
				R.id.minfotv8, R.id.minfotv9, R.id.minfotv10, R.id.minfotv11,
				R.id.minfotv12 };
		valueIds = new int[] { R.id.minfovalua1, R.id.minfovalua2,
				R.id.minfovalua3, R.id.minfovalua4, R.id.minfovalua5,
				R.id.minfovalua6, R.id.minfovalua7, R.id.minfovalua8,
				R.id.minfovalua9, R.id.minfovalua10, R.id.minfovalua11,
				R.id.minfovalua12 };
		labelViews = new TextView[12];
		valueViews = new TextView[12];
		for (int i = 0; i < 12; i++) {
			labelViews[i] = (TextView) baseInfoView.findViewById(labelIds[i]);
			valueViews[i] = (TextView) baseInfoView.findViewById(valueIds[i]);
		}
		backButton = (Button) findViewById(R.id.stu_back_btn);
		unloginButton = (Button) baseInfoView.findViewById(R.id.unlogin);
		backButton.setOnClickListener(new StudentInfoCloseClick(this));
		unloginButton.setOnClickListener(new StudentInfoUnloginClick(this));
		infoCookies = SharedPrefs
				.getString(
						AppManager.getInstance().currentActivity(),
						"cookies",
						"infocookies");
		// A missing extra counts as not logged in, so the page gets loaded.
		isLogined = getIntent().getBooleanExtra("isLogined", false);
		if (!isLogined) {
			StudentInfoLoader loadTask = new StudentInfoLoader(this);
			loadTask.execute(new String[0]);
		} else {
			// On the cached path, a null array or one shorter than 12 makes the loop below throw.
			labels = SharedPrefs.getStringArray(
					AppManager.getInstance().currentActivity(),
					"info");
			values = SharedPrefs.getStringArray(
					AppManager.getInstance().currentActivity(),
					"infovalua");
			for (int i = 0; i < 12; i++) {
				labelViews[i].setText(labels[i]);
				valueViews[i].setText(values[i]);
			}
		}

	}

	public final void parseInfo() {
		// pageHtml must be set before this runs.
		Document doc = Jsoup.parse(pageHtml);
		Elements elearray = doc.getElementsByClass("fieldName");
		// Labels 0 and 1 pair with cells 0 and 1, but every later label pairs with the cell one
		// lower, e.g. fieldName 26 with cell 25.
		Elements infoarray = doc.select("td[width=275]");
		// labels and values of the twelve fields shown on the page
		labels = new String[] {
				elearray.get(0).text(),
				elearray.get(1).text(),
				elearray.get(7).text(),
				elearray.get(26).text(),
				elearray.get(27).text(),
				elearray.get(29).text(),
				elearray.get(30).text(),
				elearray.get(38).text(),
				elearray.get(43).text(),
				elearray.get(8).text(),
				elearray.get(13).text(),
				elearray.get(15).text(),
		};
		// A page with fewer elements than the highest index used (43 labels, 42 cells) throws
		// IndexOutOfBoundsException.
		values = new String[] {
				infoarray.get(0).text(),
				infoarray.get(1).text(),
				infoarray.get(6).text(),
				infoarray.get(25).text(),
				infoarray.get(26).text(),
				infoarray.get(28).text(),
				infoarray.get(29).text(),
				infoarray.get(37).text(),
				infoarray.get(42).text(),
				infoarray.get(7).text(),
				infoarray.get(12).text(),
				infoarray.get(14).text(),
		};

	}

	public final void showExitDialog() {
		// show() comes first, because the AlertDialog installs its own content on show and would
		// replace a layout set earlier.
		exitDialog = new AlertDialog.Builder(StudentInfo.this).create();
		exitDialog.show();
		exitDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT,android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		exitDialog.getWindow().setContentView(R.layout.exit_dialog);
		Button exityes = (Button) exitDialog.findViewById(R.id.exityes);
		Button exitno = (Button) exitDialog.findViewById(R.id.exitno);
		// The dialog is kept in the package-visible exitDialog field, which other classes in the
		// package can reach.
		exityes.setOnClickListener(new StudentInfoLogoutClick(this));
		exitno.setOnClickListener(new StudentInfoCancelClick(this));
	}


}
