/*
 * One click listener class serves three actions of the Bluetooth search screen, chosen by kind: 1
 * stops the scan, 0 pops the root navigator's back stack, and any other value opens the system
 * app-details settings for this package.
 */
package app.adddevice2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenClickListener implements View.OnClickListener {
    public final BluetoothSearchingFragment fragment;
    /**
     * Which action onClick runs; it is set once in the constructor.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        // Case 0 is written after default, but Java matches by value, so kind 0 still reaches the
        // back-stack branch.
        switch (kind) {
            case 1: {
                BluetoothSearchingFragment fragment = this.fragment;
                int DEFAULT_INDEX = BluetoothSearchingFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BLESearchingViewModel viewModel = fragment.getViewModel();
                // Stops only while devices are being shown; in any other scan state the click does
                // nothing.
                if (viewModel.scanState.getValue() instanceof SearchState.DevicesFoundState) {
                    viewModel.stopScan();
                }
                break;
            }
            default: {
                Fragment fragment = this.fragment;
                int DEFAULT_INDEX = BluetoothSearchingFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Context context = fragment.requireContext();
                // The package URI makes Settings open this app's own details page.
                Intent intent =
                        new Intent(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 0: {
                BluetoothSearchingFragment fragment2 = this.fragment;
                int DEFAULT_INDEX2 = BluetoothSearchingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                BaseNavigator.popBackStack((RootNavigator) fragment2.rootNavigator.getValue());
                break;
            }
        }
    }

    public ScreenClickListener(BluetoothSearchingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
