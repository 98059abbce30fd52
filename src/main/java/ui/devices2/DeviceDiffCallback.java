package ui.devices2;

import androidx.recyclerview.widget.r_2;

import device.DiscoveredDevice;

import rh.k_2;

/**
 * Identity is the address, and contents are the name plus isConnecting. Changes to any other field
 * are not reported.
 */
public final class DeviceDiffCallback extends r_2.e_2 {
    // Same contents when the display name and the connecting state match.
    @Override
    public final boolean a(Object obj, Object obj2) {
        DiscoveredDevice discoveredDevice = (DiscoveredDevice) obj;
        DiscoveredDevice discoveredDevice2 = (DiscoveredDevice) obj2;
        return k_2.a(discoveredDevice.getDisplayName(), discoveredDevice2.getDisplayName()) && discoveredDevice.isConnecting == discoveredDevice2.isConnecting;
    }

    // Payload 2 marks a change of the connecting state only.
    @Override
    public final Object c(Object obj, Object obj2) {
        DiscoveredDevice discoveredDevice = (DiscoveredDevice) obj;
        DiscoveredDevice discoveredDevice2 = (DiscoveredDevice) obj2;
        // Returns 2 whenever the connecting states differ, even if the name changed too. It
        // returns null otherwise.
        if (discoveredDevice.isConnecting != discoveredDevice2.isConnecting) {
            return Integer.valueOf(2);
        }
        return null;
    }

    // Same item when the addresses match.
    @Override
    public final boolean b(Object obj, Object obj2) {
        return k_2.a(((DiscoveredDevice) obj).getAddress(), ((DiscoveredDevice) obj2).getAddress());
    }
}
