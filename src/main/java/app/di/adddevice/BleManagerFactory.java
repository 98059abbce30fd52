/*
 * Builds a new DeviceBleManager on every get from the context supplied by the component's context
 * provider. The component wraps this factory in DoubleCheck, so one manager is kept there.
 */
package app.di.adddevice;

import android.content.Context;

import ble.wifi.DeviceBleManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class BleManagerFactory implements Factory
{
	public final Provider<Context> contextProvider;
	public final AddDeviceComponent.AddDeviceModule module;

	public BleManagerFactory(AddDeviceComponent.AddDeviceModule module, AddDeviceComponentImpl.ContextProvider contextProvider)
	{
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get()
	{
		AddDeviceComponent.AddDeviceModule module = this.module;
		Context context = this.contextProvider.get();
		module.getClass();
		// Rejects a null context before it reaches the manager constructor.
		Intrinsics.checkNotNullParameter(context, "context");
		return new DeviceBleManager(context);
	}
}
