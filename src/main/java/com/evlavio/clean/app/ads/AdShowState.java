package com.evlavio.clean.app.ads;

import kotlin.Metadata;
import qb.l_2;

@Metadata
public final class AdShowState {
    public static long lastShowTime = 0;
    @l_2
    public static final AdShowState INSTANCE = new AdShowState();
}
