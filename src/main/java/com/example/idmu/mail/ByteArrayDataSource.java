/*
 * Wraps a byte array as a read-only activation DataSource. Each getInputStream call returns a
 * fresh stream over the same array, a null content type reads as "application/octet-stream", and
 * getOutputStream always throws IOException.
 */
package com.example.idmu.mail;

import javax.activation.DataSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteArrayDataSource implements DataSource {
	private byte[] data;
	private String contentType;
	final MailSender owner;

	public ByteArrayDataSource(MailSender owner,
			byte[] data, String contentType) {
		this.owner = owner;
		// The array is kept, not copied, so later changes by the caller show in every stream
		// opened afterwards.
		this.data = data;
		this.contentType = contentType;
	}

	@Override
	public final String getContentType() {
		return this.contentType == null ? "application/octet-stream"
				: this.contentType;
	}

	@Override
	public final InputStream getInputStream() {
		return new ByteArrayInputStream(this.data);
	}

	@Override
	public final String getName() {
		return "ByteArrayDataSource";
	}

	@Override
	public final OutputStream getOutputStream() throws IOException {
		throw new IOException("read-only data source");
	}
}
