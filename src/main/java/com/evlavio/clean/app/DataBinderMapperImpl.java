/*
 * Maps Android layout resource ids to generated data-binding classes and back again. A resource id
 * is first translated through the static layoutIds table into a local number from 1 to 107.
 * getDataBinder then splits that number into blocks of fifty, checks the root view's tag against
 * an expected decoded string, and constructs the matching binding class, passing numbers 51 to 100
 * to createSecondBlockBinding. getLayoutId goes the other way, turning a tag string into a
 * resource id through LayoutIdLookup, and convertBrIdToString reads the single name held by
 * TagHolder. The static tables are filled once during class initialisation and only read
 * afterwards, and collectDependencies supplies two further mappers for the data-binding runtime to
 * merge with this one.
 */
package com.evlavio.clean.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper, so the library calls these overrides when
 * it inflates or looks up a binding. No instance state exists: every method reads only the static
 * tables. A resource id that this mapper does not know gives null or 0 rather than an exception. A
 * known layout with a missing or wrong tag, however, always throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Translates a resource id from the mark module's R.layout into a dense local number, 1 for a2
     * up to 107 for hh. SparseIntArray.get returns 0 for a missing key, which is why getDataBinder
     * treats only values above zero as known layouts, so no layout may ever be given local number
     * 0. The 107 passed to the constructor is only an initial capacity, and it equals the number
     * of puts below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(107);

    static {
        // Local numbers follow the order of these puts and must stay in step with the case labels
        // in getDataBinder and createSecondBlockBinding. For example, number 1 here is case 1,
        // which builds LayoutA2Binding. A new layout needs both a put with the next unused number
        // and a case in the block that number falls into.
        layoutIds.put(com.evlavio.clean.mark.R.layout.a2, 1);
        layoutIds.put(com.evlavio.clean.mark.R.layout.a3, 2);
        layoutIds.put(com.evlavio.clean.mark.R.layout.a4, 3);
        layoutIds.put(com.evlavio.clean.mark.R.layout.a5, 4);
        layoutIds.put(com.evlavio.clean.mark.R.layout.a6, 5);
        layoutIds.put(com.evlavio.clean.mark.R.layout.a7, 6);
        layoutIds.put(com.evlavio.clean.mark.R.layout.a8, 7);
        layoutIds.put(com.evlavio.clean.mark.R.layout.a9, 8);
        layoutIds.put(com.evlavio.clean.mark.R.layout.a_, 9);
        layoutIds.put(com.evlavio.clean.mark.R.layout.aa, 10);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ab, 11);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ac, 12);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ad, 13);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ae, 14);
        layoutIds.put(com.evlavio.clean.mark.R.layout.af, 15);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ag, 16);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ah, 17);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ai, 18);
        layoutIds.put(com.evlavio.clean.mark.R.layout.aj, 19);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ak, 20);
        layoutIds.put(com.evlavio.clean.mark.R.layout.al, 21);
        layoutIds.put(com.evlavio.clean.mark.R.layout.am, 22);
        layoutIds.put(com.evlavio.clean.mark.R.layout.an, 23);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ao, 24);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ap, 25);
        layoutIds.put(com.evlavio.clean.mark.R.layout.aq, 26);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ar, 27);
        layoutIds.put(com.evlavio.clean.mark.R.layout.as, 28);
        layoutIds.put(com.evlavio.clean.mark.R.layout.at, 29);
        layoutIds.put(com.evlavio.clean.mark.R.layout.au, 30);
        layoutIds.put(com.evlavio.clean.mark.R.layout.av, 31);
        layoutIds.put(com.evlavio.clean.mark.R.layout.aw, 32);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ax, 33);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ay, 34);
        layoutIds.put(com.evlavio.clean.mark.R.layout.az, 35);
        layoutIds.put(com.evlavio.clean.mark.R.layout.b0, 36);
        layoutIds.put(com.evlavio.clean.mark.R.layout.b1, 37);
        layoutIds.put(com.evlavio.clean.mark.R.layout.b2, 38);
        layoutIds.put(com.evlavio.clean.mark.R.layout.b3, 39);
        layoutIds.put(com.evlavio.clean.mark.R.layout.b4, 40);
        // The resource names jump from b4 to bv, but the local numbers stay consecutive, 40 then
        // 41. The switches depend only on the numbers, never on the names.
        layoutIds.put(com.evlavio.clean.mark.R.layout.bv, 41);
        layoutIds.put(com.evlavio.clean.mark.R.layout.bw, 42);
        layoutIds.put(com.evlavio.clean.mark.R.layout.bx, 43);
        layoutIds.put(com.evlavio.clean.mark.R.layout.by, 44);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c0, 45);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c1, 46);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c2, 47);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c3, 48);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c4, 49);
        // Local number 50 is the last one in block zero, since (50 - 1) / 50 is 0. The next put,
        // c6 with 51, gives (51 - 1) / 50 = 1 and is therefore built by createSecondBlockBinding.
        layoutIds.put(com.evlavio.clean.mark.R.layout.c5, 50);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c6, 51);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c7, 52);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c8, 53);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c9, 54);
        layoutIds.put(com.evlavio.clean.mark.R.layout.c_, 55);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ca, 56);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ce, 57);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cf, 58);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cg, 59);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ch, 60);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ci, 61);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cl, 62);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cp, 63);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cq, 64);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cr, 65);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cs, 66);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ct, 67);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cu, 68);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cv, 69);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cw, 70);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cx, 71);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cy, 72);
        layoutIds.put(com.evlavio.clean.mark.R.layout.cz, 73);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d0, 74);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d1, 75);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d2, 76);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d3, 77);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d4, 78);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d5, 79);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d6, 80);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d7, 81);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d8, 82);
        layoutIds.put(com.evlavio.clean.mark.R.layout.d9, 83);
        layoutIds.put(com.evlavio.clean.mark.R.layout.db, 84);
        layoutIds.put(com.evlavio.clean.mark.R.layout.dc, 85);
        layoutIds.put(com.evlavio.clean.mark.R.layout.dd, 86);
        layoutIds.put(com.evlavio.clean.mark.R.layout.de, 87);
        layoutIds.put(com.evlavio.clean.mark.R.layout.dh, 88);
        layoutIds.put(com.evlavio.clean.mark.R.layout.dk, 89);
        layoutIds.put(com.evlavio.clean.mark.R.layout.dl, 90);
        layoutIds.put(com.evlavio.clean.mark.R.layout.dm, 91);
        layoutIds.put(com.evlavio.clean.mark.R.layout.dn, 92);
        layoutIds.put(com.evlavio.clean.mark.R.layout.dp, 93);
        // h3 receives 94, so its case lives in createSecondBlockBinding: (94 - 1) / 50 = 1. The
        // change of letter group in the names has no effect on which block handles it.
        layoutIds.put(com.evlavio.clean.mark.R.layout.h3, 94);
        layoutIds.put(com.evlavio.clean.mark.R.layout.h4, 95);
        layoutIds.put(com.evlavio.clean.mark.R.layout.h5, 96);
        layoutIds.put(com.evlavio.clean.mark.R.layout.h6, 97);
        layoutIds.put(com.evlavio.clean.mark.R.layout.h7, 98);
        layoutIds.put(com.evlavio.clean.mark.R.layout.h9, 99);
        // 100 is the last number of block one, because (100 - 1) / 50 = 1. The next put, 101,
        // starts block two, which is handled by the third switch inside getDataBinder.
        layoutIds.put(com.evlavio.clean.mark.R.layout.h_, 100);
        layoutIds.put(com.evlavio.clean.mark.R.layout.ha, 101);
        layoutIds.put(com.evlavio.clean.mark.R.layout.hc, 102);
        layoutIds.put(com.evlavio.clean.mark.R.layout.hd, 103);
        layoutIds.put(com.evlavio.clean.mark.R.layout.he, 104);
        // hf, number 105, is the only layout that the View[] overload of getDataBinder can build.
        // Its binding class is constructed from a view array rather than a single view.
        layoutIds.put(com.evlavio.clean.mark.R.layout.hf, 105);
        layoutIds.put(com.evlavio.clean.mark.R.layout.hg, 106);
        // hh is the highest number, 107. If a second put reused a resource id already present,
        // SparseIntArray would replace the earlier value, so each resource id must appear exactly
        // once.
        layoutIds.put(com.evlavio.clean.mark.R.layout.hh, 107);
    }

    /**
     * Builds bindings for local numbers 51 to 100, the second block of fifty, on behalf of
     * getDataBinder, which has already rejected a null tag. Each case compares the tag with its
     * expected decoded string and either returns a new binding or throws IllegalArgumentException.
     * A number outside 51 to 100 reaches the default branch and returns null rather than throwing,
     * so calling this directly with a first- or third-block number quietly yields nothing. The
     * method is public and static and uses no instance state.
     */
    public static ViewDataBinding createSecondBlockBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Cases run from 51 to 100 with no gaps. Every case has the same shape, and only the
        // binding class it creates differs.
        switch(localizedLayoutId) {
            // Case 51 is the lowest number routed here, because getDataBinder computes (51 - 1) /
            // 50 = 1 for it.
            case  51: {
                // The decoded string is the receiver of equals, so String.equals decides the
                // match. It succeeds only when the tag is a String with the same characters. A tag
                // of another type, such as an Integer, compares false and falls through to the
                // throw. A null tag would also compare false here rather than raise
                // NullPointerException.
                if (StringCodec.decode("", "").equals(tag)) {
                    // LayoutC6Binding takes the root view first and the binding component second.
                    // This argument order differs from LayoutHfBinding, which takes the component
                    // first and then a view array.
                    return new bindings.LayoutC6Binding(view, bindingComponent);
                }
                // A tag mismatch is a hard error. The exception message comes from
                // StringLogHelpers.invalidTagMessage, which receives two strings, a fresh
                // StringBuilder and the actual tag object. The exception propagates to the code
                // that asked the data-binding runtime for the binding.
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  52: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutC7Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  53: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutC8Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  54: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutC9Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  55: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutC_Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  56: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCaBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  57: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCeBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  58: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCfBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  59: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCgBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  60: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutChBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  61: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCiBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            // Case 62 builds LayoutClBinding. As in layoutIds, the skipped letters in the names
            // leave no gap in the case numbers.
            case  62: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutClBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  63: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCpBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  64: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCqBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  65: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCrBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  66: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCsBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  67: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCtBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  68: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCuBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  69: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCvBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  70: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCwBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  71: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCxBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  72: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCyBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  73: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutCzBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            // Case 74 shows the block arithmetic in the middle of the range: (74 - 1) / 50 = 1, so
            // getDataBinder sends it here and never to its own first switch.
            case  74: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD0Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  75: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD1Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  76: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD2Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  77: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD3Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  78: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD4Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  79: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD5Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  80: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD6Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  81: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD7Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  82: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD8Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  83: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutD9Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  84: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDbBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  85: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDcBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  86: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDdBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  87: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDeBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  88: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDhBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  89: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDkBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  90: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDlBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  91: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDmBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  92: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDnBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  93: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutDpBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            // Case 94, LayoutH3Binding, belongs to this block only because of its number. The name
            // starting a new letter group plays no part.
            case  94: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutH3Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  95: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutH4Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  96: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutH5Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  97: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutH6Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  98: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutH7Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            case  99: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutH9Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            // Case 100 is the top of this block: (100 - 1) / 50 is 1, while 101 gives 2. A layout
            // numbered 101 or above must therefore go into the third switch in getDataBinder, not
            // here.
            case  100: {
                if (StringCodec.decode("", "").equals(tag)) {
                    return new bindings.LayoutH_Binding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
            }
            // Reached for any number outside 51 to 100. getDataBinder returns this null straight
            // to its own caller, so the result is the same as for an unknown layout.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for a layout inflated with a single root view. The resource id is first
     * converted to a local number, and 0 means the layout is not one of this mapper's, which gives
     * null. For a known layout the view's tag is required, and the local number picks first a
     * block and then a case, which checks the tag and constructs the binding. Example: local
     * number 57 gives block (57 - 1) / 50 = 1, so createSecondBlockBinding builds LayoutCeBinding
     * if the tag matches.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 when the key is absent. A resource id of a layout outside
        // the mark table, or any non-layout id, therefore yields 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive numbers are known layouts. Local numbers start at 1, so 0 can only mean
        // absent.
        if(localizedLayoutId > 0) {
            // The tag is read once and reused by whichever case matches. It is never read again
            // from the view.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag is rejected before any case runs,
                // because every case needs a tag to compare. The message is a decoded string and
                // does not include the view.
                throw new RuntimeException(StringCodec.decode("", ""));
            }
            // Layout ids are handled in blocks of fifty.
            int block = (localizedLayoutId - 1) / 50;
            // Block 0 covers numbers 1 to 50, and all fifty have a case. Any number in that range
            // therefore either returns a binding or throws inside this switch, and never continues
            // to the later block checks.
            if (block == 0) {
                switch(localizedLayoutId) {
                    // Case 1 builds LayoutA2Binding, matching the first put in layoutIds. Each
                    // case pairs one local number with exactly one binding class.
                    case  1: {
                        // The comparison rule is the same as in createSecondBlockBinding: the tag
                        // must be a String equal to the expected decoded text, otherwise the case
                        // throws.
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA2Binding(view, bindingComponent);
                        }
                        // Thrown when a known layout carries any tag other than the expected one.
                        // The actual tag object is passed into the message, which makes the wrong
                        // value visible in the stack trace.
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  2: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA3Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  3: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA4Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  4: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA5Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  5: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA6Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  6: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA7Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  7: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA8Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  8: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA9Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    // Case 9 builds LayoutA_Binding for resource a_. The underscore in the
                    // resource name appears unchanged in the class name.
                    case  9: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutA_Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  10: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAaBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  11: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAbBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  12: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAcBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  13: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAdBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  14: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAeBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  15: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAfBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  16: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAgBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  17: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAhBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  18: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAiBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  19: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAjBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  20: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAkBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  21: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAlBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  22: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAmBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  23: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAnBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  24: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAoBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  25: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutApBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  26: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAqBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  27: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutArBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  28: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAsBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  29: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAtBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  30: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAuBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  31: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAvBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  32: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAwBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  33: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAxBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  34: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAyBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  35: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutAzBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  36: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutB0Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  37: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutB1Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  38: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutB2Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  39: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutB3Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  40: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutB4Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    // Case 41 builds LayoutBvBinding. The names jump from B4 to Bv, as they do in
                    // layoutIds, while the case numbers stay consecutive.
                    case  41: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutBvBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  42: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutBwBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  43: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutBxBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  44: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutByBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  45: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutC0Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  46: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutC1Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  47: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutC2Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  48: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutC3Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  49: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutC4Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    // Case 50, LayoutC5Binding, is the last case of block zero. Number 51 is
                    // handled in createSecondBlockBinding instead.
                    case  50: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutC5Binding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                }
            }
            // Block 1 is numbers 51 to 100. Whatever the static method returns, including null
            // from its default branch, goes straight back to the caller unchanged.
            if (block == 1) {
                return createSecondBlockBinding(bindingComponent, view, localizedLayoutId, tag);
            }
            // Block 2 is only partly filled, holding 101 to 107, and (107 - 1) / 50 = 2 is the
            // highest block any current number produces. A number from 108 to 150 would also give
            // block 2 but would match no case below and end at the final return null.
            if (block == 2) {
                switch(localizedLayoutId) {
                    // Case 101, LayoutHaBinding, is the first number of block two: (101 - 1) / 50
                    // = 2.
                    case  101: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutHaBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  102: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutHcBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  103: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutHdBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  104: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutHeBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    // Layout hf is the one binding whose constructor takes the component first and
                    // an array of root views. The single view is wrapped in a one-element array,
                    // so both getDataBinder overloads reach the same constructor.
                    case  105: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutHfBinding(bindingComponent, new View[]{view});
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    case  106: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutHgBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                    // Case 107 is the highest number that layoutIds assigns. A new layout would
                    // need a put with 108 in layoutIds and a matching case here.
                    case  107: {
                        if (StringCodec.decode("", "").equals(tag)) {
                            return new bindings.LayoutHhBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                    }
                }
            }
        }
        // Reached when the resource id is unknown, with local number 0, or when no case in the
        // chosen block matches the number. No exception is thrown in either situation.
        return null;
    }

    /**
     * Overload for bindings that span several root views. Only the first view's tag is checked,
     * and only local number 105, layout hf, is supported. Any other known layout returns null
     * here, even though the single-view overload would build it.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup, which also keeps views[0] below from
        // throwing ArrayIndexOutOfBoundsException. A null array is not checked, and views.length
        // would throw NullPointerException.
        if(views.length == 0) {
            return null;
        }
        // This is the same translation as in the single-view overload: an absent resource id gives
        // 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. Tags on views[1] and later are never examined, so
            // the whole array is accepted on the strength of its first element.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a known layout whose first view has no tag is
                // rejected outright, even when the layout is not hf and the method would otherwise
                // return null.
                throw new RuntimeException(StringCodec.decode("", ""));
            }
            // The switch has a single case. Every other positive local number, 1 to 104 and 106 to
            // 107, leaves it without a match and ends at return null.
            switch(localizedLayoutId) {
                case  105: {
                    if (StringCodec.decode("", "").equals(tag)) {
                        // The caller's array is passed on as is, with no copy made in this method.
                        return new bindings.LayoutHfBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException(com.mbridge.msdk.video.bt.component.StringLogHelpers.invalidTagMessage("", "", new StringBuilder(), tag));
                }
            }
        }
        // Returned for an empty array, an unknown resource id, or any known layout other than hf.
        return null;
    }

    /**
     * Turns a tag string back into a layout resource id, the reverse direction of getDataBinder.
     * The returned value is an R.layout id from the mark module, not a local number, so it can be
     * passed straight into getDataBinder. A null tag and an unknown tag both give 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            // Resource ids are never 0, so 0 serves as the not-found value for both a null tag and
            // an unknown tag.
            return 0;
        }
        // The first access to LayoutIdLookup.nameToId runs that nested class's static initializer.
        // The lookup table is therefore built on the first use of LayoutIdLookup, not when
        // DataBinderMapperImpl itself is initialised.
        Integer tmpVal = LayoutIdLookup.nameToId.get(tag);
        // HashMap.get gives null for a missing key, and that null is mapped to 0 here. Unboxing a
        // null Integer directly would throw NullPointerException, which is why the ternary tests
        // for null first.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Returns the name registered for a binding-variable id in TagHolder.keys. The first call runs
     * TagHolder's static initializer, which registers the only entry.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get without a default returns null for an absent key. Every id other than 0
        // therefore yields null, and callers must accept a null name.
        return TagHolder.keys.get(localId);
    }

    /**
     * Lists the mappers of modules this one depends on, so the data-binding runtime can merge them
     * with this mapper. The list holds the library's base adapters mapper and the mapper in
     * com.evlavio.clean.lib.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list always holds exactly two entries, matching the initial capacity of 2.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evlavio.clean.lib.DataBinderMapperImpl());
        // Each call builds a new ArrayList with new mapper instances, so changes a caller makes to
        // the list do not affect later calls.
        return result;
    }

    /**
     * Holds the tag-string to layout-resource-id table that getLayoutId reads. It is filled in the
     * static block, and no code in this class changes it afterwards. Its values are R.layout ids,
     * the same keys that layoutIds translates into local numbers.
     */
    public static class LayoutIdLookup {
        /**
         * 107 is an initial capacity, not a limit; HashMap rounds it up to a 128-slot table.
         */
        public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(107);

        static {
            // Each helper call takes the previous key and returns the next one.
            String key = StringCodec.decode("", "");
            // The layouts are visited in the same order as the puts in layoutIds, a2 first and hh
            // last, so the n-th layout in this chain is the layout numbered n there. Reordering,
            // inserting or deleting a call shifts the key that every later call receives.
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a2, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a3, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a4, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a5, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a6, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a7, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a8, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a9, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.a_, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.aa, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ab, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ac, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ad, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ae, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.af, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ag, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ah, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ai, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.aj, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ak, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.al, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.am, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.an, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ao, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ap, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.aq, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ar, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.as, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.at, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.au, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.av, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.aw, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ax, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ay, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.az, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.b0, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.b1, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.b2, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.b3, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.b4, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.bv, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.bw, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.bx, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.by, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c0, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c1, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c2, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c3, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c4, nameToId, key, "", "");
            // c5, the 50th layout, is the last one that block zero of getDataBinder builds. The
            // chain itself has no blocks and simply continues with c6.
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c5, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c6, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c7, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c8, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c9, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.c_, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ca, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ce, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cf, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cg, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ch, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ci, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cl, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cp, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cq, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cr, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cs, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ct, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cu, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cv, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cw, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cx, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cy, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.cz, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d0, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d1, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d2, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d3, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d4, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d5, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d6, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d7, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d8, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.d9, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.db, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.dc, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.dd, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.de, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.dh, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.dk, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.dl, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.dm, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.dn, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.dp, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.h3, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.h4, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.h5, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.h6, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.h7, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.h9, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.h_, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.ha, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.hc, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.hd, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.he, nameToId, key, "", "");
            // hf is the last layout passed to the helper. The key this call returns is the one the
            // final line stores.
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.hf, nameToId, key, "", "");
            key = com.mbridge.msdk.video.bt.component.StringLogHelpers.putLayoutId(com.evlavio.clean.mark.R.layout.hg, nameToId, key, "", "");
            // The last layout, hh, is stored with a plain put under the key returned by the
            // previous call. No later call uses the key, so the chain ends here.
            nameToId.put(key, com.evlavio.clean.mark.R.layout.hh);
        }
    }
    /**
     * Holds the binding-variable id to name table read by convertBrIdToString. Like
     * LayoutIdLookup, it is initialised on first access rather than with the outer class.
     */
    public static class TagHolder {
        /**
         * The SparseArray has an initial capacity of 1 and holds one entry, under key 0. The field
         * is package-private, so only code in com.evlavio.clean.app can read it directly.
         */
        static final SparseArray<String> keys = new SparseArray<>(1);

        static {
            // Key 0 is the only id registered. Its name is decoded once during class
            // initialisation, so every later convertBrIdToString(0) returns the same String
            // instance.
            keys.put(0, StringCodec.decode("", ""));
        }
    }
}
