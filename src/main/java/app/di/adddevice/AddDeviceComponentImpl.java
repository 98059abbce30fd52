/*
 * Wires the add-device screen by hand. The constructor builds a navigator factory and a memoizing
 * device-controller provider whose context comes from the app component. inject then gives the
 * fragment a navigator provider factory keyed by the navigator class. getBleManager returns the
 * controller held by that memoizing provider.
 */
package app.di.adddevice;

import dagger.internal.Preconditions;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator;

import app.adddevice.AddDeviceContainerFragment;
import functions.AppComponent;
import app.navigation.factory.NavigatorProviderFactory;
import ble.wifi.DeviceController;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class AddDeviceComponentImpl implements AddDeviceComponent
{
	/**
	 * DoubleCheck makes the first get build the controller and later gets return that same
	 * instance.
	 */
	public Provider<DeviceController> bleManagerProvider;
	/**
	 * Held only so it can be passed to the factories and null-checked in inject.
	 */
	public final AddDeviceComponent.AddDeviceModule module;
	public AddDeviceNavigatorFactory navigatorFactory;

	public AddDeviceComponentImpl(AddDeviceComponent.AddDeviceModule module, AppComponent appComponent)
	{
		this.module = module;
		this.navigatorFactory = new AddDeviceNavigatorFactory(module);
		this.bleManagerProvider = DoubleCheck.provider(new BleManagerFactory(module, new ContextProvider(appComponent)));
	}

	@Override
	public final DeviceController getBleManager()
	{
		return this.bleManagerProvider.get();
	}

	/**
	 * Gives the fragment its navigator factory, made anew on each call.
	 */
	@Override
	public final void inject(AddDeviceContainerFragment target)
	{
		AddDeviceContainerFragment fragment = (AddDeviceContainerFragment) target;
		AddDeviceComponent.AddDeviceModule module = this.module;
		// The map has exactly one entry, from the navigator class to the factory built in the
		// constructor.
		NavigatorProviderFactory navigatorProviderFactory = new NavigatorProviderFactory(ImmutableMap.of(AddDeviceNavigator.class, this.navigatorFactory));
		// Calling getClass forces a NullPointerException here if the module is null.
		module.getClass();
		fragment.navigatorFactory = navigatorProviderFactory;
	}

	public static final class ContextProvider implements Provider<Context>
	{
		public final AppComponent host;

		public ContextProvider(AppComponent host)
		{
			this.host = host;
		}

		@Override
		public final Context get()
		{
			Context context = this.host.getContext();
			// Fails here when the app component yields a null context, before the controller ever
			// receives it.
			Preconditions.checkNotNullFromComponent(context);
			return context;
		}
	}
}
