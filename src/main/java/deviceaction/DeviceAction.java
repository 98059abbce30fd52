package deviceaction;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Device commands: connect to a device by its UUID, or scan.
 */
public interface DeviceAction {

    public final class Connect implements DeviceAction {
        public final UUID deviceId;

        public Connect(UUID deviceId) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            this.deviceId = deviceId;
        }
    }

    public final class Scan implements DeviceAction {
        /**
         * Scan carries no data, so one instance serves all uses.
         */
        public static final Scan INSTANCE = new Scan();
    }
}
