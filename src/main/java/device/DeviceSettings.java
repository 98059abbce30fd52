/*
 * Gathers the editable settings of one device, keyed by its id. The connected flag is boxed, so it
 * can also be null, while enabled is always a plain true or false.
 */
package device;

import java.time.LocalTime;

import java.util.UUID;

public final class DeviceSettings {
  public final UUID deviceId;
  public final boolean enabled;
  public final String name;
  public final Boolean connected;
  public final Device.Mode mode;
  public final LocalTime onTime;
  public final LocalTime offTime;

  public DeviceSettings(UUID deviceId, boolean enabled, String name, Boolean connected, Device.Mode mode,
      LocalTime onTime, LocalTime offTime) {
    this.deviceId = deviceId;
    this.enabled = enabled;
    this.name = name;
    this.connected = connected;
    this.mode = mode;
    this.onTime = onTime;
    this.offTime = offTime;
  }
}
