package app.ui.binding;

import android.widget.TextView;

public final class PairTextBinding implements n3.a_2 {
    public final TextView tvPairDevice;
    public final TextView tvPairDeviceHint;

    /**
     * Both views are stored as given, and neither is checked for null.
     */
    public PairTextBinding(TextView tvPairDevice, TextView tvPairDeviceHint) {
        this.tvPairDevice = tvPairDevice;
        this.tvPairDeviceHint = tvPairDeviceHint;
    }
}
