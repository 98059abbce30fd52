package ui.devices2;

import androidx.recyclerview.widget.DiffUtil;

import device.DiscoveredDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * Identity is the address, and contents are the name plus isConnecting. Changes to any other field
 * are not reported.
 */
public final class DeviceDiffCallback extends DiffUtil.ItemCallback {
    // Same contents when the display name and the connecting state match.
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        DiscoveredDevice discoveredDevice = (DiscoveredDevice) obj;
        DiscoveredDevice discoveredDevice2 = (DiscoveredDevice) obj2;
        return Intrinsics.areEqual(discoveredDevice.getDisplayName(), discoveredDevice2.getDisplayName()) && discoveredDevice.isConnecting == discoveredDevice2.isConnecting;
    }

    // Payload 2 marks a change of the connecting state only.
    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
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
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual(((DiscoveredDevice) obj).getAddress(), ((DiscoveredDevice) obj2).getAddress());
    }
}
