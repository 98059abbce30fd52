/*
 * Carries one snapshot of readings: a CO2 level stored as an int, a pressure, a rosette flag and
 * an optional temperature. toString turns the level back into a name through Co2Levels.
 */
package device;

import enums.EnumUtils;

import levels.Co2Levels;

import java.util.Objects;

public final class DeviceHistory {
  // Level kept as an unboxed enum value
  public final int co2Level;
  public final int pressure;
  public final boolean rosette;
  /**
   * Boxed so that a missing reading can be null, and both equals and hashCode treat null as a
   * value.
   */
  public final Integer temperature;

  @Override
  public final String toString() {
    return new StringBuilder("DeviceHistory(co2Level=").append(Co2Levels.nameOf(co2Level)).append(", pressure=")
        .append(pressure).append(", rosette=").append(rosette).append(", temperature=").append(temperature)
        .append(')').toString();
  }

  public DeviceHistory(int co2Level, int pressure, boolean rosette, Integer temperature) {
    this.co2Level = co2Level;
    this.pressure = pressure;
    this.rosette = rosette;
    this.temperature = temperature;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DeviceHistory)) {
      return false;
    }
    DeviceHistory other = (DeviceHistory) o;
    // The stored int is compared directly, without converting it to the enum.
    if (co2Level != other.co2Level) {
      return false;
    }
    if (pressure != other.pressure) {
      return false;
    }
    if (rosette != other.rosette) {
      return false;
    }
    if (!Objects.equals(temperature, other.temperature)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The level enters the hash through EnumUtils.ordinal rather than as its raw int.
    int result = (EnumUtils.ordinal(co2Level) * 31 + pressure) * 31;
    result = (result + (rosette ? 1 : 0)) * 31;
    return result + (temperature == null ? 0 : temperature.hashCode());
  }
}
