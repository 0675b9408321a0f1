package app.device.model

/** A row of the device details list. */
interface Descriptor

/** A section title. */
class HeaderItem(val titleRes: Int) : Descriptor

/** A named value; position 0 opens a section, 2 closes it, 1 is in between. */
class DeviceKey(val label: String, val value: String, val position: Int) : Descriptor

/** The device name shown above the details. */
class DeviceInfo(val name: String, val type: Int)
