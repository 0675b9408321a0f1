// Stand-in for the Sirius SDK's core (com.dashi.sirius.android.core.k_2), which no registry here serves: init reports success.
package com.dashi.sirius.android.core;

import com.dashi.sirius.android.api.AdCallback;
import com.dashi.sirius.android.api.c_2;

import org.json.JSONObject;

public final class k_2 {
    private static final k_2 INSTANCE = new k_2();

    public static k_2 b() {
        return INSTANCE;
    }

    public void a(c_2 config, AdCallback callback) {
        callback.onSuccess(new JSONObject());
    }
}
