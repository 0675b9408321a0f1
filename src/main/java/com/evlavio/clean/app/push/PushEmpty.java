/*
 * Empty holder class with only a no-argument constructor.
 */
package com.evlavio.clean.app.push;


public final class PushEmpty {
    public PushEmpty() {
    }
}
