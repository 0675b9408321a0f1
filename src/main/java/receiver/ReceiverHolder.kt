package receiver

import android.content.BroadcastReceiver

/** Keeps the receiver the application registers at start-up. */
object ReceiverHolder {
    lateinit var receiver: BroadcastReceiver
}
