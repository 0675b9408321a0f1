/*
 * Implements AdCallback by writing one debug log line per outcome: onSuccess ignores the JSON
 * object it receives, while onError adds the error code and message to its line.
 */
package com.evlavio.clean.app.ads;

import com.dashi.sirius.android.api.AdCallback;
import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.log.Logger;


import org.json.JSONObject;

public final class AdLogListener implements AdCallback {
    @Override
    public final void onSuccess(JSONObject jSONObject) {
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onError(int i, String str) {
        // The logged text is the decoded prefix, then the code, a comma and the message; code 3
        // with message "timeout" appends "3,timeout".
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + i + ',' + str);
    }
}
