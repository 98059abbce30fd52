/*
 * Describes the state of a network scan screen as either the single Idle value or a ScanningResult
 * snapshot. ScanningResult takes the scan and check flags, the networks found and whether the wifi
 * tab is shown, and derives noNetworksFound once at construction. Idle defines no equals of its
 * own, so it matches only itself, and code should use the shared instance.
 */
package scan;

import java.util.List;

import app.model.WifiNetwork;

import kotlin.jvm.internal.Intrinsics;

public interface ScanState {

    public static final class ScanningResult implements ScanState {
        public final boolean networkCheckInProgress;
        public final boolean noNetworksFound;
        public final List<WifiNetwork> foundNetworks;
        public final boolean scanningInProgress;
        public final boolean wifiTab;

        public ScanningResult(boolean scanningInProgress, List<WifiNetwork> foundNetworks, boolean wifiTab, boolean networkCheckInProgress) {
            Intrinsics.checkNotNullParameter(foundNetworks, "foundNetworks");
            this.scanningInProgress = scanningInProgress;
            this.foundNetworks = foundNetworks;
            this.wifiTab = wifiTab;
            this.networkCheckInProgress = networkCheckInProgress;
            // True only when scanning has finished, the list is empty and the wifi tab is shown:
            // (false, empty, true) gives true, while an active scan or a non-empty list gives
            // false. Because it is derived from compared fields, leaving it out of equals and
            // hashCode does not break them.
            this.noNetworksFound = !scanningInProgress && foundNetworks.isEmpty() && wifiTab;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScanningResult)) {
                return false;
            }
            ScanningResult scanningResult = (ScanningResult) obj;
            // foundNetworks uses List equality, so the same networks in a different order do not
            // match.
            return this.scanningInProgress == scanningResult.scanningInProgress && Intrinsics.areEqual(this.foundNetworks, scanningResult.foundNetworks) && this.wifiTab == scanningResult.wifiTab && this.networkCheckInProgress == scanningResult.networkCheckInProgress;
        }

        @Override
        public int hashCode() {
            // Each flag adds 1 when true, and the running value is multiplied by 31 between
            // fields: with all flags true and an empty-list hash of 1, the result is ((31 + 1) *
            // 31 + 1) * 31 + 1 = 30784.
            boolean scanning = this.scanningInProgress;
            boolean networkCheck = true;
            if (scanning) {
                scanning = true;
            }
            int scanningBit = scanning ? 1 : 0;
            int result = scanningBit * 31;
            int hashCode = (this.foundNetworks.hashCode() + result) * 31;
            boolean wifi = this.wifiTab;
            if (wifi) {
                wifi = true;
            }
            int wifiBit = wifi ? 1 : 0;
            int combined = (hashCode + wifiBit) * 31;
            boolean checking = this.networkCheckInProgress;
            if (!checking) {
                networkCheck = checking;
            }
            return combined + (networkCheck ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("ScanningResult(scanningInProgress=").append(this.scanningInProgress).append(", foundNetworks=").append(this.foundNetworks).append(", wifiTab=").append(this.wifiTab).append(", networkCheckInProgress=").append(this.networkCheckInProgress).append(')').toString();
        }
    }

    public static final class Idle implements ScanState {
        public static final Idle instance = new Idle();
    }

    /**
     * The shared Idle under the name of its class, so Kotlin callers can write ScanState.Idle as a
     * value, as with a Kotlin object.
     */
    Idle Idle = ScanState.Idle.instance;
}
