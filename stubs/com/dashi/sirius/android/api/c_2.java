// Stand-in for the Sirius SDK's configuration and its builder (com.dashi.sirius.android.api.c_2), which no registry here serves.
package com.dashi.sirius.android.api;

import android.content.Context;

public final class c_2 {
    public final Context a;
    public final String b;
    public final String c;

    public c_2(b_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }

    public static final class b_2 {
        public Context a;
        public String b;
        public String c;
        public String d;
        public String e;
        public int f;
        public boolean g;
        public Runnable h;
    }
}
