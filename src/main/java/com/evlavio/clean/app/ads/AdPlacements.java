/*
 * Declares each ad slot as a constant AdInfo pairing a decoded identifier with an AdPlacement
 * type, and groups many slots into ArrayLists by type. Java runs the static initializers once,
 * when the class is first used, in source order: the fields initialized inline (the open slot and
 * the insert and extra slots) first, then the static block, which assigns the banner, interstitial
 * and native slots and only after them builds the lists. The lists come last because reading a
 * blank final slot before it is assigned does not compile. If a decode call or an AdInfo
 * constructor throws during this, Java raises ExceptionInInitializerError and the class cannot be
 * used afterwards.
 */
package com.evlavio.clean.app.ads;

import com.advertising.AdPlacement;
import com.advertising.AdInfo;
import com.evlavio.clean.app.StringDecoder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class AdPlacements {
    /**
     * Single shared instance; every slot and list here is static, so the instance carries no state
     * of its own.
     */
    @NotNull
    public static final AdPlacements INSTANCE = new AdPlacements();
    /**
     * Only slot of type AdPlacement.Open; it belongs to none of the lists built below.
     */
    @NotNull
    public static final AdInfo openSlot = new AdInfo(StringDecoder.decode("",
            ""), AdPlacement.Open);
    // The result page's slots: an insert shown when the page opens and an extra one after it, by cleaned type.
    @NotNull
    public static final AdInfo firstInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo secondInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo thirdInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo fourthInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo fifthInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo sixthInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo seventhInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo eighthInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo ninthInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo tenthInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo eleventhInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    /**
     * Interstitial slot outside the numbered series and outside every list built below.
     */
    @NotNull
    public static final AdInfo sharedInsert = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    /**
     * Extra slots run first to eleventh plus a shared one, matching the inserts above, and all
     * have type Interstitial; like the inserts they are in none of the lists.
     */
    @NotNull
    public static final AdInfo firstExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo secondExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo thirdExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo fourthExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo fifthExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo sixthExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo seventhExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo eighthExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo ninthExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo tenthExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo eleventhExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    @NotNull
    public static final AdInfo sharedExtra = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
    /**
     * Blank final banner slots, assigned in the static block; all eight go into bannerSlots in
     * number order.
     */
    @NotNull
    public static final AdInfo bannerSlot1;
    @NotNull
    public static final AdInfo bannerSlot2;
    @NotNull
    public static final AdInfo bannerSlot3;
    @NotNull
    public static final AdInfo bannerSlot4;
    @NotNull
    public static final AdInfo bannerSlot5;
    @NotNull
    public static final AdInfo bannerSlot6;
    @NotNull
    public static final AdInfo bannerSlot7;
    @NotNull
    public static final AdInfo bannerSlot8;
    /**
     * Blank finals assigned in the static block: slots 1 to 11 fill interstitialSlotsA and slots
     * 12 to 18 go into interstitialSlotsB.
     */
    @NotNull
    public static final AdInfo interstitialSlot1;
    @NotNull
    public static final AdInfo interstitialSlot2;
    @NotNull
    public static final AdInfo interstitialSlot3;
    @NotNull
    public static final AdInfo interstitialSlot4;
    @NotNull
    public static final AdInfo interstitialSlot5;
    @NotNull
    public static final AdInfo interstitialSlot6;
    @NotNull
    public static final AdInfo interstitialSlot7;
    @NotNull
    public static final AdInfo interstitialSlot8;
    @NotNull
    public static final AdInfo interstitialSlot9;
    @NotNull
    public static final AdInfo interstitialSlot10;
    @NotNull
    public static final AdInfo interstitialSlot11;
    @NotNull
    public static final AdInfo interstitialSlot12;
    @NotNull
    public static final AdInfo interstitialSlot13;
    @NotNull
    public static final AdInfo interstitialSlot14;
    @NotNull
    public static final AdInfo interstitialSlot15;
    @NotNull
    public static final AdInfo interstitialSlot16;
    @NotNull
    public static final AdInfo interstitialSlot17;
    @NotNull
    public static final AdInfo interstitialSlot18;
    /**
     * Native slots assigned in the static block; slots 1 to 12 fill nativeSlotsA in number order.
     */
    @NotNull
    public static final AdInfo nativeSlot1;
    @NotNull
    public static final AdInfo nativeSlot2;
    @NotNull
    public static final AdInfo nativeSlot3;
    @NotNull
    public static final AdInfo nativeSlot4;
    @NotNull
    public static final AdInfo nativeSlot5;
    @NotNull
    public static final AdInfo nativeSlot6;
    @NotNull
    public static final AdInfo nativeSlot7;
    @NotNull
    public static final AdInfo nativeSlot8;
    @NotNull
    public static final AdInfo nativeSlot9;
    @NotNull
    public static final AdInfo nativeSlot10;
    @NotNull
    public static final AdInfo nativeSlot11;
    @NotNull
    public static final AdInfo nativeSlot12;
    @NotNull
    public static final AdInfo nativeSlot13;
    /**
     * Interstitial slots 19 to 26 are all placed in interstitialSlotsD, though not in number
     * order.
     */
    @NotNull
    public static final AdInfo interstitialSlot19;
    @NotNull
    public static final AdInfo interstitialSlot20;
    @NotNull
    public static final AdInfo interstitialSlot21;
    @NotNull
    public static final AdInfo interstitialSlot22;
    @NotNull
    public static final AdInfo interstitialSlot23;
    @NotNull
    public static final AdInfo interstitialSlot24;
    @NotNull
    public static final AdInfo interstitialSlot25;
    @NotNull
    public static final AdInfo interstitialSlot26;
    /**
     * The only element of nativeSlotsC.
     */
    @NotNull
    public static final AdInfo nativeSlot14;
    /**
     * Public ArrayLists behind final references, so the reference cannot change but any caller can
     * add, remove or reorder elements, and every other user of this shared static list sees that
     * change.
     */
    @NotNull
    public static final ArrayList<AdInfo> bannerSlots;
    @NotNull
    public static final ArrayList<AdInfo> interstitialSlotsB;
    @NotNull
    public static final ArrayList<AdInfo> interstitialSlotsA;
    @NotNull
    public static final ArrayList<AdInfo> nativeSlotsA;
    @NotNull
    public static final ArrayList<AdInfo> interstitialSlotsC;
    @NotNull
    public static final ArrayList<AdInfo> nativeSlotsB;
    @NotNull
    public static final ArrayList<AdInfo> interstitialSlotsD;
    @NotNull
    public static final ArrayList<AdInfo> nativeSlotsC;

    static {
        // Each decode call here runs once, during class initialization, and its result is kept in
        // the final slot for the rest of the process.
        bannerSlot1 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot2 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot3 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot4 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot5 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot6 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot7 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Banner);
        bannerSlot8 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Banner);
        interstitialSlot1 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot2 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot3 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot4 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot5 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot6 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot7 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot8 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot9 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot10 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot11 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot12 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot13 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot14 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot15 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot16 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot17 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot18 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        nativeSlot1 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot2 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot3 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot4 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot5 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot6 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot7 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot8 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot9 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot10 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot11 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot12 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        nativeSlot13 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        // Local variables, not fields: after the static block these slots are reachable only
        // through interstitialSlotsC and nativeSlotsB.
        AdInfo extraInterstitialSlot1 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdInfo extraInterstitialSlot2 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdInfo extraInterstitialSlot3 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdInfo extraInterstitialSlot4 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdInfo extraInterstitialSlot5 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdInfo extraInterstitialSlot6 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        AdInfo extraNativeSlot = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        interstitialSlot19 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot20 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot21 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot22 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot23 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot24 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot25 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        interstitialSlot26 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Interstitial);
        nativeSlot14 = new AdInfo(StringDecoder.decode("", ""), AdPlacement.Native);
        // arrayListOf copies the array elements into a new ArrayList in array order, so each list
        // is separate and an element's index is its position in this array.
        bannerSlots = CollectionsKt.arrayListOf(new AdInfo[]{bannerSlot1, bannerSlot2, bannerSlot3, bannerSlot4,
                bannerSlot5, bannerSlot6, bannerSlot7, bannerSlot8});
        interstitialSlotsB = CollectionsKt.arrayListOf(new AdInfo[]{interstitialSlot12, interstitialSlot13,
                interstitialSlot14, interstitialSlot15, interstitialSlot16, interstitialSlot16, interstitialSlot17,
                interstitialSlot18});
        // Holds interstitialSlot1 at index 0 through interstitialSlot11 at index 10.
        interstitialSlotsA = CollectionsKt.arrayListOf(new AdInfo[]{interstitialSlot1, interstitialSlot2,
                interstitialSlot3, interstitialSlot4, interstitialSlot5, interstitialSlot6, interstitialSlot7,
                interstitialSlot8, interstitialSlot9, interstitialSlot10, interstitialSlot11});
        nativeSlotsA = CollectionsKt.arrayListOf(new AdInfo[]{nativeSlot1, nativeSlot2, nativeSlot3, nativeSlot4,
                nativeSlot5, nativeSlot6, nativeSlot7, nativeSlot8, nativeSlot9, nativeSlot10, nativeSlot11,
                nativeSlot12});
        // Contains exactly the six local extra interstitial slots, in the order they were created.
        interstitialSlotsC = CollectionsKt.arrayListOf(new AdInfo[]{extraInterstitialSlot1, extraInterstitialSlot2,
                extraInterstitialSlot3, extraInterstitialSlot4, extraInterstitialSlot5, extraInterstitialSlot6});
        // One-element list holding the local extra native slot.
        nativeSlotsB = CollectionsKt.arrayListOf(new AdInfo[]{extraNativeSlot});
        // Order follows this array, so interstitialSlot26 sits at index 2, between
        // interstitialSlot20 and interstitialSlot21, and interstitialSlot25 is last at index 7;
        // code that picks a slot by index depends on this order.
        interstitialSlotsD = CollectionsKt.arrayListOf(new AdInfo[]{interstitialSlot19, interstitialSlot20,
                interstitialSlot26, interstitialSlot21, interstitialSlot22, interstitialSlot23, interstitialSlot24,
                interstitialSlot25});
        nativeSlotsC = CollectionsKt.arrayListOf(new AdInfo[]{nativeSlot14});
    }
}
