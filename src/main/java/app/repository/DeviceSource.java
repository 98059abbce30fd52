package app.repository;

import app.repository2.StateSource;
import app.scanner.DeviceScanner;
import device.DiscoveredDevice;
import ik.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSource implements StateSource {
    public final DeviceScanner scanner;

    public DeviceSource(DeviceScanner scanner) {
        Intrinsics.checkNotNullParameter(scanner, "scanner");
        this.scanner = scanner;
    }

    /**
     * Passes the scanner's device stream through unchanged; nothing is filtered or cached here.
     */
    @Override
    public final f_2<DiscoveredDevice> getState() {
        return this.scanner.observeDevices();
    }
}
