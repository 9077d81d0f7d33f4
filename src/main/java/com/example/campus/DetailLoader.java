/*
 * Fetches a detail page with Jsoup in the background and shows its extracted HTML in
 * DetailContent's WebView. onPreExecute switches to the progress view, and doInBackground writes
 * detailHtml on the activity. onPostExecute switches back, then either loads the HTML or, on
 * error, toasts the message and only sets the title.
 */
package com.example.campus;

import android.os.AsyncTask;

import com.example.campusapp.util.ToastHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public final class DetailLoader extends AsyncTask
{
  final DetailContent activity;

  public DetailLoader(DetailContent content)
  {
    this.activity = content;
  }

  /**
   * Returns null on success. Any exception yields the netexception message, and detailHtml is not
   * set.
   */
  private String fetchHtml()
  {
    String result;
    try
    {
      Document document = Jsoup.connect("http://my.dlmu.edu.cn" + this.activity.detailUrl).get();
      // The guizhangzhidu type takes every p element, while other types take elements of class
      // pbox; html() joins their inner HTML.
      Elements elements = this.activity.detailType.equals(this.activity.getString(R.string.guizhangzhidu)) ? document.select("p") : document.getElementsByClass("pbox");
      this.activity.detailHtml = elements.html();
      result = null;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      result = this.activity.getString(R.string.netexception);
    }
    return result;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return fetchHtml();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    String str = (String)result;
    if (str != null)
    {
      ToastHelper.showToast(str, 1000, false, false);
      // Both branches undo onPreExecute's showNext before anything else.
      this.activity.viewSwitcher.showPrevious();
      this.activity.titleView.setText(this.activity.detailTitle);
      return;
    }
    this.activity.viewSwitcher.showPrevious();
    this.activity.webView.loadDataWithBaseURL(null, this.activity.detailHtml, "text/html", "utf-8", null);
    this.activity.titleView.setText(this.activity.detailTitle);
  }

  @Override
  protected final void onPreExecute()
  {
    this.activity.viewSwitcher.showNext();
  }
}
