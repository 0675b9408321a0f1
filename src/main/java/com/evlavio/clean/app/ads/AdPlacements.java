package com.evlavio.clean.app.ads;

import com.advertising.AdPlacement;
import com.advertising.AdUnit;
import com.evlavio.clean.app.StringDecoder;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import qb.l_2;

@Metadata
public final class AdPlacements {
    @l_2
    public static final AdPlacements INSTANCE = new AdPlacements();
    @l_2
    public static final AdUnit openSlot = new AdUnit(StringDecoder.decode("",
            ""), AdPlacement.Open);
    @l_2
    public static final AdUnit bannerSlot1;
    @l_2
    public static final AdUnit bannerSlot2;
    @l_2
    public static final AdUnit bannerSlot3;
    @l_2
    public static final AdUnit bannerSlot4;
    @l_2
    public static final AdUnit bannerSlot5;
    @l_2
    public static final AdUnit bannerSlot6;
    @l_2
    public static final AdUnit bannerSlot7;
    @l_2
    public static final AdUnit bannerSlot8;
    @l_2
    public static final AdUnit interstitialSlot1;
    @l_2
    public static final AdUnit interstitialSlot2;
    @l_2
    public static final AdUnit interstitialSlot3;
    @l_2
    public static final AdUnit interstitialSlot4;
    @l_2
    public static final AdUnit interstitialSlot5;
    @l_2
    public static final AdUnit interstitialSlot6;
    @l_2
    public static final AdUnit interstitialSlot7;
    @l_2
    public static final AdUnit interstitialSlot8;
    @l_2
    public static final AdUnit interstitialSlot9;
    @l_2
    public static final AdUnit interstitialSlot10;
    @l_2
    public static final AdUnit interstitialSlot11;
    @l_2
    public static final AdUnit interstitialSlot12;
    @l_2
    public static final AdUnit interstitialSlot13;
    @l_2
    public static final AdUnit interstitialSlot14;
    @l_2
    public static final AdUnit interstitialSlot15;
    @l_2
    public static final AdUnit interstitialSlot16;
    @l_2
    public static final AdUnit interstitialSlot17;
    @l_2
    public static final AdUnit interstitialSlot18;
    @l_2
    public static final AdUnit nativeSlot1;
    @l_2
    public static final AdUnit nativeSlot2;
    @l_2
    public static final AdUnit nativeSlot3;
    @l_2
    public static final AdUnit nativeSlot4;
    @l_2
    public static final AdUnit nativeSlot5;
    @l_2
    public static final AdUnit nativeSlot6;
    @l_2
    public static final AdUnit nativeSlot7;
    @l_2
    public static final AdUnit nativeSlot8;
    @l_2
    public static final AdUnit nativeSlot9;
    @l_2
    public static final AdUnit nativeSlot10;
    @l_2
    public static final AdUnit nativeSlot11;
    @l_2
    public static final AdUnit nativeSlot12;
    @l_2
    public static final AdUnit nativeSlot13;
    @l_2
    public static final AdUnit interstitialSlot19;
    @l_2
    public static final AdUnit interstitialSlot20;
    @l_2
    public static final AdUnit interstitialSlot21;
    @l_2
    public static final AdUnit interstitialSlot22;
    @l_2
    public static final AdUnit interstitialSlot23;
    @l_2
    public static final AdUnit interstitialSlot24;
    @l_2
    public static final AdUnit interstitialSlot25;
    @l_2
    public static final AdUnit interstitialSlot26;
    @l_2
    public static final AdUnit nativeSlot14;
    @l_2
    public static final ArrayList<AdUnit> bannerSlots;
    @l_2
    public static final ArrayList<AdUnit> interstitialSlotsB;
    @l_2
    public static final ArrayList<AdUnit> interstitialSlotsA;
    @l_2
    public static final ArrayList<AdUnit> nativeSlotsA;
    @l_2
    public static final ArrayList<AdUnit> interstitialSlotsC;
    @l_2
    public static final ArrayList<AdUnit> nativeSlotsB;
    @l_2
    public static final ArrayList<AdUnit> interstitialSlotsD;
    @l_2
    public static final ArrayList<AdUnit> nativeSlotsC;

    static {
        bannerSlot1 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot2 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot3 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot4 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot5 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot6 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot7 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot8 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Banner);
        interstitialSlot1 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot2 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot3 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot4 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot5 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot6 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot7 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot8 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot9 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot10 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot11 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot12 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot13 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot14 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot15 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot16 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot17 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot18 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        nativeSlot1 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot2 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot3 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot4 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot5 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot6 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot7 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot8 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot9 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot10 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot11 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot12 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot13 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        AdUnit extraInterstitialSlot1 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdUnit extraInterstitialSlot2 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdUnit extraInterstitialSlot3 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdUnit extraInterstitialSlot4 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdUnit extraInterstitialSlot5 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdUnit extraInterstitialSlot6 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdUnit extraNativeSlot = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        interstitialSlot19 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot20 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot21 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot22 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot23 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot24 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot25 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot26 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        nativeSlot14 = new AdUnit(StringDecoder.decode("", ""), AdPlacement.Native);
        bannerSlots = CollectionsKt.arrayListOf(new AdUnit[]{bannerSlot1, bannerSlot2, bannerSlot3, bannerSlot4,
                bannerSlot5, bannerSlot6, bannerSlot7, bannerSlot8});
        interstitialSlotsB = CollectionsKt.arrayListOf(new AdUnit[]{interstitialSlot12, interstitialSlot13,
                interstitialSlot14, interstitialSlot15, interstitialSlot16, interstitialSlot16, interstitialSlot17,
                interstitialSlot18});
        interstitialSlotsA = CollectionsKt.arrayListOf(new AdUnit[]{interstitialSlot1, interstitialSlot2,
                interstitialSlot3, interstitialSlot4, interstitialSlot5, interstitialSlot6, interstitialSlot7,
                interstitialSlot8, interstitialSlot9, interstitialSlot10, interstitialSlot11});
        nativeSlotsA = CollectionsKt.arrayListOf(new AdUnit[]{nativeSlot1, nativeSlot2, nativeSlot3, nativeSlot4,
                nativeSlot5, nativeSlot6, nativeSlot7, nativeSlot8, nativeSlot9, nativeSlot10, nativeSlot11,
                nativeSlot12});
        interstitialSlotsC = CollectionsKt.arrayListOf(new AdUnit[]{extraInterstitialSlot1, extraInterstitialSlot2,
                extraInterstitialSlot3, extraInterstitialSlot4, extraInterstitialSlot5, extraInterstitialSlot6});
        nativeSlotsB = CollectionsKt.arrayListOf(new AdUnit[]{extraNativeSlot});
        interstitialSlotsD = CollectionsKt.arrayListOf(new AdUnit[]{interstitialSlot19, interstitialSlot20,
                interstitialSlot26, interstitialSlot21, interstitialSlot22, interstitialSlot23, interstitialSlot24,
                interstitialSlot25});
        nativeSlotsC = CollectionsKt.arrayListOf(new AdUnit[]{nativeSlot14});
    }
}
