/*
 * Result callback for a Renren share from the detail screen: it reports success, or the error code
 * and message, in a five-second toast.
 */
package com.example.campus;

import com.example.campusapp.util.ToastHelper;
import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;

final class ShareCallback
  implements RennExecutor.CallBack
{
  final DetailContent activity;

  ShareCallback(DetailContent content)
  {
    this.activity = content;
  }

  @Override
  public final void onFailed(String errorCode, String errorMessage)
  {
    // The text joins code and message as (code),message.
    ToastHelper.showToast("分享失败(" + errorCode + ")," + errorMessage, 5000, false, true);
  }

  @Override
  public final void onSuccess(RennResponse response)
  {
    ToastHelper.showToast("分享成功！", 5000, false, true);
  }
}
