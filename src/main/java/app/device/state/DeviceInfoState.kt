package app.device.state

import app.device.model.Descriptor
import app.device.model.DeviceInfo
import com.evlavio.clean.lib.mvi.MviState

sealed class DeviceInfoState : MviState {
    object Empty : DeviceInfoState()

    /** The device name and the detail rows under it. */
    class Loaded(val data: Pair<DeviceInfo, List<Descriptor>>) : DeviceInfoState()
}
