/*
 * Models two kinds of change reported for a device, switching on or off and changing mode, as
 * immutable value objects keyed by device id. The sealed parent permits only these two subclasses,
 * so a type check or switch over a DeviceEvent has exactly two cases to handle. Each subclass
 * rejects null constructor arguments and defines equals, hashCode and toString over its own fields
 * only.
 */
package device;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public abstract sealed class DeviceEvent permits DeviceEvent.OnOffChange, DeviceEvent.ModeChange {

    /**
     * Volatile, so a string stored here by one thread is visible to readers on other threads; it
     * takes no part in equals, hashCode or toString of either subclass.
     */
    public volatile String cachedText;

    public static final class OnOffChange extends DeviceEvent {
        public final UUID deviceId;
        public final boolean work;

        public OnOffChange(UUID deviceId, boolean work) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            this.deviceId = deviceId;
            this.work = work;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnOffChange)) {
                return false;
            }
            OnOffChange onOffChange = (OnOffChange) obj;
            return Intrinsics.areEqual(this.deviceId, onOffChange.deviceId) && this.work == onOffChange.work;
        }

        @Override
        public int hashCode() {
            // The hash is deviceId's hash times 31, plus 1 when work is true and 0 otherwise; a
            // device id hashing to 10 with work true gives 311.
            int hashCode = this.deviceId.hashCode() * 31;
            boolean value = this.work;
            if (value) {
                value = true;
            }
            return hashCode + (value ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("OnOffChange(deviceId=").append(this.deviceId).append(", work=").append(this.work).append(')').toString();
        }
    }

    public static final class ModeChange extends DeviceEvent {
        public final UUID deviceId;
        public final Device.Mode mode;

        public ModeChange(UUID deviceId, Device.Mode mode) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.deviceId = deviceId;
            this.mode = mode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ModeChange)) {
                return false;
            }
            ModeChange modeChange = (ModeChange) obj;
            // mode is compared by reference rather than with equals.
            return Intrinsics.areEqual(this.deviceId, modeChange.deviceId) && this.mode == modeChange.mode;
        }

        @Override
        public int hashCode() {
            return this.mode.hashCode() + (this.deviceId.hashCode() * 31);
        }

        @Override
        public String toString() {
            return new StringBuilder("ModeChange(deviceId=").append(this.deviceId).append(", mode=").append(this.mode).append(')').toString();
        }
    }
}
