/*
 * Static logging front end that writes through Timber. The four-argument log captures the calling
 * frame from the current stack into shared static fields, chooses a tag, prefixes the message with
 * the caller's method and line, then dispatches on the level. logError, info and warn funnel into
 * it. logDebug and the two-string log call Timber directly, with no caller prefix and no enabled
 * checks.
 */
package com.evlavio.clean.lib.log;

import android.text.TextUtils;

import java.util.ArrayList;

import timber.log.Timber;

public final class Logger {
	public static ArrayList<LogEvent> eventBuffer;
	/**
	 * The last captured caller frame, shared by all threads and written only under the
	 * Logger.class lock. A stack too short to read leaves the values from an earlier call.
	 */
	public static String callerFile;
	public static String callerMethod;
	public static int callerLine;
	/**
	 * Third-choice tag, used when no tag is given and the caller's file name is empty. Left empty,
	 * it falls through to a null tag.
	 */
	public static String defaultTag = "";
	/**
	 * When false, the four-argument log returns at once; logDebug ignores it.
	 */
	public static boolean enabled = true;
	/**
	 * When false, log still captures the caller and builds the message but prints nothing.
	 */
	public static boolean consoleEnabled = true;
	/**
	 * Always throws, so no instance can be created through this constructor.
	 */
	public Logger() {
		throw new AssertionError();
	}
	
	public static void logError(String tag, Object... args) {
		// Joins the arguments with a bare comma, unlike logDebug's " , " separator.
		String message = TextUtils.join(",", args);
		log(LogLevel.ERROR, tag, message, null);
	}
	
	public static void log(String tag, String message) {
		logDebug(tag, message);
	}
	
	public static void info(String tag, String message) {
		log(LogLevel.INFO, tag, message, null);
	}
	
	public static void warn(String tag, String message) {
		log(LogLevel.WARN, tag, message, null);
	}
	
	/**
	 * Bypasses enabled, consoleEnabled and the caller prefix. The tag is set right before the
	 * message because Timber applies a tag only to the next log call.
	 */
	public static void logDebug(String tag,Object...  array) {
		String str = TextUtils.join(" , ", array);
		Timber.tag(tag);
		Timber.d(str);
	}
	
	//传log等级，用不同级别的sb.b_2打印
	public static void log(LogLevel level, String tag, String message, Throwable tr) {
		if (!enabled) {
			return;
		}
		final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		final String file;
		final String method;
		final int line;
		synchronized (Logger.class) {
			// Index 5 is read as the caller frame, so the number of wrapper calls between the
			// caller and here decides which frame is reported. A stack shorter than six keeps the
			// previous values.
			if (elements.length >= 6) {
				callerFile = elements[5].getFileName();
				callerMethod = elements[5].getMethodName();
				callerLine = elements[5].getLineNumber();
			}
			// Copied inside the lock so this call formats one consistent frame, even if another
			// thread overwrites the shared fields right after.
			file = callerFile;
			method = callerMethod;
			line = callerLine;
		}
		final String finalTag;
		// Tag preference is the given tag, then the caller's file name, then defaultTag, else
		// null. For example, info("", m) called from Foo.java is tagged Foo.java.
		if (!TextUtils.isEmpty(tag)) {
			finalTag = tag;
		} else {
			if (!TextUtils.isEmpty(file)) {
				finalTag = file;
			} else {
				if (!TextUtils.isEmpty(defaultTag)) {
					finalTag = defaultTag;
				} else {
					finalTag = null;
				}
			}
		}
		final String finalMessage = new StringBuffer().append("[")
				.append(method)
				.append(":")
				.append(line)
				.append("]")
				.append(message)
				.toString();
		if (consoleEnabled) {
			switch (level) {
				case VERBOSE:
					if (tr != null) {
						Timber.tag(finalTag);
						Timber.v(tr, finalMessage);
					} else {
						Timber.tag(finalTag);
						Timber.v(finalMessage);
					}
					break;
				case DEBUG:
					if (tr != null) {
						Timber.tag(finalTag);
						Timber.d(tr, finalMessage);
					} else {
						Timber.tag(finalTag);
						Timber.d(finalMessage);
					}
					break;
				case ASSERT:
					if (tr != null) {
						if (TextUtils.isEmpty(finalMessage)) {
							Timber.tag(finalTag);
							Timber.wtf(tr);
						} else {
							Timber.tag(finalTag);
							Timber.wtf(tr, finalMessage);
						}
					} else {
						Timber.tag(finalTag);
						Timber.wtf(finalMessage);
					}
					break;
				case INFO:
					if (tr != null) {
						Timber.tag(finalTag);
						Timber.i(tr, finalMessage);
					} else {
						Timber.tag(finalTag);
						Timber.i(finalMessage);
					}
					break;
				case WARN:
					if (tr != null) {
						if (TextUtils.isEmpty(finalMessage)) {
							Timber.tag(finalTag);
							Timber.w(tr);
						} else {
							Timber.tag(finalTag);
							Timber.w(tr, finalMessage);
						}
					} else {
						Timber.tag(finalTag);
						Timber.w(finalMessage);
					}
					break;
				case ERROR:
					if (tr != null) {
						Timber.tag(finalTag);
						Timber.e(tr, finalMessage);
					} else {
						Timber.tag(finalTag);
						Timber.e(finalMessage);
					}
					break;
			}
		}
	}
	
	public enum LogLevel {
		VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT
	}
}
