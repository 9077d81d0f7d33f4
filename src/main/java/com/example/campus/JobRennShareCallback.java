/*
 * Result callback for a Renren share made from JobContent: both outcomes show a 5000 ms toast.
 */
package com.example.campus;

import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;

import com.example.campusapp.util.ToastHelper;

final class JobRennShareCallback implements RennExecutor.CallBack {
	JobRennShareCallback(JobContent activity) {
		this.activity = activity;
	}

	public final void onFailed(String errorCode, String errorMessage) {
		// The code goes in parentheses before the message, e.g. code 10 with message x reads
		// 分享失败(10),x.
		ToastHelper.showToast("分享失败(" + errorCode + ")," + errorMessage,
				5000, false, true);
	}

	public final void onSuccess(RennResponse response) {
		ToastHelper.showToast("分享成功！", 5000, false, true);
	}
	
	final JobContent activity;
}
