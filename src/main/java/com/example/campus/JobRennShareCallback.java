package com.example.campus;

import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;

import com.example.campusapp.util.ToastHelper;

final class JobRennShareCallback implements RennExecutor.CallBack {
	JobRennShareCallback(JobContent paramJobContent) {
		this.activity = paramJobContent;
	}

	public final void onFailed(String paramString1, String paramString2) {
		// The failure toast shows the error code in parentheses, followed by the message.
		ToastHelper.showToast("分享失败(" + paramString1 + ")," + paramString2,
				5000, false, true);
	}

	public final void onSuccess(RennResponse paramRennResponse) {
		ToastHelper.showToast("分享成功！", 5000, false, true);
	}
	
	final JobContent activity;
}
