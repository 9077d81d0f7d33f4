/*
 * Renren SDK callback for a news share: success and failure each show a five-second toast, and the
 * failure toast ends in "(code),msg".
 */
package com.example.campus;

import com.example.campusapp.util.ToastHelper;
import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;

final class NewsShareCallback implements RennExecutor.CallBack {
	final News_content newsContent;
	NewsShareCallback(News_content newsContent){
		this.newsContent=newsContent;
	}
	@Override
	public final void onFailed(String code, String msg) {
		ToastHelper.showToast("分享失败(" + code + ")," + msg, 5000,
				false, true);
	}

	@Override
	public final void onSuccess(RennResponse res) {
		ToastHelper.showToast("分享成功！", 5000, false, true);
	}
}
