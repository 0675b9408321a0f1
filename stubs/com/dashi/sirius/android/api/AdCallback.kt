// Stand-in for the Sirius SDK's com.dashi.sirius.android.api.AdCallback (not served by any registry): its result callback.
package com.dashi.sirius.android.api

import org.json.JSONObject

interface AdCallback {
    fun onSuccess(json: JSONObject)
    fun onError(code: Int, message: String)
}
