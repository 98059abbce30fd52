/*
 * Describes one Wi-Fi network: its SSID, a signal band and a security type held as an int. The
 * nested parser builds one from a comma-separated message. It maps the numeric RSSI to a
 * SignalLevel band and uses the security index to pick from SecurityType._values(). equals
 * compares all three fields.
 */
package app.model;

import codec.SecurityType;

import kotlin.text.StringsKt;

import java.util.List;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import util.EnumUtils;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class WifiNetwork {
    public final String ssid;
    public final SignalLevel rssiLevel;
    public final int security;

    public WifiNetwork(String ssid, SignalLevel rssiLevel, int security) {
        Intrinsics.checkNotNullParameter(rssiLevel, "rssiLevel");
        // A security value of 0 is rejected with a NullPointerException naming security.
        if (security == 0) throw new NullPointerException("security");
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
        // The security int is hashed through EnumUtils.hashCodeOf rather than used directly.
        return (this.ssid.hashCode() * 31 + this.rssiLevel.hashCode()) * 31 + EnumUtils.hashCodeOf(this.security);
    }

    @Override
    public final String toString() {
        // The security type is printed by name through SecurityType.nameOf, not as its int value.
        return "WifiNetwork(ssid=" + this.ssid + ", rssiLevel=" + this.rssiLevel + ", security=" + SecurityType.nameOf(security) + ')';
    }

    public static final class WifiNetworkParser {
        // Comma separated fields: index 1 is the SSID, 2 the RSSI and 3 the security type.
        public static WifiNetwork parse(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            Timber.d("Try parse message " + message);

            // Removes every quote and newline, then splits on commas. Field 0 is never read.
            List parts = StringsKt.split(StringsKt.replace(StringsKt.replace(message, "\"", "", false), "\n", "", false), new String[]{","}, false, 0);
            String ssid = StringsKt.replace((String) parts.get(1), "\"", "", false);
            SignalLevel[] levels = SignalLevel.values();
            int length = levels.length;
            int index = 0;
            SignalLevel level;
            // Returns the first band whose range contains the RSSI. For example, -70 falls in
            // MEDIUM (-75 to -61). A non-numeric field 2 throws NumberFormatException.
            while (true) {
                if (index >= length) {
                    level = null;
                    break;
                }
                level = levels[index];
                IntProgression range = level.range;
                int first = range.getFirst();
                int last = range.getLast();
                int rssi = Integer.parseInt((String) parts.get(2));
                if (first <= rssi && rssi <= last) {
                    break;
                }
                index++;
            }

            // Readings above every range, such as -30, count as MAX; those below, such as -101, fall back to LOW.
            SignalLevel rssiLevel = level != null ? level
                    : Integer.parseInt((String) parts.get(2)) > SignalLevel.MAX.range.getLast() ? SignalLevel.MAX : SignalLevel.LOW;
            // Field 3 is an index into SecurityType._values(). For example, "0" selects the first
            // entry, and an index outside the array throws ArrayIndexOutOfBoundsException.
            int security = SecurityType._values()[Integer.parseInt((String) parts.get(3))];
            return new WifiNetwork(ssid, rssiLevel, security);
        }
    }

    public static enum SignalLevel {
        /**
         * The three ranges run without gaps from -100 to -35, inclusive at both ends.
         */
        MAX(new IntRange(-60, -35)),
        MEDIUM(new IntRange(-75, -61)),
        LOW(new IntRange(-100, -76));

        public final IntRange range;

        private SignalLevel(IntRange range) {
            this.range = range;
        }
    }
}
