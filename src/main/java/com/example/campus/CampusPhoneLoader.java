/*
 * Downloads the contact listing page in the background. It keeps the text of the ctitle ctitle1
 * div as phoneTitle and the inner HTML of the pbox elements as phoneHtml. viewSwitcher advances
 * before the fetch and steps back after it. Then either a netexception toast is shown, or the
 * WebView and title are filled.
 */
package com.example.campus;

import android.os.AsyncTask;

import com.example.campusapp.util.ToastHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public final class CampusPhoneLoader extends AsyncTask {

	protected final Object doInBackground(Object aobj[]) {
		return getPhoneList();
	}

	protected final void onPostExecute(Object obj) {
		String s = (String) obj;
		campusPhone.viewSwitcher.showPrevious();
		if (s != null) {
			ToastHelper.showToast(campusPhone.getString(R.string.netexception), 1000,
					false, false);
		} else {
			campusPhone.webView.loadDataWithBaseURL(null, campusPhone.phoneHtml,
					"text/html", "utf-8", null);
			campusPhone.titleView.setText(campusPhone.phoneTitle);
		}
	}

	protected final void onPreExecute() {
		campusPhone.viewSwitcher.showNext();
	}

	private String getPhoneList() {
		String s;
		try {
			Document doc = Jsoup.connect("http://my.dlmu.edu.cn/student/lxbm.h")
					.get();
			Elements elements = doc.getElementsByClass("pbox");
			// This attribute selector compares the class attribute as an exact string. A div with
			// these classes in another order, or with extra classes, is not matched, and
			// phoneTitle becomes empty.
			Elements el = doc.select("div[class=ctitle ctitle1]");
			campusPhone.phoneTitle = el.text();
			campusPhone.phoneHtml = elements.html();
			s = null;
		} catch (Exception e) {
			e.printStackTrace();
			s = campusPhone.getString(R.string.netexception);
		}
		return s;
	}

	public CampusPhoneLoader(Campus_Phone obj) {
		super();
		campusPhone = obj;
	}

	final Campus_Phone campusPhone;
}
