package app.repository2;

import streams.Stream;

import device.DiscoveredDevice;

/**
 * Exposes a stream of DiscoveredDevice values as the observable state.
 */
public interface StateSource {
   Stream<DiscoveredDevice> getState();
}
