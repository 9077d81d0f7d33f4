/*
 * Shows one of three pages, chosen by the "url" extra: a grouped score list, a list of test
 * arrangements, or a seven-page timetable, each pulled out of an HTML page with Jsoup. initViews
 * builds the chosen page with a loading page behind it in the ViewSwitcher. It then either reuses
 * HTML cached in SharedPrefs (loadState 2) or goes through loadPage for cookies and a network
 * check (loadState 1), and in both cases starts an InfoLoadTask. The static helpers work on the
 * fields of the instance they are given. parseAndCachePage or parseCachedPage fills htmlDoc and
 * the row lists, and showPage must come after them to bind those lists to adapters and switch back
 * from the loading page.
 */
package com.example.campus;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.campus.adapter.PinnedPubtimeAdapter;
import com.example.campus.adapter.ScoreExpandableAdapter;
import com.example.campus.adapter.ViewListPagerAdapter;
import com.example.idmu.manager.AppManager;
import com.example.campusapp.model.StringHolder;
import com.example.idmu.ui.widget.PinnedHeaderListView;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MyInfo extends BaseActivity{
	/**
	 * is it first time to load page,
	 * if it is, the variable 1 means,
	 * it need to retrieve page from net,
	 * if it is 2, that means, just load web page data from shareprefs
	 * */
	int loadState;
	/**
	 * Set by parseAndCachePage or parseCachedPage from rawHtml; parseScores, parseTestArrays and
	 * parseTimetable read it, so it must be set before any of them runs.
	 */
	Document htmlDoc;
	private ViewListPagerAdapter pagerAdapter;
	View timetableView;
	/**
	 * Score page variables
	 * */
	ExpandableListView scoreList;
	/**
	 * One map per score group, with keys "scoreid" and "scoresemester"; the list at the same index
	 * of scoreRows holds that group's course rows, and ScoreExpandableAdapter receives both.
	 */
	List scoreHeaders = new ArrayList();
	List scoreRows = new ArrayList();
	/**
	 * Filled from R.array.mysemester only in the score branch; parseScores hands out one entry per
	 * new group in order, so more groups than entries throws ArrayIndexOutOfBoundsException.
	 */
	String[] semesters;
	int semesterIndex = 0;
	/**
	 * Testarray page variables
	 * */
	ListView testArrayList;
	/**
	 * One map per exam row, keyed testType, kemu, time and where, the same keys showPage passes to
	 * SimpleAdapter.
	 */
	List testArrayRows = new ArrayList();
	
	/**
	 * Timetable page variables
	 * */
	ViewPager timetablePager;
	RadioButton tabMonday;
	RadioButton tabTuesday;
	RadioButton tabWednesday;
	RadioButton tabThursday;
	RadioButton tabFriday;
	/**
	 * columnN holds cell i*8 + N of each of the five timetable rows; showPage binds column1 to
	 * column6 to pages 1 to 6 and column7 to page 0, the Sunday page.
	 */
	List column1Courses = new ArrayList();
	List column2Courses = new ArrayList();
	List column3Courses = new ArrayList();
	List column4Courses = new ArrayList();
	List column5Courses = new ArrayList();
	List column6Courses = new ArrayList();
	List column7Courses = new ArrayList();
	/**
	 * The seven PinnedHeaderListViews in sectionLists order, used as the ViewPager pages.
	 */
	ArrayList pageViews;
	/**
	 * Indexed like Calendar.DAY_OF_WEEK - 1, so 0 is Sunday and 6 is Saturday, both for the pager
	 * position and for the adapters set in showPage.
	 */
	PinnedHeaderListView[] sectionLists;
	ViewSwitcher contentSwitcher;
	TextView titleView;
	Button backButton;
	
	RadioButton tabSaturday;
	RadioButton tabSunday;
	/**
	 * HTML for the current page, taken from SharedPrefs when cached; parseAndCachePage and
	 * parseCachedPage parse it into htmlDoc.
	 */
	String rawHtml;
	String cookies;
	
	/**
	 * Every branch and helper compares this with equals, so a missing "url" extra throws
	 * NullPointerException at the first comparison in initViews.
	 */
	String requestUrl;
	String pageTitle;
	
	private RadioGroup tabGroup;
	
	/**
	 * Builds the page for requestUrl, adding the content view as the switcher's first child and
	 * the loading page as its second; showPage later calls showPrevious to return to the first.
	 */
	@Override
	public final void initViews() {
		setContentView(R.layout.common_list_activity);
		/** get back page data from intent*/
		contentSwitcher = (ViewSwitcher)findViewById(R.id.common_content_viewSwitcher);
		
		Intent backIntent = this.getIntent();
		requestUrl = backIntent.getStringExtra("url");
		pageTitle = backIntent.getStringExtra("title");
		
		/**
		 * check the url that passed by back,
		 * specify what will be deal with
		 * */
		if(requestUrl.equals("http://203.0.113.10/xsqbcjAction.do?actionType=-1")){
			this.semesters = getResources().getStringArray(R.array.mysemester);
			View scoreView = this.getLayoutInflater().inflate(R.layout.chengji, null);
			scoreList = (ExpandableListView)scoreView.findViewById(R.id.mchengjilist);
			contentSwitcher.addView(scoreView);
			contentSwitcher.addView(this.getLayoutInflater().inflate(R.layout.layout_progress_page, null));
			
			titleView = (TextView)findViewById(R.id.common_tv_title);
			// A non-null value means HTML was stored by an earlier successful load, and it is then
			// parsed with no network check, while the null case goes through loadPage.
			if(SharedPrefs.getString(AppManager.getInstance().getContext(), "CHENGJI", "score") != null){
				rawHtml = SharedPrefs.getString(AppManager.getInstance().getContext(), "CHENGJI", "score");
				loadState = 2;
				fetchPage(loadState);
			}else{
				loadState = 1;
				this.loadPage(loadState);
			}
		}else if(requestUrl.equals("http://203.0.113.10/ksApCxAction.do?oper=getKsapXx&temp=1")){
			View testArrayView = this.getLayoutInflater().inflate(R.layout.testarray, null);
			testArrayList = (ListView)testArrayView.findViewById(R.id.mTestArray);
			contentSwitcher.addView(testArrayView);
			contentSwitcher.addView(this.getLayoutInflater().inflate(R.layout.layout_progress_page, null));
			
			titleView = (TextView)findViewById(R.id.common_tv_title);
			if(SharedPrefs.getString(AppManager.getInstance().getContext(), "KAOSHIANPAI", "testarray") != null){
				rawHtml = SharedPrefs.getString(AppManager.getInstance().getContext(), "KAOSHIANPAI", "testarray");
				loadState = 2;
				fetchPage(loadState);
			}else{
				loadState = 1;
				this.loadPage(loadState);
			}
		}else{
			timetableView = this.getLayoutInflater().inflate(R.layout.kebiao, null);
			contentSwitcher.addView(timetableView);
			
			Calendar today = Calendar.getInstance();
			
			timetablePager = (ViewPager)findViewById(R.id.viewpager_content_timetable);
			tabGroup = (RadioGroup)findViewById(R.id.timetable_tab_group);
			tabMonday = (RadioButton)findViewById(R.id.timetable_tab_one);
			tabTuesday = (RadioButton)findViewById(R.id.timetable_tab_two);
			tabWednesday = (RadioButton)findViewById(R.id.timetable_tab_three);
			tabThursday = (RadioButton)findViewById(R.id.timetable_tab_four);
			tabFriday = (RadioButton)findViewById(R.id.timetable_tab_five);
			tabSaturday = (RadioButton)findViewById(R.id.timetable_tab_six);
			tabSunday = (RadioButton)findViewById(R.id.timetable_tab_seven);
			sectionLists = new PinnedHeaderListView[7];
			pageViews = new ArrayList();
			for(int index = 0; index < 7; index++){
				sectionLists[index] = new PinnedHeaderListView(this);
				// A fully transparent cache color hint and divider keep the list backgrounds
				// see-through while scrolling.
				sectionLists[index].setCacheColorHint(Color.argb(0x00, 0x00, 0x00, 0x00));
				sectionLists[index].setDivider(this.getResources().getDrawable(R.color.full_transparent));	
				pageViews.add(sectionLists[index]);
			}
			pagerAdapter = new ViewListPagerAdapter(pageViews);
			timetablePager.setAdapter(pagerAdapter);
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
			// page index; on a Wednesday it is 4, which opens page 3.
			timetablePager.setCurrentItem(today.get(Calendar.DAY_OF_WEEK) - 1);
			//设定Tab的监听事件
			tabGroup.setOnCheckedChangeListener(new TimetableTabListener(this));
			//设定ViewPager的滑动事件监听
			timetablePager.setOnPageChangeListener(new TimetablePageListener(this));
			
			// Clicking today's tab keeps the checked tab in step with the page chosen above; case
			// 0 is Sunday, so each value from 0 to 6 has a case.
			switch(today.get(Calendar.DAY_OF_WEEK) - 1){
				case 1:
					tabMonday.performClick();
					break;
				case 2:
					tabTuesday.performClick();
					break;
				case 3:
					tabWednesday.performClick();
					break;
				case 4:
					tabThursday.performClick();
					break;
				case 5:
					tabFriday.performClick();
					break;
				case 6:
					tabSaturday.performClick();
					break;
				case 0:
					tabSunday.performClick();
					break;
				default:
					break;
			}
			
			// Added after the timetable view, so here too the loading page is the second child.
			contentSwitcher.addView(this.getLayoutInflater().inflate(R.layout.layout_progress_page, null));
			titleView = (TextView)findViewById(R.id.common_tv_title);
			if(SharedPrefs.getString(AppManager.getInstance().getContext(), "KEBIAO", "schedule") != null){
				rawHtml = SharedPrefs.getString(AppManager.getInstance().getContext(), "KEBIAO", "schedule");
				loadState = 2;
				fetchPage(loadState);
			}else{
				loadState = 1;
				this.loadPage(loadState);
			}
		}
		
		
		// Runs after all three branches, so every page gets the same close handler.
		backButton = (Button)findViewById(R.id.common_list_back_btn);
		backButton.setOnClickListener(new MyInfoCloseClick(this));
	}
	
	/**
	 * @param loadState load state
	 * */
	private void loadPage(int loadState){
		cookies = SharedPrefs.getString(AppManager.getInstance().getContext(), "cookies", "infocookies");
		if(NetworkUtil.isNetworkAvailable(this)){
			fetchPage(loadState);
		}else{
			ToastHelper.showToast(getString(R.string.nonetoast), 1000, false, false);
		}
	}
	
	/**
	 * A new InfoLoadTask is created for each call and given loadState, which selects between the
	 * cached and the network path.
	 */
	private void fetchPage(int loadState){
		InfoLoadTask loadTask = new InfoLoadTask(this, loadState); 
    	loadTask.execute();
	}
	
	/**
	 * fetch score data from html dom
	 * */
	final void parseScores(){
		Elements scoreRawData = htmlDoc.getElementsByClass("odd");
		String temp = "";
		int rawRowCount = scoreRawData.size();
		for(int i = 0; i < rawRowCount; i++){
			Elements tableColumns = scoreRawData.get(i).select("td[align=center]");
			if(!(temp.equals(tableColumns.get(0).text()))){
				Map<String, String> tempMap = new HashMap<String, String>();
				tempMap.put("scoreid", tableColumns.get(0).text());
				tempMap.put("scoresemester", semesters[semesterIndex++]);
				temp = tableColumns.get(0).text();
				this.scoreHeaders.add(tempMap);		
			}
		}
		if(this.scoreHeaders.size() != 0){
			for(int i = 0; i < this.scoreHeaders.size(); i++){
				List tempList = new ArrayList();
				for(int j = 0; j < rawRowCount; j++){
					Elements tableColumns = scoreRawData.get(j).select("td[align=center]");
					if(((Map) this.scoreHeaders.get(i)).get("scoreid").toString().equals(tableColumns.get(0).text())){
						Map<String, String> valueMap = new HashMap<String, String>();
						valueMap.put("className", tableColumns.get(2).text() + "[" + tableColumns.get(3).text() + "]");
						valueMap.put("score", tableColumns.get(7).text());
						valueMap.put("jidian", "[" + tableColumns.get(8).text() + "]");
						tempList.add(valueMap);
					}
				}
				this.scoreRows.add(tempList);
			}
		}
	}
	
	/**
	 * fetch test array data from html dom
	 * */
	final void parseTestArrays(){
		Elements testArrayRawData = htmlDoc.getElementsByClass("odd");
		Elements tableHeaders = htmlDoc.getElementsByClass("sortable");
		Elements tempColumns;
		int arrayCount = testArrayRawData.size();
		for(int i = 0; i < arrayCount; i++){
			Map tempMap = new HashMap();
			tempColumns = testArrayRawData.get(i).select("td[align=center]");

			tempMap.put("testType", tempColumns.get(0).text());
			// The text Jsoup yields for &nbsp; becomes a space in the subject and a line break in
			// the time.
			tempMap.put("kemu", tempColumns.get(4).text().replace(Jsoup.parse("&nbsp;").text(), " "));
			tempMap.put("time", tempColumns.get(5).text().replace(Jsoup.parse("&nbsp;").text(), "\n"));
			tempMap.put("where", tempColumns.get(1).text() + " " + tempColumns.get(2).text()
							+ " " + tempColumns.get(3).text() + " "+ tableHeaders.get(6).text()
							+ tempColumns.get(6).text());
			this.testArrayRows.add(tempMap);
		}
	}
	/**
	 * get timetable data from elements
	 * */
	final void parseTimetable(){
		Elements coursesData = htmlDoc.select("td[rowspan=2]");
		StringHolder holder;
		for(int i = 0; i < 5; i++){
			holder = new StringHolder();
			// The pubtime text of each entry is always the row's label cell, i*8 + 0.
			holder.setTitle(coursesData.get(i*8 + 7).text().replace(Jsoup.parse("&nbsp;").text(), "\n"));
			holder.setPubtime(coursesData.get(i*8 + 0).text());
			this.column7Courses.add(holder);
		}
		for(int i = 0; i < 5; i++){
			holder = new StringHolder();
			holder.setTitle(coursesData.get(i*8 + 1).text().replace(Jsoup.parse("&nbsp;").text(), "\n"));
			holder.setPubtime(coursesData.get(i*8 + 0).text());
			this.column1Courses.add(holder);
		}
		for(int i = 0; i < 5; i++){
			holder = new StringHolder();
			holder.setTitle(coursesData.get(i*8 + 2).text().replace(Jsoup.parse("&nbsp;").text(), "\n"));
			holder.setPubtime(coursesData.get(i*8 + 0).text());
			this.column2Courses.add(holder);
		}
		for(int i = 0; i < 5; i++){
			holder = new StringHolder();
			holder.setTitle(coursesData.get(i*8 + 3).text().replace(Jsoup.parse("&nbsp;").text(), "\n"));
			holder.setPubtime(coursesData.get(i*8 + 0).text());
			this.column3Courses.add(holder);
		}
		for(int i = 0; i < 5; i++){
			holder = new StringHolder();
			holder.setTitle(coursesData.get(i*8 + 4).text().replace(Jsoup.parse("&nbsp;").text(), "\n"));
			holder.setPubtime(coursesData.get(i*8 + 0).text());
			this.column4Courses.add(holder);
		}
		for(int i = 0; i < 5; i++){
			holder = new StringHolder();
			holder.setTitle(coursesData.get(i*8 + 5).text().replace(Jsoup.parse("&nbsp;").text(), "\n"));
			holder.setPubtime(coursesData.get(i*8 + 0).text());
			this.column5Courses.add(holder);
		}
		for(int i = 0; i < 5; i++){
			holder = new StringHolder();
			holder.setTitle(coursesData.get(i*8 + 6).text().replace(Jsoup.parse("&nbsp;").text(), "\n"));
			holder.setPubtime(coursesData.get(i*8 + 0).text());
			this.column6Courses.add(holder);
		}
	}
	
	/**
	 * parse the page fetched from net and cache it,
	 * returns the session expired message when the page title does not match
	 * */
	static String parseAndCachePage(MyInfo info){
		info.htmlDoc = Jsoup.parse(info.rawHtml);
		if(info.requestUrl.equals("http://203.0.113.10/xsqbcjAction.do?actionType=-1")){
			if(!info.htmlDoc.title().equals(info.getString(R.string.xueshengchengjibiao))){
				return info.getString(R.string.shenfenguoqi);
			}
			SharedPrefs.putString(AppManager.getInstance().getContext(), "CHENGJI", "score", info.rawHtml);
			info.parseScores();
		}else if(info.requestUrl.equals("http://203.0.113.10/ksApCxAction.do?oper=getKsapXx&temp=1")){
			if(!info.htmlDoc.title().equals(info.getString(R.string.kaoshianpaixinxichaxun))){
				return info.getString(R.string.shenfenguoqi);
			}
			SharedPrefs.putString(AppManager.getInstance().getContext(), "KAOSHIANPAI", "testarray", info.rawHtml);
			info.parseTestArrays();
		}else if(info.requestUrl.equals("http://203.0.113.10/xskbAction.do?actionType=1")){
			if(!info.htmlDoc.title().equals(info.getString(R.string.benxueqikebiao))){
				return info.getString(R.string.shenfenguoqi);
			}
			SharedPrefs.putString(AppManager.getInstance().getContext(), "KEBIAO", "schedule", info.rawHtml);
			info.parseTimetable();
		}
		return null;
	}
	
	/**
	 * parse the page loaded from shareprefs
	 * */
	static void parseCachedPage(MyInfo info){
		if(info.requestUrl.equals("http://203.0.113.10/xsqbcjAction.do?actionType=-1")){
			info.htmlDoc = Jsoup.parse(info.rawHtml);
			info.parseScores();
		}else if(info.requestUrl.equals("http://203.0.113.10/ksApCxAction.do?oper=getKsapXx&temp=1")){
			info.htmlDoc = Jsoup.parse(info.rawHtml);
			info.parseTestArrays();
		}else if(info.requestUrl.equals("http://203.0.113.10/xskbAction.do?actionType=1")){
			info.htmlDoc = Jsoup.parse(info.rawHtml);
			info.parseTimetable();
		}
	}
	
	/**
	 * bind the parsed data to the lists and leave the loading page
	 * */
	static void showPage(MyInfo info){
		if(info.requestUrl.equals("http://203.0.113.10/xsqbcjAction.do?actionType=-1")){
			ScoreExpandableAdapter scoreAdapter = new ScoreExpandableAdapter(info.scoreHeaders, info.scoreRows, info, info.getLayoutInflater());
			info.scoreList.setAdapter(scoreAdapter);
		}else if(info.requestUrl.equals("http://203.0.113.10/ksApCxAction.do?oper=getKsapXx&temp=1")){
			if(info.testArrayRows.size() != 0){
				SimpleAdapter testArrayAdapter = new SimpleAdapter(info, info.testArrayRows, R.layout.testarray_item,
						new String[]{"testType", "kemu", "time", "where"},
						new int[]{R.id.mtestType, R.id.mtestkemu, R.id.mtestime, R.id.mtestwhere});
				info.testArrayList.setAdapter(testArrayAdapter);
			}else{
				ToastHelper.showToast("您还没有考试安排，但是记得要自习哦", 1000, true, false);
			}
		}else if(info.requestUrl.equals("http://203.0.113.10/xskbAction.do?actionType=1")){
			PinnedPubtimeAdapter sundayAdapter = new PinnedPubtimeAdapter(info.getLayoutInflater(), info.column7Courses);
			// Page 0 is Sunday, so it takes column7.
			info.sectionLists[0].setAdapter(sundayAdapter);
			info.sectionLists[0].setOnScrollListener(sundayAdapter);
			info.sectionLists[0].setHeaderView(info.getLayoutInflater().inflate(R.layout.newslist_section, info.sectionLists[0], false));
			PinnedPubtimeAdapter mondayAdapter = new PinnedPubtimeAdapter(info.getLayoutInflater(), info.column1Courses);
			info.sectionLists[1].setAdapter(mondayAdapter);
			info.sectionLists[1].setOnScrollListener(mondayAdapter);
			info.sectionLists[1].setHeaderView(info.getLayoutInflater().inflate(R.layout.newslist_section, info.sectionLists[1], false));
			PinnedPubtimeAdapter tuesdayAdapter = new PinnedPubtimeAdapter(info.getLayoutInflater(), info.column2Courses);
			info.sectionLists[2].setAdapter(tuesdayAdapter);
			info.sectionLists[2].setOnScrollListener(tuesdayAdapter);
			info.sectionLists[2].setHeaderView(info.getLayoutInflater().inflate(R.layout.newslist_section, info.sectionLists[2], false));
			PinnedPubtimeAdapter wednesdayAdapter = new PinnedPubtimeAdapter(info.getLayoutInflater(), info.column3Courses);
			info.sectionLists[3].setAdapter(wednesdayAdapter);
			info.sectionLists[3].setOnScrollListener(wednesdayAdapter);
			info.sectionLists[3].setHeaderView(info.getLayoutInflater().inflate(R.layout.newslist_section, info.sectionLists[3], false));
			PinnedPubtimeAdapter thursdayAdapter = new PinnedPubtimeAdapter(info.getLayoutInflater(), info.column4Courses);
			info.sectionLists[4].setAdapter(thursdayAdapter);
			info.sectionLists[4].setOnScrollListener(thursdayAdapter);
			info.sectionLists[4].setHeaderView(info.getLayoutInflater().inflate(R.layout.newslist_section, info.sectionLists[4], false));
			PinnedPubtimeAdapter fridayAdapter = new PinnedPubtimeAdapter(info.getLayoutInflater(), info.column5Courses);
			info.sectionLists[5].setAdapter(fridayAdapter);
			info.sectionLists[5].setOnScrollListener(fridayAdapter);
			info.sectionLists[5].setHeaderView(info.getLayoutInflater().inflate(R.layout.newslist_section, info.sectionLists[5], false));
			PinnedPubtimeAdapter saturdayAdapter = new PinnedPubtimeAdapter(info.getLayoutInflater(), info.column6Courses);
			info.sectionLists[6].setAdapter(saturdayAdapter);
			info.sectionLists[6].setOnScrollListener(saturdayAdapter);
			info.sectionLists[6].setHeaderView(info.getLayoutInflater().inflate(R.layout.newslist_section, info.sectionLists[6], false));
		}
		info.titleView.setText(info.pageTitle);
		info.contentSwitcher.showPrevious();
	}
}
