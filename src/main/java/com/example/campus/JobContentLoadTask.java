package com.example.campus;

import android.os.AsyncTask;
import android.util.Log;

import com.example.campusapp.util.ToastHelper;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

/**
 * Loads a job page off the main thread, shows its "cov" content in webView and sets the title.
 */
public final class JobContentLoadTask extends AsyncTask {
	public JobContentLoadTask(JobContent paramJobContent) {
		this.activity = paramJobContent;
	}

	private String loadContent() {
		try {
			String str = "http://jobs.campus.example/" + this.activity.url;
			Elements localElements = Jsoup.connect(str).get()
					.getElementsByClass("cov");
			// Joins the HTML of every cov element. On IOException, detailText keeps its previous
			// value and the task returns the error message.
			this.activity.detailText = localElements.html();
			Log.i("content", this.activity.detailText);
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			return this.activity.getString(R.string.netexception);
		}
		// Null on success; onPostExecute reads detailText.
		return null;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadContent();
	}

	protected final void onPostExecute(Object paramObject) {
		if (paramObject != null) {
			ToastHelper.showToast((String) paramObject, 1000, false, false);
		}
		this.activity.viewSwitcher.showPrevious();
		this.activity.webView.loadDataWithBaseURL(null,
				this.activity.detailText, "text/html", "utf-8", null);
		this.activity.titleView.setText(this.activity.title);
	}

	protected final void onPreExecute() {
		// The progress page shows until onPostExecute calls showPrevious.
		this.activity.viewSwitcher.showNext();
	}
	
	final JobContent activity;
}
