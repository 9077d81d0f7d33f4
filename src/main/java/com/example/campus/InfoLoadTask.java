/*
 * Loads the student info page for MyInfo off the main thread. Mode 1 fetches the page over HTTP
 * with the stored session cookie and parses it; mode 2 parses the cached copy again. onPreExecute
 * flips contentSwitcher forward to the loading view. onPostExecute shows the page, or, when given
 * an error string, toasts it and flips the switcher back.
 */
package com.example.campus;

import android.os.AsyncTask;

import com.example.campusapp.util.ToastHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class InfoLoadTask extends AsyncTask {


	final MyInfo myInfo;
	int mode;
	public InfoLoadTask(MyInfo myInfo, int mode){
		this.myInfo=myInfo;
		this.mode=mode;
	}
	
	private String fetchInfo(){
		// Any mode other than 1 or 2 skips both branches and returns null, which onPostExecute
		// treats as success.
		if(mode==1){
			try {
				HttpGet httpGet = new HttpGet(myInfo.requestUrl);
				httpGet.addHeader("Cookie", "JSESSIONID=" + myInfo.cookies);
				DefaultHttpClient client = new DefaultHttpClient();
				
				HttpResponse response = client.execute(httpGet);
				StringBuffer str = new StringBuffer();
				String html = null;
				final InputStream in = response.getEntity().getContent();
				BufferedReader read = new BufferedReader(
						new InputStreamReader(in, "GBK"));
				while ((html = read.readLine()) != null) {
					str.append(html);
				}
				myInfo.rawHtml = str.toString();
			} catch (Exception e) {
				e.printStackTrace();
				// Returning the netexception string makes onPostExecute toast it and flip the
				// switcher back.
				return myInfo.getString(R.string.netexception);
			}
			// The value from parseAndCachePage goes to onPostExecute unchanged; null shows the
			// page, and anything else is toasted as an error.
			return MyInfo.parseAndCachePage(myInfo);
		}else if(mode==2){
			MyInfo.parseCachedPage(myInfo);
		}
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return fetchInfo();
	}

	@Override
	protected void onPostExecute(Object result) {
		String s = (String) result;
		if (s != null) {
			ToastHelper.showToast(s, 1000, false, false);
			myInfo.contentSwitcher.showPrevious();
		}else{
			MyInfo.showPage(myInfo);
		}
	}

	@Override
	protected void onPreExecute() {
		myInfo.contentSwitcher.showNext();
	}

}
