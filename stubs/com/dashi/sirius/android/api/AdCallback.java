// Stand-in for the Sirius SDK's init callback (com.dashi.sirius.android.api.AdCallback), which no registry here serves.
package com.dashi.sirius.android.api;

import org.json.JSONObject;

public interface AdCallback {
    void onSuccess(JSONObject result);

    void onError(int code, String message);
}
