/*
 * Background loader for the welcome screen. It scrapes the anchors inside div#bigpic on the site's
 * home page into three parallel arrays on AppWelcome. Back on the UI thread it stores those arrays
 * in SharedPrefs, opens MainActivity with a fade and finishes the welcome activity. The background
 * result is null on success, or the netexception message on failure.
 */
package com.example.campus;

import android.content.Intent;
import android.os.AsyncTask;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public final class AppWelcomeLoader extends AsyncTask {

    protected final Object doInBackground(Object aobj[]) {
        return getBannerList();
    }

    protected final void onPostExecute(Object obj) {
        String s = (String)obj;
        SharedPrefs.putStringArray(AppManager.getInstance().getContext(), "main_title",   appWelcome.titles);
        SharedPrefs.putStringArray(AppManager.getInstance().getContext(), "main_content", appWelcome.contents);
        SharedPrefs.putStringArray(AppManager.getInstance().getContext(), "main_uri",     appWelcome.imageUris);
        Intent intent = new Intent(appWelcome, MainActivity.class);
        appWelcome.startActivity(intent);
        appWelcome.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        appWelcome.finish();
        // The arrays are stored and MainActivity is opened whatever the outcome; a non-null result
        // only adds the error toast.
        if (s != null) {
            ToastHelper.showToast(appWelcome.getString(R.string.netexception), 1000, false, false);
        }
    }

    protected final void onPreExecute() {

    }

    /**
     * Index i of titles, imageUris and contents all come from the same anchor, so three anchors
     * give three arrays of length 3. If the fetch fails, the arrays keep what they held before. If
     * parsing fails midway they may be partly filled, and the netexception string is returned.
     */
    private String getBannerList() {
        String s;
        try {
            Document doc = Jsoup.connect("http://www.dlmu.edu.cn/").get();
            Elements elements = doc.select("div#bigpic").select("a");
            int size = elements.size();
            appWelcome.titles    = new String[size];
            appWelcome.imageUris = new String[size];
            appWelcome.contents  = new String[size];
            for (int i = 0; i < size; i++) {
                appWelcome.contents[i]  = elements.get(i).attr("href");
                appWelcome.titles[i]    = elements.get(i).select("img").attr("title");
                // jsoup's abs: prefix resolves the img src against the page URL, so the stored
                // image URIs are absolute.
                appWelcome.imageUris[i] = elements.get(i).select("img").attr("abs:src");
            }
            s = null;
        } catch (Exception e) {
            e.printStackTrace();
            s = appWelcome.getString(R.string.netexception);
        }
        return s;
    }

    public AppWelcomeLoader(AppWelcome obj) {
        super();
        appWelcome = obj;
    }

    final AppWelcome appWelcome;
}
