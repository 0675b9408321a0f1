package recommend

import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.ui.result.ResultActivity

/** The result page's card keys in the order the cards are offered; keyA and keyB are the ad and promo rows. */
class ValueCallback(val activity: ResultActivity) {
    val keyA: String = StringDecoder.decode("", "")
    val keyB: String = StringDecoder.decode("", "")
    val keys: List<String> = listOf(
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        keyA, keyB
    )
}
