/*
 * The device screen's single MVI intent: load the details using a context.
 */
package app.device.intent

import android.content.Context
import com.evlavio.clean.lib.mvi.MviIntent

sealed class DeviceInfoIntent : MviIntent {
    class Load(val context: Context) : DeviceInfoIntent()
}
