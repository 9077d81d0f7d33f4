package com.example.idmu.mail;

import lib.io.ContentSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Wraps an in-memory byte array as mail content.
 */
public final class ByteArrayDataSource implements ContentSource {
	private byte[] data;
	private String contentType;
	final MailSender owner;

	public ByteArrayDataSource(MailSender owner,
			byte[] data, String contentType) {
		this.owner = owner;
		this.data = data;
		this.contentType = contentType;
	}

	@Override
	public final String getContentType() {
		// A missing content type falls back to generic binary.
		return this.contentType == null ? "application/octet-stream"
				: this.contentType;
	}

	@Override
	public final InputStream getInputStream() {
		// Each call returns a new stream from the first byte, so the content can be read more than
		// once.
		return new ByteArrayInputStream(this.data);
	}

	@Override
	public final String getName() {
		return "ByteArrayDataSource";
	}
}
