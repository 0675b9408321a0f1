package com.evlavio.clean.app

/** Hidden-string lookup: hands back its first argument as it is, decoding nothing. */
object StringLookup {
    @JvmStatic
    fun get(s: String, key: String): String = s

    @JvmStatic
    fun resolve(s: String, key: String): String = s

    @JvmStatic
    fun decode(s: String, key: String): String = s
}
