/*
 * Sends mail over authenticated SMTP: the constructor builds one Session from the server settings
 * and registers this object as its Authenticator, and send builds a plain-text UTF-8 message and
 * delivers it through that Session.
 */
package com.example.idmu.mail;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends mail over SMTP with authentication. The server is the setting mail.smtp.host and
 * mail.smtp.port (system properties).
 */
public final class MailSender extends Authenticator {
	private final String user;
	private final String password;
	private final Session session;

	public MailSender(String user, String password) {
		this.user = user;
		this.password = password;
		Properties props = new Properties();
		props.setProperty("mail.transport.protocol", "smtp");
		props.setProperty("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.mail.example"));
		props.setProperty("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));
		props.setProperty("mail.smtp.auth", "true");
		// Passing this as the Authenticator lets the session call getPasswordAuthentication for
		// the stored user and password, because mail.smtp.auth is true.
		session = Session.getInstance(props, this);
	}

	@Override
	protected final PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	// recipients is a comma-separated list of addresses.
	public final synchronized void send(String subject, String body,
			String sender, String recipients) throws Exception {
		// send is synchronized on this sender, so two threads using one instance deliver one after
		// the other; any failure, such as a bad address or a refused login, is thrown to the
		// caller.
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		message.setSubject(subject, "UTF-8");
		message.setDataHandler(new DataHandler(new ByteArrayDataSource(this,
				body.getBytes("UTF-8"), "text/plain; charset=UTF-8")));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		Transport.send(message);
	}
}
