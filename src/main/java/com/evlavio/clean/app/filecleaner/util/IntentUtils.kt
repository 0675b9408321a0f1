/*
 * Builds two intents. One targets a given class and carries a key and a value under two decoded
 * extra names. The other uses a decoded action and a URI made by appending this app's package name
 * to a decoded prefix.
 */
package com.evlavio.clean.app.filecleaner.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ContextHolder

@JvmField
val EXTRA_KEY = StringDecoder.decode("", "")
@JvmField
val EXTRA_VALUE = StringDecoder.decode("", "")

fun createExtrasIntent(
    context: Context,
    key: String,
    value: String,
    target: Class<*>,
): Intent {
    val intent = Intent(context, target)
    intent.putExtra(EXTRA_KEY, key)
    intent.putExtra(EXTRA_VALUE, value)
    // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
    // startActivity throw, so application or service contexts get the flag.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return intent
}

fun createAppDetailsIntent(): Intent {
    val intent = Intent(StringDecoder.decode("", ""))
    val uri = Uri.parse(StringDecoder.decode("", "") + ContextHolder.appContext.packageName)
    intent.data = uri
    return intent
}
