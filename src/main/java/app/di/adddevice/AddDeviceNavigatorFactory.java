/*
 * Supplies the add-device navigator. It reads the navigator from a fixed provider instance, checks
 * it for null and returns it unchanged; the module is kept only to be null-checked on each get.
 */
package app.di.adddevice;

import app.adddevice.AddDeviceNavigatorProvider;

import com.renralix.presentation.screen.adddevice.AddDeviceNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceNavigatorFactory implements Factory
{
	public final AddDeviceComponent.AddDeviceModule module;
	public final Provider<AddDeviceNavigator> navigatorProvider;

	public AddDeviceNavigatorFactory(AddDeviceComponent.AddDeviceModule module)
	{
		this.navigatorProvider = AddDeviceNavigatorProvider.InstanceHolder.INSTANCE;
		this.module = module;
	}

	@Override
	public final Object get()
	{
		AddDeviceComponent.AddDeviceModule module = this.module;
		AddDeviceNavigator navigator = this.navigatorProvider.get();
		module.getClass();
		// Throws if the provider yields null, naming the value navigator in the error.
		Intrinsics.checkNotNullParameter(navigator, "navigator");
		return navigator;
	}
}
