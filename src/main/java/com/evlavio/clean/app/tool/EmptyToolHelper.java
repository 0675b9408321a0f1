/*
 * Public class with no fields or methods.
 */
package com.evlavio.clean.app.tool;

public class EmptyToolHelper {
}
