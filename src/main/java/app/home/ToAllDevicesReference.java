/*
 * Bound reference to the root navigator's all-devices route. Each call creates a new
 * AllDevicesFragment and passes it to the navigator's replaceFragment helper.
 */
package app.home;

import stdlib.Unit;

import functions2.Function0;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import presentation.alldevices.AllDevicesFragment;

import internal.FunctionReference;

public final class ToAllDevicesReference extends FunctionReference implements Function0
{
	public ToAllDevicesReference(RootNavigator _navigator)
	{
		super(0, (Object) _navigator, RootNavigator.class, "toAllDevices", "toAllDevices()V");
	}

	@Override
	public final Object invoke()
	{
		BaseNavigator.replaceFragment$default((RootNavigator) this.receiver, new AllDevicesFragment(), false, 6);
		return Unit.INSTANCE;
	}
}
