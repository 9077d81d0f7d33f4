/*
 * Opens MyInfo through Four's score, exam and timetable entries, with data seeded in CampusWeb. It
 * checks how scores group into terms, the login and network checks, the exam cache that lasts
 * until logout, the error toasts, and how the timetable pager and day tabs stay in step. open
 * resets toasts before the click so that the wait only reacts to a toast raised by this open. Its
 * wait ends on either outcome, a toast or a filled-in title, so callers can assert on success or
 * on failure.
 */
package com.example.campus;

import static com.example.campus.LoginTest.ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import campusweb.CampusWeb;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyInfoTest extends AppTestBase {
	static MyInfo open(Four four, int entry) {
		ShadowToast.reset();
		four.findViewById(entry).performClick();
		MyInfo info = started(four, MyInfo.class);
		waitFor(() -> ShadowToast.getLatestToast() != null || info.titleView.getText().length() > 0);
		return info;
	}

	static TextView view(View row, int id) {
		return (TextView) row.findViewById(id);
	}

	@Test
	public void scoresAreGroupedByTermWithFailingScoresInRed() {
		// Two terms with two rows each. A child row shows the course with the fourth argument in
		// brackets, and the score with the sixth argument in brackets. For example, "59" and "0"
		// give "59[0]", and only that score turns red.
		CampusWeb.score(ID, "2012-2013-1", "高等数学", "5", "59", "0");
		CampusWeb.score(ID, "2012-2013-1", "大学英语", "4", "88", "3.8");
		CampusWeb.score(ID, "2012-2013-2", "线性代数", "3", "75", "2.5");
		CampusWeb.score(ID, "2012-2013-2", "体育", "1", "缺考", "0");
		MyInfo info = open(LoginTest.loggedIn(), R.id.myscore);
		assertEquals("我的成绩", info.titleView.getText().toString());
		ExpandableListAdapter a = info.scoreList.getExpandableListAdapter();
		assertEquals(2, a.getGroupCount());
		// Group 1 is the second term, "2012-2013-2", and its header shows it as 大一下学期.
		assertEquals("大一下学期", view(a.getGroupView(1, false, null, null), R.id.msemester).getText().toString());
		assertEquals("2012-2013-2", view(a.getGroupView(1, false, null, null), R.id.mscoretype).getText().toString());
		assertEquals(2, a.getChildrenCount(0));
		TextView fail = view(a.getChildView(0, 0, false, null, null), R.id.chengji);
		TextView pass = view(a.getChildView(0, 1, false, null, null), R.id.chengji);
		assertEquals("高等数学[5]", view(a.getChildView(0, 0, false, null, null), R.id.kemu).getText().toString());
		assertEquals("59[0]", fail.getText().toString());
		assertEquals(info.getResources().getColor(R.color.red), fail.getCurrentTextColor());
		assertEquals("88[3.8]", pass.getText().toString());
		assertTrue(pass.getCurrentTextColor() != fail.getCurrentTextColor());
		// A non-numeric score is still shown with its bracketed value: it is child 1 of group 1,
		// giving "缺考[0]".
		assertEquals("缺考[0]", view(a.getChildView(1, 1, false, null, null), R.id.chengji).getText().toString());
	}

	@Test
	public void eachEntryNeedsALoginAndANetwork() {
		Four four = LoginTest.settings();
		// Without a login, every entry only toasts and starts no activity.
		for (int entry : new int[] {R.id.myscore, R.id.mytest, R.id.myclass}) {
			ShadowToast.reset();
			four.findViewById(entry).performClick();
			assertEquals("请先登录", waitForToast());
			assertNull(shadowOf(four).getNextStartedActivity());
		}
		four = LoginTest.loggedIn();
		// The student is logged in but offline, so the score entry toasts that there is no
		// network.
		offline();
		open(four, R.id.myscore);
		assertEquals("没有网络连接", waitForToast());
	}

	@Test
	public void examsAreFetchedOnceThenReadFromTheCacheUntilLogout() {
		CampusWeb.exam(ID, "期末", "高等数学", "2013-01-10 08:00", "西山 教学楼 101", "12");
		Four four = LoginTest.loggedIn();
		// CampusWeb is reset after each open, so the second pass can only succeed by reading the
		// exam that the first pass cached.
		for (int open = 0; open < 2; open++) {
			assertEquals("西山 教学楼 101 座位号12", exam(open(four, R.id.mytest), R.id.mtestwhere));
			CampusWeb.reset();
		}
		four.findViewById(R.id.msettinglog).performClick();
		// After logging out, the student is re-seeded with a different exam, and logging in again
		// shows that exam, so logout dropped the cached one.
		LoginTest.logOut(started(four, StudentInfo.class));
		CampusWeb.student(ID, LoginTest.PASSWORD, LoginTest.NAME, LoginTest.RECORD);
		CampusWeb.exam(ID, "补考", "线性代数", "2013-03-01 08:00", "西山 教学楼 102", "3");
		LoginTest.logIn(four, false);
		assertEquals("线性代数", exam(open(four, R.id.mytest), R.id.mtestkemu));
	}

	/**
	 * Asserts that the exam list has exactly one row and returns the text of the given view in
	 * that row.
	 */
	static String exam(MyInfo info, int id) {
		ListAdapter a = info.testArrayList.getAdapter();
		assertEquals(1, a.getCount());
		return view(a.getView(0, null, info.testArrayList), id).getText().toString();
	}

	@Test
	public void noExamsAndAnExpiredSessionGetTheirToasts() {
		Four four = LoginTest.loggedIn();
		open(four, R.id.mytest);
		assertEquals("您还没有考试安排，但是记得要自习哦", waitForToast());
		// Resetting CampusWeb ends the session for the next requests, so scores and timetable both
		// report it as expired and the switcher stays on child 0.
		CampusWeb.reset();
		for (int entry : new int[] {R.id.myscore, R.id.myclass}) {
			MyInfo info = open(four, entry);
			assertEquals("身份过期，请重新登录", waitForToast());
			assertEquals(0, info.contentSwitcher.getDisplayedChild());
		}
	}

	@Test
	public void timetableOpensOnTodayAndItsTabsAndPagerMoveEachOther() {
		CampusWeb.timetableRow(ID, "第1大节", "高等数学", "大学英语", "", "", "", "", "体育");
		MyInfo info = open(LoginTest.loggedIn(), R.id.myclass);
		assertEquals(7, info.timetablePager.getAdapter().getCount());
		// DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives a pager index with Sunday at 0; a
		// Wednesday, which is 4, gives 3.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		assertEquals(today, info.timetablePager.getCurrentItem());
		// The tab ids are listed from Sunday to match pager order, so tabs[today] is the tab that
		// should start checked.
		int[] tabs = {R.id.timetable_tab_seven, R.id.timetable_tab_one, R.id.timetable_tab_two, R.id.timetable_tab_three,
				R.id.timetable_tab_four, R.id.timetable_tab_five, R.id.timetable_tab_six};
		assertEquals(tabs[today], ((RadioGroup) info.findViewById(R.id.timetable_tab_group)).getCheckedRadioButtonId());

		info.findViewById(R.id.timetable_tab_one).performClick();
		assertEquals(1, info.timetablePager.getCurrentItem());
		info.timetablePager.setCurrentItem(0);
		assertTrue(info.tabSunday.isChecked());
		// The seeded row's first day column appears on page 1, Monday, as its first entry, with
		// the section name shown in the time field.
		View monday = info.sectionLists[1].getAdapter().getView(0, null, info.sectionLists[1]);
		assertEquals("高等数学", view(monday, R.id.mpinlisttitle).getText().toString());
		assertEquals("第1大节", view(monday, R.id.mpinlistpubtime).getText().toString());
	}
}
