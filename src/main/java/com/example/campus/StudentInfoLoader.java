/*
 * Loads the logged-in student's record page in the background and hands the raw HTML to
 * StudentInfo.parseInfo. On success it saves the parsed labels and values to SharedPrefs and marks
 * the user as logged in. It then broadcasts com.example.idmu.changetv and fills twelve label/value
 * view pairs. The switcher moves to its next child before the request and back after it on every
 * outcome. The background result is null on success, or the message to toast.
 */
package com.example.campus;

import android.content.Intent;
import android.os.AsyncTask;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class StudentInfoLoader extends AsyncTask {

    protected final Object doInBackground(Object aobj[]) {
        return getInfoContent();
    }

    protected final void onPostExecute(Object obj) {
        // A non-null result is the error message itself, so it is toasted as is and nothing is
        // stored.
        if (obj != null) {
            ToastHelper.showToast((String) obj, 1000, false, false);
            studentInfo.switcher.showPrevious();
            return;
        }
        SharedPrefs.putStringArray(AppManager.getInstance().getContext(),        "info", studentInfo.labels);
        SharedPrefs.putStringArray(AppManager.getInstance().getContext(), "infovalua", studentInfo.values);
        SharedPrefs.putBoolean(AppManager.getInstance().getContext(),   "isLogined", "Logined", true);
        AppManager.getInstance().getContext().sendBroadcast(new Intent("com.example.idmu.changetv"));
        // The count is fixed at 12, so labels, values, labelViews and valueViews must each hold at
        // least 12 entries or this loop throws.
        for (int i = 0; i < 12; i++) {
            studentInfo.labelViews[i].setText(studentInfo.labels[i]);
            studentInfo.valueViews[i].setText(studentInfo.values[i]);
        }

        studentInfo.switcher.showPrevious();
    }

    protected final void onPreExecute() {
        studentInfo.switcher.showNext();
    }

    // Fetches the student record page with the login session cookie and parses it.
    private String getInfoContent() {
        try {
            HttpGet httpGet = new HttpGet("http://203.0.113.10/xjInfoAction.do?oper=xjxx");
            // infoCookies is sent as the JSESSIONID value; if it is null, string concatenation
            // sends the text null.
            httpGet.addHeader("Cookie", "JSESSIONID=" + studentInfo.infoCookies);
            HttpResponse httpResponse =
                    (new DefaultHttpClient()).execute(httpGet);
            StringBuffer sb = new StringBuffer();
            InputStream ins = httpResponse.getEntity().
                    getContent();
            BufferedReader bis =
                    new BufferedReader(new InputStreamReader(
                            ins, "GBK"));
            String line;
            while ((line = bis.readLine()) != null) {
                sb.append(line);
            }
            studentInfo.pageHtml = sb.toString();
            studentInfo.parseInfo();
        } catch (ClientProtocolException h) {
            h.printStackTrace();
            return studentInfo.getString(R.string.netexception);
        } catch (IOException e) {
            e.printStackTrace();
            return studentInfo.getString(R.string.netexception);
        } catch (IndexOutOfBoundsException e) {
            // Not the record page: the login session has expired.
            return studentInfo.getString(R.string.shenfenguoqi);
        }
        return null;
    }

    public StudentInfoLoader(StudentInfo obj) {
        super();
        studentInfo = obj;
    }

    final StudentInfo studentInfo;
}
