/* Stand-in for the Renren SDK's PutFeedParam (a feed to post): a plain replacement that lets the app's code run; not the
 * real SDK. */
package com.renn.rennsdk.param;

public class PutFeedParam {
	private String title;
	private String message;
	private String description;
	private String targetUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
