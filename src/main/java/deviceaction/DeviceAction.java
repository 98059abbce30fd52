package deviceaction;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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

        /**
         * What the connect screen's Done button runs once it has closed the add-device screens.
         * A Connect made from the device id alone does nothing more.
         */
        public Function0<Unit> onWifi = NO_ACTION;

        public Connect(UUID deviceId, Function0<Unit> onWifi) {
            this(deviceId);
            Intrinsics.checkNotNullParameter(onWifi, "onWifi");
            this.onWifi = onWifi;
        }

        private static final Function0<Unit> NO_ACTION = () -> Unit.INSTANCE;
    }

    public final class Scan implements DeviceAction {
        /**
         * Scan carries no data, so one instance serves all uses.
         */
        public static final Scan INSTANCE = new Scan();
    }

    /**
     * The shared Scan under the name of its class, so Kotlin callers can write DeviceAction.Scan as
     * a value, as with a Kotlin object.
     */
    Scan Scan = DeviceAction.Scan.INSTANCE;
}
