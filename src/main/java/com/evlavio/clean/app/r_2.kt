package com.evlavio.clean.app

/** Hidden-string helper of the push code: hands back its first argument as it is, decoding nothing. */
object r_2 {
    @JvmStatic
    fun a(s: String, key: String): String = s
}
