package com.evlavio.clean.app.ads;

import kotlin.Metadata;
import qb.l_2;

@Metadata
public final class AdRegistry {
    @l_2
    public static final AdRegistry INSTANCE = new AdRegistry();
}
