package com.evlavio.clean.lib;

/**
 * Declares a final class with no members; it cannot be subclassed.
 */
public final class EmptyPlaceholderB {}
