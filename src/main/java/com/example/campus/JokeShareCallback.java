/*
 * Renren SDK callback for a joke share that reports the result in a five-second toast;
 * onFailed("X", "bad") appends "(X),bad" to the fixed failure text.
 */
package com.example.campus;

import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;

import com.example.campusapp.util.ToastHelper;

final class JokeShareCallback implements RennExecutor.CallBack {
    final Joke joke;

    JokeShareCallback(Joke joke) {
        this.joke = joke;
    }

    @Override
    public final void onFailed(String str, String str2) {
        ToastHelper.showToast("分享失败(" + str + ")," + str2, 5000, false, true);
    }

    @Override
    public final void onSuccess(RennResponse rennResponse) {
        ToastHelper.showToast("分享成功！", 5000, false, true);
    }
}
