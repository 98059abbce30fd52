/*
 * Screen states of the Bluetooth device search. Idle and Scanning are single shared instances,
 * DevicesFoundState and FoundedResult carry device lists, and PermissionDenied carries a
 * PermissionState. FoundedResult and PermissionDenied compare by their field, so a state flow
 * treats two equal ones as no change. DevicesFoundState keeps identity equality, so each new
 * instance counts as a change.
 */
package app.adddevice2;

import app.permission.PermissionState;

import device.DiscoveredDevice;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class SearchState {

    /**
     * Without an equals override, every new DevicesFoundState differs from the previous one, so
     * setting it into a state flow always publishes, even with an unchanged list.
     */
    public static final class DevicesFoundState extends SearchState {
        public final List<DiscoveredDevice> devices;

        public DevicesFoundState(List<DiscoveredDevice> devices) {
            Intrinsics.checkNotNullParameter(devices, "devices");
            this.devices = devices;
        }
    }

    public static final class FoundedResult extends SearchState {
        public final List<DiscoveredDevice> devices;

        /**
         * Rejects a null list; the reference is stored as given, not copied.
         */
        public FoundedResult(List<DiscoveredDevice> list) {
            Intrinsics.checkNotNullParameter(list, "devices");
            this.devices = list;
        }

        @Override
        public final String toString() {
            return new StringBuilder("FoundedResult(devices=").append(this.devices).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FoundedResult)) {
                return false;
            }
            FoundedResult result = (FoundedResult) other;
            // Equal when both lists are equal element by element. hashCode uses the same list, so
            // the two stay consistent.
            if (!Intrinsics.areEqual(this.devices, result.devices)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.devices.hashCode();
        }
    }

    /**
     * Stateless marker; it can be compared by reference to the shared INSTANCE.
     */
    public static final class Idle extends SearchState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class PermissionDenied extends SearchState {
        public final PermissionState permissionState;

        public PermissionDenied(PermissionState permissionState) {
            Intrinsics.checkNotNullParameter(permissionState, "permissionState");
            this.permissionState = permissionState;
        }

        @Override
        public final String toString() {
            return new StringBuilder("PermissionDenied(permissionState=").append(this.permissionState).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PermissionDenied)) {
                return false;
            }
            PermissionDenied denied = (PermissionDenied) other;
            // Two denials with equal permission states are equal, so repeating the same denial
            // does not re-publish in a state flow.
            if (!Intrinsics.areEqual(this.permissionState, denied.permissionState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.permissionState.hashCode();
        }
    }

    public static final class Scanning extends SearchState {
        public static final Scanning INSTANCE = new Scanning();
    }

    /**
     * The shared instances under the names of their classes, so Kotlin callers can write
     * SearchState.Idle and SearchState.Scanning as values, as with Kotlin objects.
     */
    public static final Idle Idle = SearchState.Idle.INSTANCE;

    public static final Scanning Scanning = SearchState.Scanning.INSTANCE;
}
