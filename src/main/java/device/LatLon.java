/*
 * Stores a latitude and longitude pair as an immutable value with exact equality.
 */
package device;

public final class LatLon {
  public final double latitude;
  public final double longitude;

  @Override
  public final String toString() {
    return new StringBuilder("LatLon(latitude=").append(latitude).append(", longitude=").append(longitude)
        .append(')').toString();
  }

  public LatLon(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LatLon)) {
      return false;
    }
    LatLon other = (LatLon) o;
    // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
    if (Double.compare(latitude, other.latitude) != 0) {
      return false;
    }
    return Double.compare(longitude, other.longitude) == 0;
  }

  @Override
  public final int hashCode() {
    // doubleToLongBits follows the same rule, and each 64-bit pattern is folded to 32 bits by XOR
    // of its halves before being combined with 31.
    long latitudeBits = Double.doubleToLongBits(latitude);
    long longitudeBits = Double.doubleToLongBits(longitude);
    return (int) (latitudeBits ^ latitudeBits >>> 32) * 31
        + (int) (longitudeBits >>> 32 ^ longitudeBits);
  }
}
