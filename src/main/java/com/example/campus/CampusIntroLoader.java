/*
 * Fetches the HTML of Campus_intro's picUri page off the UI thread and shows it in the activity's
 * WebView. onPreExecute moves viewSwitcher to its next child. onPostExecute always moves it back,
 * then either toasts the netexception message or loads introHtml and sets picTitle as the title.
 */
package com.example.campus;

import android.os.AsyncTask;

import com.example.campusapp.util.ToastHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public final class CampusIntroLoader extends AsyncTask {

	protected final Object doInBackground(Object aobj[]) {
		return getNewsContent();
	}

	protected final void onPostExecute(Object obj) {
		String s = (String) obj;
		campusIntro.viewSwitcher.showPrevious();
		if (s != null) {
			ToastHelper.showToast(campusIntro.getString(R.string.netexception), 1000,
					false, false);
		} else {
			campusIntro.webView.loadDataWithBaseURL(null, campusIntro.introHtml,
					"text/html", "utf-8", null);
			campusIntro.titleView.setText(campusIntro.picTitle);
		}
	}

	protected final void onPreExecute() {
		campusIntro.viewSwitcher.showNext();
	}

	/**
	 * Returns null on success and the netexception string on any exception, including a null
	 * picUri reaching equals. introHtml is only assigned when the fetch and parse succeed, so a
	 * failure leaves its earlier value.
	 */
	private String getNewsContent() {
		String s;
		try {
			// The school introduction page keeps its text in a different container than news pages.
			if (campusIntro.picUri.equals("http://www.dlmu.edu.cn/html/hdgk/xxjj/")) {
				Document doc = Jsoup.connect(campusIntro.picUri).get();
				Elements elements = doc.getElementsByClass("page_content");
				campusIntro.introHtml = elements.html();
			} else {
				Document doc = Jsoup.connect(campusIntro.picUri).get();
				Elements elements = doc.getElementsByClass("show_news_content");
				campusIntro.introHtml = elements.html();
			}
			s = null;
		} catch (Exception e) {
			e.printStackTrace();
			s = campusIntro.getString(R.string.netexception);
		}
		return s;
	}

	public CampusIntroLoader(Campus_intro obj) {
		super();
		campusIntro = obj;
	}

	final Campus_intro campusIntro;
}
