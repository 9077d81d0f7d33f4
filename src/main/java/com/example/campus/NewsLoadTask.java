/*
 * Downloads a news page with Jsoup, cuts out the article HTML and shows it in News_content's
 * WebView. The part taken depends on formWhere: the "tr" element at index 90 for "news", or the
 * second element with class "content" for "campus_rss".
 */
package com.example.campus;

import android.os.AsyncTask;

import com.example.campusapp.util.ToastHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public final class NewsLoadTask extends AsyncTask {

	final News_content newsContent;
	public NewsLoadTask(News_content newsContent){
		this.newsContent=newsContent;
	};
	
	private String fetchContent(){
		try {
			// 使用jsoup获得java对象
			Document doc = Jsoup.connect(newsContent.contentUrl).timeout(5000).get();
			if (newsContent.formWhere.equals("news")) {
				Elements elements = doc.select("tr");
				newsContent.contentHtml = elements.get(90).html();
			} else if (newsContent.formWhere.equals("campus_rss")) {
				Elements elements = doc.getElementsByClass("content");
				newsContent.contentHtml = elements.get(1).html();
			}
		} catch (Exception e) {
			// A network error, or a page without the expected rows.
			e.printStackTrace();
			return newsContent.getString(R.string.netexception);
		}
		// A null return means success. An unknown formWhere also returns null and leaves
		// contentHtml untouched.
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return fetchContent();
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result != null) {
			ToastHelper.showToast((String) result, 1000, false, false);
		}
		newsContent.viewSwitcher.showPrevious(); // 取消progressbar
		// Runs even after an error, so the WebView loads whatever contentHtml already holds.
		newsContent.webView.loadDataWithBaseURL(null, newsContent.contentHtml, "text/html", "utf-8", null);
		newsContent.titleView.setText(newsContent.newsTitle);
	}

	@Override
	protected void onPreExecute() {
		newsContent.viewSwitcher.showNext();
	}

}
