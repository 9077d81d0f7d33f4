/*
 * Tests logging in from the settings screen Four through LoginDialog to the StudentInfo record,
 * and logging out again. CampusWeb.student seeds one account with its name and ten record fields.
 * logIn submits that account, then waits in turn for the dialog to finish, the record screen to
 * start and Four's label to show the name. Other tests cover input checks, wrong passwords, an
 * expired session, the stored record reopened with no site content, and the remember box.
 * settings, openLogin and loggedIn are also used by other tests, JokeTest among them.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import campusweb.CampusWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
	static final String ID = "20120001", PASSWORD = "secret", NAME = "张三";
	/**
	 * Ten fields that fill record rows 2 to 11, after the ID and the name.
	 */
	static final String[] RECORD = {"男", "汉族", "1994-05-01", "团员", "信息学院", "计算机", "计1201", "2012", "2012-09-01", "在籍"};

	static Four settings() {
		return Robolectric.buildActivity(Four.class).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static LoginDialog openLogin(Four four) {
		four.findViewById(R.id.msettinglog).performClick();
		return started(four, LoginDialog.class);
	}

	static void submit(LoginDialog dialog, String id, String password, boolean remember) {
		dialog.accountInput.setText(id);
		dialog.passwordInput.setText(password);
		dialog.rememberBox.setChecked(remember);
		// Cleared before each submit, so a later toast read sees this attempt's toast.
		ShadowToast.reset();
		dialog.findViewById(R.id.login_btn_login).performClick();
	}

	/** Logs the seeded student in through the settings page; returns the record screen once it shows. */
	static StudentInfo logIn(Four four, boolean remember) {
		LoginDialog dialog = openLogin(four);
		submit(dialog, ID, PASSWORD, remember);
		// The dialog finishes first, and only then is the StudentInfo it started picked up.
		waitFor(dialog::isFinishing);
		StudentInfo info = started(dialog, StudentInfo.class);
		// Four's label changes to the name only after the login completes, so waiting on it keeps
		// the test in step with the app.
		waitFor(() -> NAME.equals(text(four, R.id.mlogtv)));
		return info;
	}

	static Four loggedIn() {
		CampusWeb.student(ID, PASSWORD, NAME, RECORD);
		Four four = settings();
		logIn(four, false);
		return four;
	}

	static void logOut(StudentInfo info) {
		info.findViewById(R.id.unlogin).performClick();
		// The exit dialog is driven through its exityes and exitno views rather than standard
		// dialog buttons.
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		exit.findViewById(R.id.exityes).performClick();
		waitFor(info::isFinishing);
	}

	static void assertRecord(StudentInfo info) {
		String[] labels = {"学号", "姓名", "性别", "民族", "出生日期", "政治面貌", "系所", "专业", "班级", "年级", "入学日期", "学籍状态"};
		for (int i = 0; i < 12; i++) {
			assertEquals(labels[i], info.labelViews[i].getText().toString());
			// Value row 0 is the ID, row 1 the name, and row i from 2 on shows RECORD[i - 2]; for
			// example, row 6 shows RECORD[4].
			assertEquals(i == 0 ? ID : i == 1 ? NAME : RECORD[i - 2], info.valueViews[i].getText().toString());
		}
	}

	@Test
	public void rightPasswordShowsTheStudentRecordAndTheSettingsPageTheName() {
		CampusWeb.student(ID, PASSWORD, NAME, RECORD);
		Four four = settings();
		StudentInfo info = logIn(four, true);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		waitFor(() -> NAME.equals(info.valueViews[1].getText().toString()));
		assertRecord(info);
	}

	@Test
	public void emptyFieldsWrongPasswordAndNoNetworkGetTheirToasts() {
		CampusWeb.student(ID, PASSWORD, NAME, RECORD);
		LoginDialog dialog = openLogin(settings());
		submit(dialog, "", PASSWORD, false);
		assertEquals("请输入学号", waitForToast());
		submit(dialog, ID, "", false);
		assertEquals("请输入密码", waitForToast());
		submit(dialog, ID, "wrong", false);
		assertEquals("学号或密码错误", waitForToast());
		assertFalse(dialog.isFinishing());
		// After a wrong password the dialog stays open on switcher child 1 and starts no record
		// screen.
		assertEquals(1, dialog.switcher.getDisplayedChild());
		assertNull(shadowOf(dialog).getNextStartedActivity());

		dialog = openLogin(settings());
		// offline() runs after the dialog is open, so the network is gone only at submit time.
		offline();
		submit(dialog, ID, PASSWORD, false);
		assertEquals("没有网络连接", waitForToast());
		assertFalse(dialog.isFinishing());
	}

	@Test
	public void anExpiredSessionOnTheRecordPageIsToldAndNothingIsStored() {
		CampusWeb.student(ID, PASSWORD, NAME, RECORD);
		Four four = settings();
		LoginDialog dialog = openLogin(four);
		submit(dialog, ID, PASSWORD, false);
		waitFor(dialog::isFinishing);
		// Clearing CampusWeb after login but before StudentInfo loads its record makes the record
		// fetch report an expired session, and Four keeps its not-logged-in text.
		CampusWeb.reset();
		StudentInfo info = started(dialog, StudentInfo.class);
		waitFor(() -> ShadowToast.showedToast("身份过期，请重新登录"));
		assertEquals(0, info.switcher.getDisplayedChild());
		assertEquals("未登录", text(four, R.id.mlogtv));
	}

	@Test
	public void loggedInEntryShowsTheStoredRecordUntilLogout() {
		Four four = loggedIn();
		// With CampusWeb cleared, the record shown must come from what the login stored.
		CampusWeb.reset();
		four.findViewById(R.id.msettinglog).performClick();
		StudentInfo stored = started(four, StudentInfo.class);
		assertRecord(stored);

		stored.findViewById(R.id.unlogin).performClick();
		// The no button leaves the record screen open.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exitno).performClick();
		assertFalse(stored.isFinishing());
		logOut(stored);
		assertEquals("未登录", text(four, R.id.mlogtv));
		// After logout the same entry opens LoginDialog again instead of the record.
		openLogin(four);
	}

	@Test
	public void rememberBoxKeepsOrClearsTheAccountForTheNextLogin() {
		CampusWeb.student(ID, PASSWORD, NAME, RECORD);
		Four four = settings();
		logOut(logIn(four, true));
		LoginDialog dialog = openLogin(four);
		assertEquals(ID, dialog.accountInput.getText().toString());
		assertEquals(PASSWORD, dialog.passwordInput.getText().toString());
		assertTrue(dialog.rememberBox.isChecked());

		// Logging in again with the box unchecked must clear the kept account for the next dialog.
		submit(dialog, ID, PASSWORD, false);
		waitFor(dialog::isFinishing);
		StudentInfo info = started(dialog, StudentInfo.class);
		waitFor(() -> NAME.equals(text(four, R.id.mlogtv)));
		logOut(info);
		dialog = openLogin(four);
		assertEquals("", dialog.accountInput.getText().toString());
		assertFalse(dialog.rememberBox.isChecked());
	}
}
