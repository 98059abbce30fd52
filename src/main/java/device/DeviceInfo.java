/*
 * Holds a snapshot of one device: its identity and name, its history, on/off and mode outcomes,
 * location, power and four times of day. The class is an immutable value whose equals and hashCode
 * cover all eleven fields, so two snapshots match only when every field matches. work and mode are
 * Outcome wrappers, so equality also tells a pending value apart from a confirmed one with the
 * same content.
 */
package device;


import java.time.LocalTime;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {

    public final UUID deviceId;

    public final String deviceName;

    public final DeviceHistory deviceHistory;

    public final Outcome<Boolean> work;

    public final LatLon location;
    public final int power;

    public final Outcome<Device.Mode> mode;

    public final LocalTime sunrise;

    public final LocalTime sunset;

    public final LocalTime onTime;

    public final LocalTime offTime;

    /**
     * Only id, name, deviceHistory and the four times go through Intrinsics.checkNotNullParameter. hashCode still
     * reads work and mode directly, so location is the only field that may be null.
     */
    public DeviceInfo(UUID deviceId, String deviceName, DeviceHistory deviceHistory, Outcome<Boolean> work, LatLon location, int power, Outcome<Device.Mode> mode, LocalTime sunrise, LocalTime sunset, LocalTime onTime, LocalTime offTime) {
        // The labels passed here are the names reported when a null is rejected, and for the first
        // two they differ from the field names.
        Intrinsics.checkNotNullParameter(deviceId, "id");
        Intrinsics.checkNotNullParameter(deviceName, "name");
        Intrinsics.checkNotNullParameter(deviceHistory, "deviceHistory");
        Intrinsics.checkNotNullParameter(sunrise, "sunrise");
        Intrinsics.checkNotNullParameter(sunset, "sunset");
        Intrinsics.checkNotNullParameter(onTime, "onTime");
        Intrinsics.checkNotNullParameter(offTime, "offTime");
        this.deviceId = deviceId;
        this.deviceName = deviceName;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) obj;
        // Reference fields are compared with a null-safe equals and power with ==; the order only
        // affects how soon a mismatch ends the check.
        return Intrinsics.areEqual(this.deviceId, other.deviceId) && Intrinsics.areEqual(this.deviceName, other.deviceName) && Intrinsics.areEqual(this.deviceHistory, other.deviceHistory) && Intrinsics.areEqual(this.work, other.work) && Intrinsics.areEqual(this.location, other.location) && this.power == other.power && Intrinsics.areEqual(this.mode, other.mode) && Intrinsics.areEqual(this.sunrise, other.sunrise) && Intrinsics.areEqual(this.sunset, other.sunset) && Intrinsics.areEqual(this.onTime, other.onTime) && Intrinsics.areEqual(this.offTime, other.offTime);
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, and int overflow wraps
        // silently. The location step also folds in power: a null location adds 0, then the
        // running value times 31 plus power is multiplied by 31 again, so with result 0, a null
        // location and power 5 that step yields 155.
        int result = this.deviceId.hashCode() * 31;
        result = (this.deviceName.hashCode() + result) * 31;
        result = (this.deviceHistory.hashCode() + result) * 31;
        result = (this.work.hashCode() + result) * 31;
        LatLon latLon = this.location;
        result = ((result + (latLon == null ? 0 : latLon.hashCode())) * 31 + this.power) * 31;
        result = (this.mode.hashCode() + result) * 31;
        result = (this.sunrise.hashCode() + result) * 31;
        result = (this.sunset.hashCode() + result) * 31;
        result = (this.onTime.hashCode() + result) * 31;
        return this.offTime.hashCode() + result;
    }

    @Override
    public String toString() {
        // The output is labelled RenralixDevice and lists every field in declaration order, with a
        // null location printed as the text null.
        StringBuilder sb = new StringBuilder("RenralixDevice(id=");
        sb.append(this.deviceId);
        sb.append(", name=");
        sb.append(this.deviceName);
        sb.append(", deviceHistory=");
        sb.append(this.deviceHistory);
        sb.append(", work=");
        sb.append(this.work);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", power=");
        sb.append(this.power);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", sunrise=");
        sb.append(this.sunrise);
        sb.append(", sunset=");
        sb.append(this.sunset);
        sb.append(", onTime=");
        sb.append(this.onTime);
        sb.append(", offTime=");
        sb.append(this.offTime);
        sb.append(')');
        return sb.toString();
    }
}
