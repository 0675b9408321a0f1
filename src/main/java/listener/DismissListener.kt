package listener

/** Called when a dialog or an ad closes. */
interface DismissListener {
    fun onDismiss()
}
