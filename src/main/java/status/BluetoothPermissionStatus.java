package status;

/**
 * Whether Bluetooth is switched on.
 */
public interface BluetoothPermissionStatus {
    boolean getStatus();
}
