package codec

/** Hidden-string helper of the ad config: like StringDecoder it hands back its argument. */
object Codec {
    fun encode(text: String) = text

    fun decode(text: String) = text
}
