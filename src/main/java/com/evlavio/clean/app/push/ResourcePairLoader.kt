/*
 * Builds a PushExtra from the strings behind two resource ids, title first, then text.
 */
package com.evlavio.clean.app.push

import android.app.Application

object ResourcePairLoader {

    fun loadResourcePair(application: Application, titleRes: Int, textRes: Int) =
        PushExtra(application.getString(titleRes), application.getString(textRes))
}
