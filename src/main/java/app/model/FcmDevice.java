/*
 * Wraps one non-null registration id. Equality, hash and string form depend on that id alone.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FcmDevice {
    public final String registrationId;

    public FcmDevice(String registrationId) {
        Intrinsics.checkNotNullParameter(registrationId, "registrationId");
        this.registrationId = registrationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FcmDevice)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.registrationId, ((FcmDevice)other).registrationId);
        }
    }

    @Override
    public final int hashCode() {
        return this.registrationId.hashCode();
    }

    @Override
    public final String toString() {
        return "FCMDevice(registrationId=" + this.registrationId + ')';
    }
}
