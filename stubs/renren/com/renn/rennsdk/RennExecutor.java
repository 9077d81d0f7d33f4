/* Stand-in for the Renren SDK's RennExecutor (holds the request callback): a plain replacement that lets the app's code
 * run; not the real SDK. */
package com.renn.rennsdk;

public class RennExecutor {
	public interface CallBack {
		void onSuccess(RennResponse response);

		void onFailed(String errorCode, String errorMessage);
	}
}
