package app.model;

import rh.k_2;

/**
 * Equality, hash and text cover all eight fields, and equals checks them in declaration order.
 */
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
     * Only user, token, cloud and port go through k_2.f. The Wi-Fi and APN arguments are stored
     * without that call.
     */
    public BleConnectionParams(String user, String token, String cloud, String port, String wifiSsid, String wifiPassword, String apn, String apnPassword) {
        k_2.f(user, "user");
        k_2.f(token, "token");
        k_2.f(cloud, "cloud");
        k_2.f(port, "port");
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
     * all eight values go through k_2.f.
     */
    public static BleConnectionParams copyWithWifi(BleConnectionParams params, String wifiSsid, String wifiPassword, String apn, String apnPassword) {
        String user = params.user;
        String token = params.token;
        String cloud = params.cloud;
        String port = params.port;
        k_2.f(user, "user");
        k_2.f(token, "token");
        k_2.f(cloud, "cloud");
        k_2.f(port, "port");
        k_2.f(wifiSsid, "wifiSsid");
        k_2.f(wifiPassword, "wifiPassword");
        k_2.f(apn, "apn");
        k_2.f(apnPassword, "apnPassword");
        return new BleConnectionParams(user, token, cloud, port, wifiSsid, wifiPassword, apn, apnPassword);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BleConnectionParams)) {
            return false;
        } else {
            BleConnectionParams params = (BleConnectionParams)other;
            if (!k_2.a(this.user, params.user)) {
                return false;
            } else if (!k_2.a(this.token, params.token)) {
                return false;
            } else if (!k_2.a(this.cloud, params.cloud)) {
                return false;
            } else if (!k_2.a(this.port, params.port)) {
                return false;
            } else if (!k_2.a(this.wifiSsid, params.wifiSsid)) {
                return false;
            } else if (!k_2.a(this.wifiPassword, params.wifiPassword)) {
                return false;
            } else if (!k_2.a(this.apn, params.apn)) {
                return false;
            } else {
                return k_2.a(this.apnPassword, params.apnPassword);
            }
        }
    }

    @Override
    public final int hashCode() {
        return ((((((this.user.hashCode() * 31 + this.token.hashCode()) * 31 + this.cloud.hashCode()) * 31 + this.port.hashCode()) * 31 + this.wifiSsid.hashCode()) * 31 + this.wifiPassword.hashCode()) * 31 + this.apn.hashCode()) * 31 + this.apnPassword.hashCode();
    }

    @Override
    public final String toString() {
        // The label is BLEDeviceConnectionParams, not the class name.
        return "BLEDeviceConnectionParams(user=" + this.user + ", token=" + this.token + ", cloud=" + this.cloud + ", port=" + this.port + ", wifiSsid=" + this.wifiSsid + ", wifiPassword=" + this.wifiPassword + ", apn=" + this.apn + ", apnPassword=" + this.apnPassword + ')';
    }
}
