/*
 * Immutable holder for a Wi-Fi name and password plus an APN name and password, sent between
 * Android components as a Parcelable. Each field ends up non-null: the full constructor rejects
 * null, and the masked constructor first swaps flagged arguments for empty strings. Parceling
 * writes the four strings in a fixed order, and the creator reads them back in that same order.
 */
package adddevice.bluetooth.connect;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkConfig implements Parcelable {
    public static final Parcelable.Creator<NetworkConfig> CREATOR = new NetworkConfigCreator();
    public final String wifiSsid, wifiPass, apn, apnPass;

    public NetworkConfig() {
        // Mask 15 sets all four bits, so this form yields four empty strings and the nulls passed
        // here never reach the non-null checks.
        this(null, null, null, null, 15);
    }

    public NetworkConfig(String wifiSsid, String wifiPass, String apn, String apnPass) {
        Intrinsics.checkNotNullParameter(wifiSsid, "wifiSsid");
        Intrinsics.checkNotNullParameter(wifiPass, "wifiPass");
        Intrinsics.checkNotNullParameter(apn, "apn");
        Intrinsics.checkNotNullParameter(apnPass, "apnPass");
        this.wifiSsid = wifiSsid;
        this.wifiPass = wifiPass;
        this.apn = apn;
        this.apnPass = apnPass;
    }

    /**
     * A Wi-Fi network: the APN fields are empty.
     */
    public NetworkConfig(String wifiSsid, String wifiPass) {
        // Mask 12 is bits 4 and 8, which blanks apn and apnPass and keeps the given Wi-Fi values.
        this(wifiSsid, wifiPass, null, null, 12);
    }

    // Each set bit in defaultMask replaces the matching argument with an empty string
    public NetworkConfig(String wifiSsid, String wifiPass, String apn, String apnPass, int defaultMask) {
        this((defaultMask & 1) != 0 ? "" : wifiSsid, (defaultMask & 2) != 0 ? "" : wifiPass, (defaultMask & 4) != 0 ? "" : apn, (defaultMask & 8) != 0 ? "" : apnPass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order must match the read order in createFromParcel; swapping two lines here
        // would silently swap two values.
        out.writeString(this.wifiSsid);
        out.writeString(this.wifiPass);
        out.writeString(this.apn);
        out.writeString(this.apnPass);
    }

    public static final class NetworkConfigCreator implements Parcelable.Creator {
        @Override
        public NetworkConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads line up with the write
            // order; a null read is rejected by the full constructor.
            return new NetworkConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public NetworkConfig[] newArray(int size) {
            return new NetworkConfig[size];
        }
    }
}
