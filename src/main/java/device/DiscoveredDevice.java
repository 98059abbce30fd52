/*
 * Wraps a Bluetooth device found by a scan, together with its latest scan result and whether a
 * connection is underway, and gives it a display name. Equality and hashing cover all three
 * fields.
 */
package device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import java.util.Objects;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public final class DiscoveredDevice {
  public final BluetoothDevice device;
  public final boolean isConnecting;
  /**
   * This is the only mutable field, so reassigning it changes both equals and hashCode for this
   * object.
   */
  public ScanResult lastScanResult;

  /**
   * The lint check for a missing permission is suppressed for the getName call.
   */
  @SuppressLint("MissingPermission")
  public final String getDisplayName() {
    // Prefixes the advertised name with a fixed brand word, and when the device reports no name it
    // shows the hardware address instead.
    return device.getName() != null ? new StringBuilder("Acme ").append(device.getName()).toString() : getAddress();
  }

  @Override
  public final String toString() {
    return new StringBuilder("DiscoveredBluetoothDevice(device=").append(device).append(", isConnecting=")
        .append(isConnecting).append(", lastScanResult=").append(lastScanResult).append(')').toString();
  }

  public DiscoveredDevice(BluetoothDevice device, boolean isConnecting, ScanResult lastScanResult) {
    this.device = device;
    this.isConnecting = isConnecting;
    this.lastScanResult = lastScanResult;
  }

  public final String getAddress() {
    return device.getAddress();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DiscoveredDevice)) {
      return false;
    }
    DiscoveredDevice other = (DiscoveredDevice) o;
    if (!Objects.equals(device, other.device)) {
      return false;
    }
    if (isConnecting != other.isConnecting) {
      return false;
    }
    if (!Objects.equals(lastScanResult, other.lastScanResult)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = device.hashCode() * 31;
    result = (result + (isConnecting ? 1 : 0)) * 31;
    return result + (lastScanResult == null ? 0 : lastScanResult.hashCode());
  }
}
