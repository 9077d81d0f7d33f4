/*
 * Submit button for SuggestActivity. It builds suggestText from the trimmed input and hides the
 * soft keyboard. It starts a SuggestMailTask only when offline mode is off, a network is available
 * and the input is not blank. The edit box is cleared right after the task starts, because the
 * task reads the text already copied into suggestText.
 */
package com.example.campus;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;

final class SuggestSubmitClick
        implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        if (SharedPrefs.getBoolean(AppManager.getInstance().getContext(), "isLogined", "Logined")) {
            // Reads the infovalua array that StudentInfoLoader stores; it must hold at least four
            // entries, since indexes 1, 0 and 3 are used.
            suggestActivity.items = SharedPrefs.getStringArray(AppManager.getInstance().getContext(), "infovalua");
            // Logged-in users get their stored info and start time appended to the feedback.
            suggestActivity.suggestText = suggestActivity.contentEdit.getText().toString().trim() + "---" + suggestActivity.items[1] + suggestActivity.items[0] + suggestActivity.items[3] + "----have start----" + SharedPrefs.getInt(suggestActivity, "StratTime", "StratTime");
        } else {
            suggestActivity.suggestText = suggestActivity.contentEdit.getText().toString().trim();
        }
        suggestActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (!OfflineMode.enabled && NetworkUtil.isNetworkAvailable(suggestActivity)) {
            // The blank check looks at the raw input rather than suggestText, so a logged-in user
            // cannot send only the appended info.
            if (TextUtils.isEmpty(suggestActivity.contentEdit.getText().toString().trim()))
                ToastHelper.showToast("建议内容不能为空！", 1000, true, false);
            else {
                (new SuggestMailTask(suggestActivity)).execute(new String[0]);
                suggestActivity.contentEdit.setText("");
            }
        } else {
            ToastHelper.showToast(suggestActivity.getString(R.string.nonetoast), 1000, false, false);
        }
    }

    SuggestSubmitClick(SuggestActivity obj) {
        super();
        suggestActivity = obj;
    }

    final SuggestActivity suggestActivity;
}
