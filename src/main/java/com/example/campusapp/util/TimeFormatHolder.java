/*
 * Gives each thread its own time-of-day SimpleDateFormat, created lazily.
 */
package com.example.campusapp.util;

import java.text.SimpleDateFormat;

final class TimeFormatHolder extends ThreadLocal {
	@Override
	protected final Object initialValue() {
		return new SimpleDateFormat("HH:mm:ss");
	}
}
