/* Stand-in for the Renren SDK's RennService (posting feeds): a plain replacement that lets the app's code run; not the
 * real SDK. It keeps each accepted feed in postedFeeds and answers the callback at once. */
package com.renn.rennsdk;

import java.util.ArrayList;
import java.util.List;

import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.PutFeedParam;

public class RennService {
	public final List<PutFeedParam> postedFeeds = new ArrayList<PutFeedParam>();
	private final RennClient client;

	RennService(RennClient client) {
		this.client = client;
	}

	public void sendAsynRequest(PutFeedParam param, RennExecutor.CallBack callBack) throws RennException {
		if (!client.login) {
			callBack.onFailed("NOT_LOGIN", "not signed in to Renren");
		} else if (isEmpty(param.getTitle()) || isEmpty(param.getMessage()) || isEmpty(param.getTargetUrl())) {
			callBack.onFailed("INVALID_PARAM", "title, message and target url are required");
		} else {
			postedFeeds.add(param);
			callBack.onSuccess(new RennResponse(postedFeeds.size()));
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
