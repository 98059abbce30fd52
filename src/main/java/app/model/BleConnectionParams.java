/*
 * Holds eight strings as one value. Four are always checked (user, token, cloud, port), and the
 * four Wi-Fi and APN fields may be null. equals and hashCode cover all eight fields, so two
 * instances with the same strings are interchangeable. The copy methods keep the account fields
 * and return a new instance with the network fields replaced.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BleConnectionParams {
    public final String user;
    public final String token;
    public final String cloud;
    public final String port;
    public final String wifiSsid;
    public final String wifiPassword;
    public final String apn;
    public final String apnPassword;

    /**
     * Only user, token, cloud and port go through Intrinsics.checkNotNullParameter. The Wi-Fi and APN arguments are stored
     * without that call.
     */
    public BleConnectionParams(String user, String token, String cloud, String port, String wifiSsid, String wifiPassword, String apn, String apnPassword) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        Intrinsics.checkNotNullParameter(port, "port");
        this.user = user;
        this.token = token;
        this.cloud = cloud;
        this.port = port;
        this.wifiSsid = wifiSsid;
        this.wifiPassword = wifiPassword;
        this.apn = apn;
        this.apnPassword = apnPassword;
    }

    /**
     * Keeps user, token, cloud and port from params and replaces the Wi-Fi and APN fields. Here
     * all eight values go through Intrinsics.checkNotNullParameter.
     */
    public static BleConnectionParams copyWithWifi(BleConnectionParams params, String wifiSsid, String wifiPassword, String apn, String apnPassword) {
        String user = params.user;
        String token = params.token;
        String cloud = params.cloud;
        String port = params.port;
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(wifiSsid, "wifiSsid");
        Intrinsics.checkNotNullParameter(wifiPassword, "wifiPassword");
        Intrinsics.checkNotNullParameter(apn, "apn");
        Intrinsics.checkNotNullParameter(apnPassword, "apnPassword");
        return new BleConnectionParams(user, token, cloud, port, wifiSsid, wifiPassword, apn, apnPassword);
    }

    @Override
    public final boolean equals(Object other) {
        // All eight fields are compared in turn. Intrinsics.areEqual treats two null Wi-Fi or APN
        // values as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof BleConnectionParams)) {
            return false;
        } else {
            BleConnectionParams params = (BleConnectionParams)other;
            if (!Intrinsics.areEqual(this.user, params.user)) {
                return false;
            } else if (!Intrinsics.areEqual(this.token, params.token)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cloud, params.cloud)) {
                return false;
            } else if (!Intrinsics.areEqual(this.port, params.port)) {
                return false;
            } else if (!Intrinsics.areEqual(this.wifiSsid, params.wifiSsid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.wifiPassword, params.wifiPassword)) {
                return false;
            } else if (!Intrinsics.areEqual(this.apn, params.apn)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.apnPassword, params.apnPassword);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The first four fields are dereferenced directly, relying on the constructor's non-null
        // checks. The four nullable fields each contribute 0 when null.
        return ((((((this.user.hashCode() * 31 + this.token.hashCode()) * 31 + this.cloud.hashCode()) * 31 + this.port.hashCode()) * 31 + (this.wifiSsid == null ? 0 : this.wifiSsid.hashCode())) * 31 + (this.wifiPassword == null ? 0 : this.wifiPassword.hashCode())) * 31 + (this.apn == null ? 0 : this.apn.hashCode())) * 31 + (this.apnPassword == null ? 0 : this.apnPassword.hashCode());
    }

    @Override
    public final String toString() {
        // The label printed is BLEDeviceConnectionParams, not the class name. Every field appears
        // as stored.
        return "BLEDeviceConnectionParams(user=" + this.user + ", token=" + this.token + ", cloud=" + this.cloud + ", port=" + this.port + ", wifiSsid=" + this.wifiSsid + ", wifiPassword=" + this.wifiPassword + ", apn=" + this.apn + ", apnPassword=" + this.apnPassword + ')';
    }

    /**
     * The same copy as the static copyWithWifi, made from this instance.
     */
    public final BleConnectionParams copyWithWifi(String wifiSsid, String wifiPassword, String apn, String apnPassword) {
        // Delegates to the static form, so the same eight non-null checks apply to the new values.
        return copyWithWifi(this, wifiSsid, wifiPassword, apn, apnPassword);
    }
}
