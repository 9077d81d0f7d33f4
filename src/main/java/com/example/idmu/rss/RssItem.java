/*
 * Holds one feed entry's title, link, description and publication date as strings, all null until
 * set. The description has a setter but no getter, so it is read only through toString, which
 * prints all four fields.
 */
package com.example.idmu.rss;

public final class RssItem {
	private String title;
	private String link;
	private String description;
	private String pubDate;

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getLink() {
		return this.link;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final String getPubDate() {
		return this.pubDate;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	@Override
	public final String toString() {
		return "RSSItem [title=" + this.title + ", link=" + this.link
				+ ", description=" + this.description + ", pubDate="
				+ this.pubDate + "]";
	}
}
