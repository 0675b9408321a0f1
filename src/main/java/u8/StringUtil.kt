package u8

object StringUtil {
    /** The title as the layout gives it; line breaks and marks are replaced by the caller. */
    @JvmStatic
    fun format(text: String): String = text
}
