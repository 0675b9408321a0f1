/*
 * Abstract formatter base with two subclasses. Each constructor builds a date format with
 * milliseconds and zone offset, then discards it, so neither subclass keeps state.
 */
package com.evlavio.clean.lib.log;

import java.text.SimpleDateFormat;

public abstract class LogFormatter {
	public static class TimestampedLogB extends LogFormatter {
		public TimestampedLogB() {
			new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss.SSSZ");
		}
	}
	
	public static class TimestampedLogA extends LogFormatter {
		public TimestampedLogA() {
			new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss.SSSZ");
		}
	
	}
}
