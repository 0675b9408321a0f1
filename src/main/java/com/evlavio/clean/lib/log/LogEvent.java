/*
 * Abstract log event base with three empty subclasses. ThrowableLogEvent takes a level but stores
 * nothing.
 */
package com.evlavio.clean.lib.log;

/**
 * 日志事件
 */

public abstract class LogEvent {
	public static class ThrowableLogEvent extends LogEvent {
		
		public ThrowableLogEvent(Logger.LogLevel level) {
		}
	}
	
	public static class ExtraLogEvent extends LogEvent {
	
	}
	
	public static class PlainLogEvent extends LogEvent {
	
	}
}
