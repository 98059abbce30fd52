/*
 * One click listener class shared by many unrelated views. The type value picks the action, and
 * target and payload are cast to whatever types that case expects, so a wrong pair fails with
 * ClassCastException at click time. Most cases pass the payload, or a field of it, to a callback
 * held by the target view holder. Other cases run a callback and then dismiss a time picker or
 * sheet, replace the add-device flow with the device screen, open a system settings activity, or
 * report a power switch toggle.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatDialog;

import androidx.core.os.BundleKt;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.renralix.R;
import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator;
import com.renralix.presentation.view.DevicePowerSwitch;

import kotlin.Pair;

import ui.devices2.DeviceViewHolder;

import adddevice.bluetooth.connect.BleConnectFragment;

import app.home.HomeFragment;

import app.adddevice2.BluetoothSearchingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.UUID;

import callbacks.PowerSwitchListener;

import device.DiscoveredDevice;
import device.SelectableDevice;

import countrylist.CountryItem;
import countrylist.CountryViewHolder;

import kotlin.jvm.internal.Intrinsics;

import deviceaction.DeviceAction;

import app.ui.holder.SectionViewHolder;
import app.ui.holder.PowerViewHolder;

import sections.LoadingState;
import sections.DeviceHeader;

import app.permission.PermissionState;

import ui.devices.ListDeviceViewHolder;

import app.model.WifiNetwork;

import wifi.WifiNetworkViewHolder;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Values 0 to 9 have their own cases; any other value takes the power switch path in default.
     */
    public final int type;

    /**
     * Stored untyped, together with payload. Each case reads the pair as its own types; for
     * example, type 2 expects a WifiNetworkViewHolder and a WifiNetwork.
     */
    public final Object target;

    public final Object payload;

    public ActionClickListener2(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 onTimeSelected = (Function1) this.target;
                DialogFragment picker = (MaterialTimePicker) this.payload;
                Intrinsics.checkNotNullParameter(onTimeSelected, "$onTimeSelected");
                Intrinsics.checkNotNullParameter(picker, "$picker");
                // The callback receives the picker itself and runs before dismiss is called.
                onTimeSelected.invoke(picker);
                picker.dismiss();
                return;
            case 1:
                Function0 openGallery = (Function0) this.target;
                AppCompatDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) this.payload;
                Intrinsics.checkNotNullParameter(openGallery, "$openGallery");
                Intrinsics.checkNotNullParameter(sheet, "$this_apply");
                // The gallery callback runs first, then the sheet is dismissed.
                openGallery.invoke();
                sheet.dismiss();
                return;
            case 2:
                WifiNetworkViewHolder networkHolder = (WifiNetworkViewHolder) this.target;
                WifiNetwork wifiNetwork = (WifiNetwork) this.payload;
                int networkHolderValue = WifiNetworkViewHolder.INIT;
                Intrinsics.checkNotNullParameter(networkHolder, "this$0");
                Intrinsics.checkNotNullParameter(wifiNetwork, "$wifiNetwork");
                Function1 onNetworkClick = networkHolder.onNetworkClick;
                // Only the clicked network is passed; the holder does nothing else here.
                onNetworkClick.invoke(wifiNetwork);
                return;
            case 3:
                BleConnectFragment selectionFragment = (BleConnectFragment) this.target;
                DeviceAction state = (DeviceAction) this.payload;
                int deviceSelectionFragmentValue = BleConnectFragment.ZERO;
                Intrinsics.checkNotNullParameter(selectionFragment, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                // Opens the device screen: it pops the top back stack entry, then shows a
                // HomeFragment whose arguments carry the device UUID under key.uuid. The payload
                // must be DeviceAction.Connect, or the cast below fails.
                BaseNavigator navigator = (AddDeviceNavigator) selectionFragment.addDeviceNavigator.getValue();
                UUID uuid = ((DeviceAction.Connect) state).deviceId;
                Intrinsics.checkNotNullParameter(uuid, "uuid");
                FragmentManager manager = navigator.getFragmentManager();
                if (manager != null) {
                    manager.popBackStack();
                }
                FragmentManager transactionManager = navigator.getFragmentManager();
                // With no fragment manager, nothing is shown and the click ends quietly.
                if (transactionManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = transactionManager.beginTransaction();
                    transaction.setCustomAnimations(android.R.anim.fade_in, R.anim.no_anim, R.anim.no_anim, android.R.anim.fade_out);
                    HomeFragment deviceFragment = new HomeFragment();
                    deviceFragment.setArguments(BundleKt.bundleOf(new Pair<>("key.uuid", uuid)));
                    BaseNavigator.show(navigator, deviceFragment);
                    transaction.commit();
                    return;
                }
                return;
            case 4:
                PermissionState requirement = (PermissionState) this.target;
                Fragment summaryFragment = (BluetoothSearchingFragment) this.payload;
                int deviceSummaryFragmentValue = BluetoothSearchingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(requirement, "$state");
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                // Only two states act. BluetoothDisabled asks the system to enable Bluetooth;
                // LocationDisabled opens the location source settings. Any other state does
                // nothing.
                if (Intrinsics.areEqual(requirement, PermissionState.BluetoothDisabled.INSTANCE)) {
                    summaryFragment.requireContext().startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                    return;
                } else {
                    if (Intrinsics.areEqual(requirement, PermissionState.LocationDisabled.INSTANCE)) {
                        Context context = summaryFragment.requireContext();
                        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        intent.setFlags(268435456);
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
            case 5:
                DeviceViewHolder deviceHolder = (DeviceViewHolder) this.target;
                DiscoveredDevice device = (DiscoveredDevice) this.payload;
                int deviceHolderValue = DeviceViewHolder.INIT;
                Intrinsics.checkNotNullParameter(deviceHolder, "this$0");
                Intrinsics.checkNotNullParameter(device, "$device");
                Function1 onConnectClicked = deviceHolder.onConnectClicked;
                // The whole discovered device goes to the connect callback.
                onConnectClicked.invoke(device);
                return;
            case 6:
                ListDeviceViewHolder versionHolder = (ListDeviceViewHolder) this.target;
                SelectableDevice versionedDevice = (SelectableDevice) this.payload;
                int versionItemHolderValue = ListDeviceViewHolder.$stable;
                Intrinsics.checkNotNullParameter(versionHolder, "this$0");
                Intrinsics.checkNotNullParameter(versionedDevice, "$device");
                functions2.Function1 onVersionClick = versionHolder.onClick;
                // Only the wrapped device reaches the callback, not the SelectableDevice wrapper.
                onVersionClick.invoke(versionedDevice.device);
                return;
            case 7:
                CountryViewHolder phoneCodeHolder = (CountryViewHolder) this.target;
                CountryItem.Country country = (CountryItem.Country) this.payload;
                int phoneCodeViewHolderValue = CountryViewHolder.VIEW_TYPE_COUNTRY;
                Intrinsics.checkNotNullParameter(phoneCodeHolder, "this$0");
                Intrinsics.checkNotNullParameter(country, "$country");
                functions2.Function1 onCountryClick = phoneCodeHolder.onCountryClickListener;
                // The country item itself is passed to the holder's country callback.
                onCountryClick.invoke(country);
                return;
            case 8:
                SectionViewHolder sectionHolder = (SectionViewHolder) this.target;
                LoadingState section = (LoadingState) this.payload;
                int sectionViewHolderValue = SectionViewHolder.INIT;
                Intrinsics.checkNotNullParameter(sectionHolder, "this$0");
                Intrinsics.checkNotNullParameter(section, "$section");
                Function2 onSectionToggle = sectionHolder.onItemClick;
                // Passes the section's deviceId and title as two arguments, not the section
                // object.
                onSectionToggle.invoke(section.deviceId, section.title);
                return;
            case 9:
                PowerViewHolder settingHolder = (PowerViewHolder) this.target;
                DeviceHeader settings = (DeviceHeader) this.payload;
                int settingViewHolderValue = PowerViewHolder.INIT;
                Intrinsics.checkNotNullParameter(settingHolder, "this$0");
                Intrinsics.checkNotNullParameter(settings, "$settings");
                Function1 onSettingClick = settingHolder.onCalendar;
                // Only the setting's deviceId reaches the calendar callback.
                onSettingClick.invoke(settings.deviceId);
                return;
            default:
                DevicePowerSwitch.PowerSwitchListener toggleListener = (DevicePowerSwitch.PowerSwitchListener) this.target;
                DevicePowerSwitch powerSwitch = (DevicePowerSwitch) this.payload;
                int devicePowerSwitchValue = DevicePowerSwitch.INIT;
                Intrinsics.checkNotNullParameter(powerSwitch, "this$0");
                // The reported value is the opposite of the switch's current state; for example, a
                // switch that is on yields false. The switch state is not changed here.
                boolean checked = !powerSwitch.getState().getValue();
                // The listener is the settings view holder's bound lambda; its body runs inline here.
                PowerSwitchListener boundLambda = (PowerSwitchListener) toggleListener;
                PowerViewHolder toggleHolder = (PowerViewHolder) boundLambda.target;
                DeviceHeader toggledSetting = (DeviceHeader) boundLambda.item;
                int toggleHolderValue = PowerViewHolder.INIT;
                Intrinsics.checkNotNullParameter(toggleHolder, "this$0");
                Intrinsics.checkNotNullParameter(toggledSetting, "$settings");
                Function2 onSettingToggle = toggleHolder.onPowerChange;
                // Sends the setting's deviceId and the new on/off value to the holder's power
                // change callback.
                onSettingToggle.invoke(toggledSetting.deviceId, checked);
                return;
        }
    }
}
