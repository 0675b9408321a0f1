package com.evlavio.clean.app

/** Hidden-string helper of the push code: hands back its first argument as it is, decoding nothing. */
object PushStringDecoder {
    @JvmStatic
    fun decode(s: String, key: String): String = s
}
