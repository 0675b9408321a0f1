package com.evlavio.clean.lib;

/**
 * Declares an empty, non-final class with no fields or methods.
 */
public class EmptyPlaceholderA {}
