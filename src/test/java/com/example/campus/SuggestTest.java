/*
 * Sends suggestions from SuggestActivity through the SMTP test server held in mail, then checks
 * the message it receives and the toasts shown. mailAccount has to run before a send for the
 * server to accept the sign-in. Without it the server answers with a 535 reply, and that reply is
 * what the toast shows.
 */
package com.example.campus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SuggestTest extends AppTestBase {
	/** The mail account SuggestMailTask signs in with, as the SMTP server knows it. */
	static void mailAccount() {
		mail.setUser("sender@mail.example", "sender@mail.example ", "MAIL_PASSWORD_PLACEHOLDER");
	}

	static SuggestActivity open(Four four) {
		four.findViewById(R.id.msettingsug).performClick();
		return started(four, SuggestActivity.class);
	}

	static String send(SuggestActivity suggest, String text) {
		suggest.contentEdit.setText(text);
		// Resetting before the click makes the returned toast the one raised by this send.
		ShadowToast.reset();
		suggest.findViewById(R.id.msend_btn).performClick();
		return waitForToast();
	}

	@Test
	public void suggestionIsMailedWithTheStudentsDetailsAndLaunchCount() throws Exception {
		mailAccount();
		SettingsTest.launch("1.0");
		SuggestActivity suggest = open(LoginTest.loggedIn());
		// The text is trimmed and the field cleared. The body adds the logged-in student's details
		// and the launch count, which is 1 after a single SettingsTest.launch.
		assertEquals("发送成功，谢谢你的反馈", send(suggest, " 食堂开到十点 "));
		assertEquals("", suggest.contentEdit.getText().toString());
		MimeMessage[] sent = mail.getReceivedMessages();
		assertEquals(1, sent.length);
		assertEquals("来自用户对i海大的建议", sent[0].getSubject());
		assertEquals("feedback@mail.example", sent[0].getAllRecipients()[0].toString());
		assertEquals("食堂开到十点---张三20120001汉族----have start----1", sent[0].getContent().toString().trim());
	}

	@Test
	public void anonymousSuggestionIsSentAsTyped() throws Exception {
		mailAccount();
		// Without a login the body is only the typed text.
		assertEquals("发送成功，谢谢你的反馈", send(open(LoginTest.settings()), "图书馆加座位"));
		assertEquals("图书馆加座位", mail.getReceivedMessages()[0].getContent().toString().trim());
	}

	@Test
	public void emptyTextNoNetworkOrARefusingServerGetTheirToasts() {
		SuggestActivity suggest = open(LoginTest.settings());
		// Text made only of spaces counts as empty.
		assertEquals("建议内容不能为空！", send(suggest, "   "));
		assertTrue(send(suggest, "图书馆加座位").startsWith("535 "));
		offline();
		assertEquals("没有网络连接", send(suggest, "图书馆加座位"));
		// None of the three attempts delivered a message.
		assertEquals(0, mail.getReceivedMessages().length);
	}
}
