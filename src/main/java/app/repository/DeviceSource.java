/*
 * Exposes the scanner's device flow as a StateSource: getState returns scanner.observeDevices() on
 * each call, with no caching or change here.
 */
package app.repository;

import app.repository2.StateSource;
import app.scanner.DeviceScanner;
import device.DiscoveredDevice;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSource implements StateSource {
    public final DeviceScanner scanner;

    public DeviceSource(DeviceScanner scanner) {
        // A null scanner is rejected at construction rather than failing later in getState.
        Intrinsics.checkNotNullParameter(scanner, "scanner");
        this.scanner = scanner;
    }

    @Override
    public final Flow<DiscoveredDevice> getState() {
        return this.scanner.observeDevices();
    }
}
