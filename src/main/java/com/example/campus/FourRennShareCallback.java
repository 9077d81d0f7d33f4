/*
 * Result callback for a Renren SDK request made from Four: each outcome shows a 5000 ms toast from
 * a string resource, and the error code and message are not shown.
 */
package com.example.campus;

import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;

import com.example.campusapp.util.ToastHelper;

final class FourRennShareCallback implements RennExecutor.CallBack {
	FourRennShareCallback(Four activity) {
		this.activity = activity;
	}

	public final void onFailed(String errorCode, String errorMessage) {
		// The last flag is true here and false in onSuccess.
		ToastHelper.showToast(this.activity.getString(R.string.madan), 5000,
				false, true);
	}

	public final void onSuccess(RennResponse response) {
		ToastHelper.showToast(this.activity.getString(R.string.shangdang), 5000,
				false, false);
	}
	
	final Four activity;
}
