package com.evlavio.clean.mark;

/** Binding variable ids: the mappers know only {@code _all}. */
public class BR {
    public static final int _all = 0;
}
