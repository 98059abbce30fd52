package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.n_2;

import appcompat.CompatDialog;

import bundles.Bundles;

import com.google.android.material.timepicker.e_2;
import com.renralix.R;
import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator;
import com.renralix.presentation.view.DevicePowerSwitch;

import core.ValuePair;

import ui.devices2.DeviceViewHolder;

import deviceselection.DeviceSelectionFragment;

import devicesetup.DeviceFragment;

import devicesummary.DeviceSummaryFragment;

import functions.Fn0;
import functions.Fn1;
import functions.Fn2;

import java.util.UUID;

import lambdas.BoundLambda;

import models.Device;
import models.VersionedDevice;

import phonecodes.PhoneCodeList;
import phonecodes.PhoneCodeViewHolder;

import runtime.Checks;

import selectionstate.DeviceSelectionState;

import app.ui.holder.SectionViewHolder;
import settings.SettingViewHolder;

import settingsmodel.Section;
import settingsmodel.Setting;

import summarystate.DeviceSummaryState;

import versions.VersionItemHolder;

import app.model.WifiNetwork;

import wifi.WifiNetworkViewHolder;

/**
 * One listener class serves many screens. type picks the action, and target and payload hold the
 * two values that action needs; each case casts them to its own types.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final int type;

    public final Object target;

    public final Object payload;

    /**
     * type must agree with the runtime types of target and payload, or the casts in onClick throw
     * ClassCastException. Any value outside 0 to 9 takes the default branch.
     */
    public ActionClickListener2(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Fn1 onTimeSelected = (Fn1) this.target;
                m_2 picker = (e_2) this.payload;
                Checks.checkParameter(onTimeSelected, "$onTimeSelected");
                Checks.checkParameter(picker, "$picker");
                // The callback gets the picker before the f0 call, so if the callback throws, the
                // f0 call is skipped.
                onTimeSelected.invoke(picker);
                picker.f0(false, false);
                return;
            case 1:
                Fn0 openGallery = (Fn0) this.target;
                CompatDialog sheet = (com.google.android.material.bottomsheet.b_2) this.payload;
                Checks.checkParameter(openGallery, "$openGallery");
                Checks.checkParameter(sheet, "$this_apply");
                // The gallery action runs before the sheet is dismissed, so if it throws, the
                // sheet stays open.
                openGallery.invoke();
                sheet.dismiss();
                return;
            case 2:
                WifiNetworkViewHolder networkHolder = (WifiNetworkViewHolder) this.target;
                WifiNetwork wifiNetwork = (WifiNetwork) this.payload;
                int networkHolderValue = WifiNetworkViewHolder.INIT;
                Checks.checkParameter(networkHolder, "this$0");
                Checks.checkParameter(wifiNetwork, "$wifiNetwork");
                Fn1 onNetworkClick = networkHolder.onNetworkClick;
                // Cases 2, 5, 6 and 7 only forward the payload to the holder's callback; case 6
                // passes just the device id.
                onNetworkClick.invoke(wifiNetwork);
                return;
            case 3:
                DeviceSelectionFragment selectionFragment = (DeviceSelectionFragment) this.target;
                DeviceSelectionState state = (DeviceSelectionState) this.payload;
                int deviceSelectionFragmentValue = DeviceSelectionFragment.INIT;
                Checks.checkParameter(selectionFragment, "this$0");
                Checks.checkParameter(state, "$state");
                BaseNavigator navigator = (AddDeviceNavigator) selectionFragment.navigatorLazy.getValue();
                // Precondition: state must be a Selected instance, otherwise this cast throws
                // before any navigation happens.
                UUID uuid = ((DeviceSelectionState.Selected) state).uuid;
                Checks.checkParameter(uuid, "uuid");
                // The back stack is popped first; with no fragment manager this step is skipped
                // without an error.
                a0_2 manager = navigator.getFragmentManager();
                if (manager != null) {
                    manager.v(manager.new m_2(null, -1, 1), false);
                }
                // The manager is read again. If it is null, nothing is shown and the click ends
                // quietly.
                a0_2 transactionManager = navigator.getFragmentManager();
                if (transactionManager != null) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(transactionManager);
                    transaction.e(android.R.anim.fade_in, R.anim.no_anim, android.R.anim.fade_out);
                    DeviceFragment deviceFragment = new DeviceFragment();
                    // The new fragment gets the selected uuid as its argument under "key.uuid".
                    deviceFragment.d0(Bundles.bundleOf(new ValuePair<>("key.uuid", uuid)));
                    BaseNavigator.show(navigator, deviceFragment);
                    // The transaction is committed only after show, and only when a fragment
                    // manager was present.
                    transaction.g();
                    return;
                }
                return;
            case 4:
                DeviceSummaryState.Requirement requirement = (DeviceSummaryState.Requirement) this.target;
                n_2 summaryFragment = (DeviceSummaryFragment) this.payload;
                int deviceSummaryFragmentValue = DeviceSummaryFragment.INIT;
                Checks.checkParameter(requirement, "$state");
                Checks.checkParameter(summaryFragment, "this$0");
                // Only BluetoothOff and LocationOff start an activity; any other requirement
                // ignores the click.
                if (Checks.areEqual(requirement, DeviceSummaryState.BluetoothOff.INSTANCE)) {
                    summaryFragment.Z().startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                    return;
                } else {
                    if (Checks.areEqual(requirement, DeviceSummaryState.LocationOff.INSTANCE)) {
                        Context context = summaryFragment.Z();
                        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the location settings
                        // screen opens in its own task.
                        intent.setFlags(268435456);
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
            case 5:
                DeviceViewHolder deviceHolder = (DeviceViewHolder) this.target;
                Device device = (Device) this.payload;
                int deviceHolderValue = DeviceViewHolder.INIT;
                Checks.checkParameter(deviceHolder, "this$0");
                Checks.checkParameter(device, "$device");
                Fn1 onConnectClicked = deviceHolder.onConnectClicked;
                onConnectClicked.invoke(device);
                return;
            case 6:
                VersionItemHolder versionHolder = (VersionItemHolder) this.target;
                VersionedDevice versionedDevice = (VersionedDevice) this.payload;
                int versionItemHolderValue = VersionItemHolder.INIT;
                Checks.checkParameter(versionHolder, "this$0");
                Checks.checkParameter(versionedDevice, "$device");
                Fn1 onVersionClick = versionHolder.onClick;
                onVersionClick.invoke(versionedDevice.id);
                return;
            case 7:
                PhoneCodeViewHolder phoneCodeHolder = (PhoneCodeViewHolder) this.target;
                PhoneCodeList.Country country = (PhoneCodeList.Country) this.payload;
                int phoneCodeViewHolderValue = PhoneCodeViewHolder.INIT;
                Checks.checkParameter(phoneCodeHolder, "this$0");
                Checks.checkParameter(country, "$country");
                Fn1 onCountryClick = phoneCodeHolder.onCountryClick;
                onCountryClick.invoke(country);
                return;
            case 8:
                SectionViewHolder sectionHolder = (SectionViewHolder) this.target;
                Section section = (Section) this.payload;
                int sectionViewHolderValue = SectionViewHolder.INIT;
                Checks.checkParameter(sectionHolder, "this$0");
                Checks.checkParameter(section, "$section");
                Fn2 onSectionToggle = sectionHolder.onToggle;
                // The section's current checked value is sent as is; the default branch sends the
                // inverse instead.
                onSectionToggle.invoke(section.key, section.checked);
                return;
            case 9:
                SettingViewHolder settingHolder = (SettingViewHolder) this.target;
                Setting settings = (Setting) this.payload;
                int settingViewHolderValue = SettingViewHolder.INIT;
                Checks.checkParameter(settingHolder, "this$0");
                Checks.checkParameter(settings, "$settings");
                Fn1 onSettingClick = settingHolder.onClick;
                // Only the setting's key reaches the callback, not the whole Setting.
                onSettingClick.invoke(settings.key);
                return;
            default:
                DevicePowerSwitch.OnToggleListener toggleListener = (DevicePowerSwitch.OnToggleListener) this.target;
                DevicePowerSwitch powerSwitch = (DevicePowerSwitch) this.payload;
                int devicePowerSwitchValue = DevicePowerSwitch.INIT;
                Checks.checkParameter(powerSwitch, "this$0");
                // The new value is the inverse of the current switch state. For example, a switch
                // that is on sends false.
                boolean checked = !powerSwitch.checkedState.get().booleanValue();
                // The listener is the settings view holder's bound lambda; its body runs inline here.
                BoundLambda boundLambda = (BoundLambda) toggleListener;
                // The toggle listener must be a BoundLambda holding a SettingViewHolder and a
                // Setting, or these casts throw.
                SettingViewHolder toggleHolder = (SettingViewHolder) boundLambda.target;
                Setting toggledSetting = (Setting) boundLambda.payload;
                int toggleHolderValue = SettingViewHolder.INIT;
                Checks.checkParameter(toggleHolder, "this$0");
                Checks.checkParameter(toggledSetting, "$settings");
                Fn2 onSettingToggle = toggleHolder.onToggle;
                onSettingToggle.invoke(toggledSetting.key, checked);
                return;
        }
    }
}
