package app.model;

import androidx.appcompat.widget.e1_2;

import codec.SecurityType;

import ek.i;
import ek.m_2;

import java.util.List;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import util.EnumUtils;

import wh.d_2;
import wh.f_2;

/**
 * security is an int taken from SecurityType._values(), and toString turns it into a label.
 */
public final class WifiNetwork {
    public final String ssid;
    public final SignalLevel rssiLevel;
    public final int security;

    public WifiNetwork(String ssid, SignalLevel rssiLevel, int security) {
        Intrinsics.checkNotNullParameter(rssiLevel, "rssiLevel");
        e1_2.e(security, "security");
        this.ssid = ssid;
        this.rssiLevel = rssiLevel;
        this.security = security;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WifiNetwork)) {
            return false;
        } else {
            WifiNetwork network = (WifiNetwork)other;
            if (!Intrinsics.areEqual(this.ssid, network.ssid)) {
                return false;
            } else if (this.rssiLevel != network.rssiLevel) {
                return false;
            } else {
                return this.security == network.security;
            }
        }
    }

    @Override
    public final int hashCode() {
        return (this.ssid.hashCode() * 31 + this.rssiLevel.hashCode()) * 31 + EnumUtils.hashCodeOf(this.security);
    }

    @Override
    public final String toString() {
        return "WifiNetwork(ssid=" + this.ssid + ", rssiLevel=" + this.rssiLevel + ", security=" + SecurityType.label(security) + ')';
    }

    public static final class WifiNetworkParser {
        // Comma separated fields: index 1 is the SSID, 2 the RSSI and 3 the security type.
        public static WifiNetwork parse(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            Logger.log("Try parse message " + message);

            // All quotes and newlines are removed before the split. Index 0 is never used, and
            // fewer than four fields throws.
            List parts = m_2.m0(i.R(i.R(message, "\"", ""), "\n", ""), new String[]{","}, 0, 6);
            String ssid = i.R((String) parts.get(1), "\"", "");
            SignalLevel[] levels = SignalLevel.values();
            int length = levels.length;
            int index = 0;
            SignalLevel level;
            while (true) {
                if (index >= length) {
                    level = null;
                    break;
                }
                level = levels[index];
                d_2 range = level.range;
                int first = range.u;
                int last = range.v;
                // Parsed on every pass, so a non-numeric field 2 throws NumberFormatException on
                // the first level.
                int rssi = Integer.parseInt((String) parts.get(2));
                // Both bounds are inclusive: -61 is MEDIUM, -60 is MAX, -34 matches nothing.
                if (first <= rssi && rssi <= last) {
                    break;
                }
                index++;
            }

            // Readings outside every range, such as -30 or -101, fall back to LOW.
            SignalLevel rssiLevel = level == null ? SignalLevel.LOW : level;
            // Field 3 is an index into SecurityType._values(). An out-of-range index throws.
            int security = SecurityType._values()[Integer.parseInt((String) parts.get(3))];
            return new WifiNetwork(ssid, rssiLevel, security);
        }
    }

    /**
     * The ranges are contiguous and do not overlap, so the check order does not change the result.
     */
    public static enum SignalLevel {
        MAX(new f_2(-60, -35)),
        MEDIUM(new f_2(-75, -61)),
        LOW(new f_2(-100, -76));

        public final f_2 range;

        private SignalLevel(f_2 range) {
            this.range = range;
        }
    }
}
