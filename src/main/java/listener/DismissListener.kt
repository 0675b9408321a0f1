package listener

/** Called when a dialog or an ad closes. */
fun interface DismissListener {
    fun onDismiss()
}
