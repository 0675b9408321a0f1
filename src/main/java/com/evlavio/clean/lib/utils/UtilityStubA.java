package com.evlavio.clean.lib.utils;

/**
 * Declares an empty, non-final class with no fields or methods.
 */
public class UtilityStubA {}
