/*
 * Click listener that restarts the Bluetooth scan of its fragment's view model.
 */
package app.adddevice2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final BluetoothSearchingFragment fragment;
    /**
     * Selects the switch branch; kind 1 and every other value end in the same startScan call.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                BluetoothSearchingFragment fragment = this.fragment;
                int DEFAULT_INDEX = BluetoothSearchingFragment.DEFAULT_INDEX;

                // Fails with a null-check error if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().startScan();
                break;
            default:
                BluetoothSearchingFragment fragment2 = this.fragment;
                DEFAULT_INDEX = BluetoothSearchingFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.getViewModel().startScan();
                break;
        }
    }

    public RetryClickListener(BluetoothSearchingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
