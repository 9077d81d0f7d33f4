/*
 * Sends the text already built in SuggestActivity.suggestText as a feedback email through
 * MailSender, on a background thread. onPreExecute opens a progress dialog and stores it on the
 * activity. onPostExecute toasts the result string and dismisses that same progressDialog, so both
 * callbacks depend on the shared field.
 */
package com.example.campus;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.example.idmu.mail.MailSender;
import com.example.campusapp.util.ToastHelper;

public final class SuggestMailTask extends AsyncTask {

    /**
     * Returns a fixed success message, or the exception's own message on failure. That message may
     * be null and is toasted unchanged.
     */
    private String sendFeedbackMail() {
        String res;
        try {
            MailSender sender = new MailSender("sender@mail.example " , "MAIL_PASSWORD_PLACEHOLDER");
            sender.send("来自用户对i海大的建议", suggestActivity.suggestText, "feedback@mail.example", "feedback@mail.example");
            res = "发送成功，谢谢你的反馈";
        } catch (Exception e) {
            Log.e("SendMail", e.getMessage(), e);
            res = e.getMessage();
        }
        return res;
    }

    protected final Object doInBackground(Object aobj[]) {
        return sendFeedbackMail();
    }

    protected final void onPostExecute(Object obj) {
        String s = (String)obj;
        super.onPostExecute(s);
        ToastHelper.showToast(s, 1000, true, false);
        suggestActivity.progressDialog.dismiss();
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        suggestActivity.progressDialog = ProgressDialog.show(suggestActivity, "","正在发送中...");
    }

    protected SuggestMailTask(SuggestActivity obj) {
        super();
        suggestActivity = obj;
    }

    final SuggestActivity suggestActivity;
}
