/*
 * Handler for Joke that runs a JokeLoadTask against a fixed joke list page on message code 0 and
 * ignores every other code.
 */
package com.example.campus;

import android.os.Handler;
import android.os.Message;

final class JokeHandler extends Handler
{
	JokeHandler(Joke paramJoke)
	{
		this.activity = paramJoke;
	}

	public final void handleMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		default:
			return;
		case 0:
			new JokeLoadTask(this.activity, "http://xiaohua.zol.com.cn/xiaoyuan/").execute(new String[0]);
			return;
		}
	}
	
	final Joke activity;
}
