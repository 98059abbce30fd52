package presentation.changedevicename.module;

import app.ble.BaseUseCase;

/**
 * Module of the rename-device dialog. It adds nothing; ChangeDeviceNameFactory only receives it.
 */
public final class FeatureComponent extends BaseUseCase {
}
