package app.scanner;

import device.DiscoveredDevice;

import kotlinx.coroutines.flow.Flow;

/**
 * Scans for Bluetooth LE devices while the flow is collected; each device is emitted once.
 */
public interface DeviceScanner {
    Flow<DiscoveredDevice> observeDevices();
}
