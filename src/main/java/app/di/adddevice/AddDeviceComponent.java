/*
 * Declares an injector for the add-device container fragment that also hands out a device
 * controller, plus an empty module type that the factories hold.
 */
package app.di.adddevice;

import app.adddevice.AddDeviceContainerFragment;
import app.ble.BaseUseCase;
import app.callback.ValueCallback;
import ble.wifi.DeviceController;

public interface AddDeviceComponent extends ValueCallback<AddDeviceContainerFragment>
{
	DeviceController getBleManager();

	public final class AddDeviceModule extends BaseUseCase
	{
	}
}
