/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package com.evlavio.clean.lib.mvi;

public interface MviIntent {
}
