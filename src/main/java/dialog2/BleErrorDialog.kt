package dialog2

/**
 * Tells the user that a Bluetooth request to the device failed.
 */
object BleErrorDialog : UiEvent
