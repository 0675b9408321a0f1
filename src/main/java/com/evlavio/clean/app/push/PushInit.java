/*
 * Creates one instance in its static initializer when the class first loads, keeping no reference.
 */
package com.evlavio.clean.app.push;


public final class PushInit {
    static {
        new PushInit();
    }
}
