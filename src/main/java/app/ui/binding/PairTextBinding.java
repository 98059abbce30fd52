/*
 * Holds a pairing label and its hint text. The label itself serves as the root, so the hint is
 * never inside the view getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

public final class PairTextBinding implements ViewBinding {
    public final TextView tvPairDevice;
    public final TextView tvPairDeviceHint;

    public PairTextBinding(TextView tvPairDevice, TextView tvPairDeviceHint) {
        this.tvPairDevice = tvPairDevice;
        this.tvPairDeviceHint = tvPairDeviceHint;
    }

    @Override
    public View getRoot() {
        return tvPairDevice;
    }
}
