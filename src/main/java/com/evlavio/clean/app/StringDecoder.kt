package com.evlavio.clean.app

/** The app's hidden-string helper: here it hands back its first argument as it is, decoding nothing. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String, encryptedInput: String): String = s

    @JvmStatic
    fun a(s: String, encryptedInput: String): String = decode(s, encryptedInput)
}
