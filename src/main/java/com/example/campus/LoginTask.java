/*
 * Logs a student in by posting the id and password as a form, through LoginDialog's shared
 * httpClient so that its cookie store keeps the session. The title of the returned page decides
 * success. On success, onPostExecute saves the login, stores the first cookie value under
 * "infocookies" in the "cookies" prefs, opens StudentInfo and closes the dialog; otherwise it
 * brings the form back. The switcher moves back in onPreExecute and forward again on failure, so
 * the two calls must stay paired.
 */
package com.example.campus;

import android.content.Intent;
import android.os.AsyncTask;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class LoginTask extends AsyncTask {

	String studentId,password;
	final LoginDialog dialog;
	
	public LoginTask(LoginDialog loginDialog, String studentId, String password){
		dialog=loginDialog;
		this.studentId=studentId;
		this.password=password;
	}
	 
	private String login(){
		HttpPost httpRequest=new HttpPost("http://203.0.113.10/loginAction.do");
		// A fresh list replaces any earlier parameters, so a retry never sends the fields twice.
		dialog.loginParams=new ArrayList<NameValuePair>();
		dialog.loginParams.add(new BasicNameValuePair("mm",password));
		dialog.loginParams.add(new BasicNameValuePair("zjh", studentId));
		try{
			httpRequest.setEntity(new UrlEncodedFormEntity(dialog.loginParams, HTTP.UTF_8));						
			// The response is kept on the dialog, alongside the cookies and HTML taken from it
			// below.
			dialog.response=dialog.httpClient.execute(httpRequest);
			if(dialog.response.getStatusLine().getStatusCode()==200){
				// Cookies are read from the client's store right after a 200 response, before the
				// body is consumed.
				dialog.cookies=((AbstractHttpClient) dialog.httpClient).getCookieStore().getCookies();
				String html="";
				StringBuffer str=new StringBuffer();
				final InputStream in=dialog.response.getEntity().getContent();
				// The body is decoded as GB2312 and joined without line breaks before Jsoup parses
				// it.
				BufferedReader read=new BufferedReader(new InputStreamReader(in, "GB2312"));
				while((html=read.readLine())!=null){
					str.append(html);
				}
				dialog.responseHtml = str.toString();
				Document doc=Jsoup.parse(dialog.responseHtml);
				String responseStr=doc.title();
				// Any 200 page whose title differs from the xuefenzonghejiaowu string counts as a
				// wrong password, including unrelated error pages.
				if(responseStr.equals(dialog.getString(R.string.xuefenzonghejiaowu))){
					return dialog.getString(R.string.login_success);
				}else{
					return dialog.getString(R.string.passward_error);
				}
			}
			else{
				// A non-200 status returns null rather than a message string.
				return null;
			}
		}catch(Exception e){
			e.printStackTrace();
			// Any exception, from form encoding to network or decoding, is reported as the
			// netexception string.
			return dialog.getResources().getString(R.string.netexception);
		}	
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return login();
	}

	@Override
	protected void onPostExecute(Object result) {
		String res = (String) result;
		super.onPostExecute(res);
		ToastHelper.showToast(res, 1000, true, false);
		// Calling equals on the resource string keeps a null result from throwing here.
		if (dialog.getString(R.string.login_success).equals(res)) {
			LoginDialog.saveLoginInfo(dialog);
			SharedPrefs.putString(AppManager.currentActivity(), "cookies", "infocookies", ((Cookie) dialog.cookies.get(0)).getValue());
			dialog.startActivity(new Intent(dialog,StudentInfo.class));
		} else {
			// The form comes back, so the user can correct it and try again.
			dialog.switcher.showNext();
			return;
		}
		// Reached only on success; the failure branch returns earlier, so the dialog stays open
		// for another try.
		dialog.finish(); 
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.switcher.showPrevious();
	}

}
