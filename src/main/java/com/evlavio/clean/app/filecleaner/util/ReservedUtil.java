/*
 * Empty class with no fields or methods.
 */
package com.evlavio.clean.app.filecleaner.util;

public class ReservedUtil {
}
