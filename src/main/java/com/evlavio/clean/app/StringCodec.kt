package com.evlavio.clean.app

/** Hidden-string codec of the data-binding mapper: hands back its first argument as it is, decoding nothing. */
object StringCodec {
    @JvmStatic
    fun decode(s: String, key: String): String = s
}
