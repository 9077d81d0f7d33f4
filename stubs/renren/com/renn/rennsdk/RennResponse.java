/* Stand-in for the Renren SDK's RennResponse (a request's answer): a plain replacement that lets the app's code run; not
 * the real SDK. feedId is the number of the posted feed. */
package com.renn.rennsdk;

public class RennResponse {
	public final int feedId;

	public RennResponse(int feedId) {
		this.feedId = feedId;
	}
}
