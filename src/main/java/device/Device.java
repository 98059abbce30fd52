/*
 * Describes a controlled device as an immutable value made of identity, name, last reported
 * history, switch state, location, power, mode and four daily times. Value equality covers all
 * eleven fields. The copy method builds a variant that keeps selected fields of an existing device
 * and replaces or clears the rest.
 */
package device;

import java.time.LocalTime;

import java.util.Objects;
import java.util.UUID;

public final class Device {
  public final UUID id;
  public final String name;
  public final DeviceHistory deviceHistory;
  public final boolean work;
  public final LatLon location;
  public final int power;
  public final Mode mode;
  public final LocalTime sunrise;
  public final LocalTime sunset;
  public final LocalTime onTime;
  public final LocalTime offTime;

  @Override
  public final int hashCode() {
    // Folds each field into the usual 31-multiplier chain in declaration order, with work adding 1
    // or 0 and a null location adding 0.
    int result = id.hashCode() * 31;
    result = (name.hashCode() + result) * 31;
    result = (deviceHistory.hashCode() + result) * 31;
    result = (result + (work ? 1 : 0)) * 31;
    result = ((result + (location == null ? 0 : location.hashCode())) * 31 + power) * 31;
    result = (mode.hashCode() + result) * 31;
    result = (sunrise.hashCode() + result) * 31;
    result = (sunset.hashCode() + result) * 31;
    result = (onTime.hashCode() + result) * 31;
    return offTime.hashCode() + result;
  }

  @Override
  public final String toString() {
    return new StringBuilder("Device(id=").append(id).append(", name=").append(name)
        .append(", deviceHistory=").append(deviceHistory).append(", work=").append(work).append(", location=")
        .append(location).append(", power=").append(power).append(", mode=").append(mode).append(", sunrise=")
        .append(sunrise).append(", sunset=").append(sunset).append(", onTime=").append(onTime)
        .append(", offTime=").append(offTime).append(')').toString();
  }

  public Device(UUID id, String name, DeviceHistory deviceHistory, boolean work, LatLon location, int power,
      Mode mode, LocalTime sunrise, LocalTime sunset, LocalTime onTime, LocalTime offTime) {
    this.id = id;
    this.name = name;
    this.deviceHistory = deviceHistory;
    this.work = work;
    this.location = location;
    this.power = power;
    this.mode = mode;
    this.sunrise = sunrise;
    this.sunset = sunset;
    this.onTime = onTime;
    this.offTime = offTime;
  }

  // Each set bit in mask keeps the source device's value for that property
  public static Device copy(Device device, String name, boolean work, Mode mode, LocalTime sunrise,
      LocalTime sunset, int mask) {
    // Bits run from 1 for id up to 0x400 for offTime, in field order. An unset bit falls back to
    // the argument for name, work, mode, sunrise and sunset, and to null or 0 for the other
    // fields. For example, mask 0x41 keeps id and mode, takes name, work, sunrise and sunset from
    // the arguments, and leaves history, location, onTime and offTime null and power 0.
    UUID newId = (mask & 1) != 0 ? device.id : null;
    String newName = (mask & 2) != 0 ? device.name : name;
    DeviceHistory newHistory = (mask & 4) != 0 ? device.deviceHistory : null;
    boolean newWork = (mask & 8) != 0 ? device.work : work;
    LatLon newLocation = (mask & 0x10) != 0 ? device.location : null;
    int newPower = (mask & 0x20) != 0 ? device.power : 0;
    Mode newMode = (mask & 0x40) != 0 ? device.mode : mode;
    LocalTime newSunrise = (mask & 0x80) != 0 ? device.sunrise : sunrise;
    LocalTime newSunset = (mask & 0x100) != 0 ? device.sunset : sunset;
    LocalTime newOnTime = (mask & 0x200) != 0 ? device.onTime : null;
    LocalTime newOffTime = (mask & 0x400) != 0 ? device.offTime : null;
    return new Device(newId, newName, newHistory, newWork, newLocation, newPower, newMode, newSunrise, newSunset,
        newOnTime, newOffTime);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Device)) {
      return false;
    }
    Device other = (Device) o;
    if (!Objects.equals(id, other.id)) {
      return false;
    }
    if (!Objects.equals(name, other.name)) {
      return false;
    }
    if (!Objects.equals(deviceHistory, other.deviceHistory)) {
      return false;
    }
    // Primitive fields compare with != while reference fields go through null-safe Objects.equals.
    if (work != other.work) {
      return false;
    }
    if (!Objects.equals(location, other.location)) {
      return false;
    }
    if (power != other.power) {
      return false;
    }
    // Enum constants are singletons, so a reference comparison is enough and also handles null.
    if (mode != other.mode) {
      return false;
    }
    if (!Objects.equals(sunrise, other.sunrise)) {
      return false;
    }
    if (!Objects.equals(sunset, other.sunset)) {
      return false;
    }
    if (!Objects.equals(onTime, other.onTime)) {
      return false;
    }
    if (!Objects.equals(offTime, other.offTime)) {
      return false;
    }
    return true;
  }

  /**
   * The operating level of the device, where declaration order fixes each constant's ordinal.
   */
  public enum Mode {
    ECO,
    LOW,
    HIGH
  }
}
