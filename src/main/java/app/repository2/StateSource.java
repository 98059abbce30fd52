/*
 * Contract exposing discovered devices as a Flow of DiscoveredDevice.
 */
package app.repository2;

import kotlinx.coroutines.flow.Flow;

import device.DiscoveredDevice;

public interface StateSource {
   Flow<DiscoveredDevice> getState();
}
