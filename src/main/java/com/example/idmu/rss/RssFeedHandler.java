/*
 * SAX handler that turns an RSS feed into a list of RssItem objects. startDocument creates a new
 * list; each item start tag opens a fresh RssItem and description buffer; character callbacks
 * append text to the field named by the current element; the item's end tag converts the buffered
 * description and adds the item to the list. getItems returns null before any document starts and
 * the newest list afterwards.
 */
package com.example.idmu.rss;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class RssFeedHandler extends DefaultHandler {
	private StringBuffer descriptionBuffer;
	private RssItem currentItem;
	private List items;
	/**
	 * Set at each start tag and cleared at each end tag, so whitespace between a child's end tag
	 * and the next start tag is not appended to any field.
	 */
	private String currentElement = "";

	public final List getItems() {
		return this.items;
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// Text outside an item, such as the channel's own title, is ignored.
		if (this.currentItem != null) {
			String text = new String(ch, start, length);
			// The parser may split one element's text over several callbacks: each field appends
			// its chunks.
			if (this.currentElement.equals("title")) {
				this.currentItem.setTitle(this.currentItem.getTitle() == null ? text : this.currentItem.getTitle() + text);
			} else if (this.currentElement.equals("link")) {
				this.currentItem.setLink(this.currentItem.getLink() == null ? text : this.currentItem.getLink() + text);
			} else if (this.currentElement.equals("description")) {
				// The HTML is converted to styled text once the item ends, when it is whole.
				this.descriptionBuffer.append(text);
			} else if (this.currentElement.equals("pubDate")) {
				this.currentItem.setPubDate(this.currentItem.getPubDate() == null ? text : this.currentItem.getPubDate() + text);
			}
		}
	}

	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public final void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// Matching is on localName, which SAX fills only when the parser is namespace aware.
		if (localName.equals("item")) {
			// Html.fromHtml turns the markup into styled text and toString keeps only its
			// characters, so "<b>A &amp; B</b>" ends up as "A & B".
			this.currentItem.setDescription(Html.fromHtml(this.descriptionBuffer.toString()).toString());
			this.items.add(this.currentItem);
			this.currentItem = null;
			this.descriptionBuffer = null;
		}

		this.currentElement = "";
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		this.items = new ArrayList();
	}

	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if (localName.equals("item")) {
			this.currentItem = new RssItem();
			this.descriptionBuffer = new StringBuffer();
		}

		this.currentElement = localName;
	}
}
