package com.example.campusapp.model;

/**
 * One list row: its title, its time and its link. Fields start null and the setters accept null
 * unchecked.
 */
public final class StringHolder {
	private String title;
	private String pubtime;
	private String link;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getPubtime() {
		return pubtime;
	}

	public final void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public final String getLink() {
		return link;
	}

	public final void setLink(String link) {
		this.link = link;
	}
}
