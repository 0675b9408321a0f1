/*
 * Empty class with no members or behaviour.
 */
package com.evlavio.clean.lib.utils;

public class ReservedUtils2 {
}
