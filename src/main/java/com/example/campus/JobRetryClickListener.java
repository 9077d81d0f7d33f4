/*
 * Retry button handler for JobNewsFragment that reads and drives the fragment's retryButton,
 * viewSwitcher and url fields directly.
 */
package com.example.campus;

import android.view.View;

import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

final class JobRetryClickListener implements View.OnClickListener {
    final JobNewsFragment fragment;

    JobRetryClickListener(JobNewsFragment jobNewsFragment) {
        this.fragment = jobNewsFragment;
    }

    @Override
    public final void onClick(View view) {
        // When online, the button is hidden, the switcher is shown and stepped to its next child,
        // and the same url is fetched again; when offline, only a one-second toast appears and the
        // retry button stays shown.
        if (NetworkUtil.isNetworkAvailable(this.fragment.getActivity())) {
            this.fragment.retryButton.setVisibility(View.GONE);
            this.fragment.viewSwitcher.setVisibility(View.VISIBLE);
            this.fragment.viewSwitcher.showNext();
            this.fragment.fetchList(this.fragment.url);
            return;
        }
        ToastHelper.showToast(this.fragment.getString(R.string.netexception), 1000, false, false);
    }
}
