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
			// Creates a new task for each message 0, since an AsyncTask runs only once; other
			// codes are ignored.
			JokeLoadTask localJokeLoadTask = new JokeLoadTask(this.activity, "http://xiaohua.zol.com.cn/xiaoyuan/");
			String[] arrayOfString = new String[0];
			localJokeLoadTask.execute(arrayOfString);
			return;
		}
	}
	
	final Joke activity;
}
