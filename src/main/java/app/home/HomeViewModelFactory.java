/*
 * Builds a HomeViewModel from eight use cases, each taken from its own provider at the moment get
 * runs. The constructor only stores the providers and calls none of them, so no use case is
 * created before a view model is requested. Every get asks each provider again. Whether two view
 * models share a use case instance therefore depends on those providers, not on this class.
 */
package app.home;

import app.device.update.ChangeDeviceModeUseCase;
import app.device.update.ChangeDeviceOnOffUseCase;
import app.device.update.UseCaseProvider;
import app.usecase.user.FetchUserUseCase;
import app.usecase.user.ObserveUserUseCase;
import app.usecase2.UseCaseFactory;
import device.usecase.DisconnectDeviceUseCase;
import device.usecase.HandleDeviceChangeTransactionsUseCase;
import device.usecase.LoadDevicesUseCase;
import device.usecase.ObserveDeviceStateUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeViewModelFactory implements Factory
{
	public final Provider<FetchUserUseCase> fetchUserUseCaseProvider;
	public final Provider<ObserveUserUseCase> observeUserUseCaseProvider;
	public final Provider<LoadDevicesUseCase> loadDevicesUseCaseProvider;
	public final Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider;
	public final Provider<ObserveDeviceStateUseCase> observeDeviceStateUseCaseProvider;
	public final Provider<ChangeDeviceModeUseCase> changeDeviceModeUseCaseProvider;
	public final Provider<ChangeDeviceOnOffUseCase> changeDeviceOnOffUseCaseProvider;
	public final Provider<HandleDeviceChangeTransactionsUseCase> handleTransactionsUseCaseProvider;

	/**
	 * Incoming types vary: two are raw Provider and the rest are concrete factory types from two
	 * packages. Each one is stored in a Provider field typed by the use case it yields.
	 */
	public HomeViewModelFactory(Provider fetchUserUseCaseProvider, Provider observeUserUseCaseProvider, UseCaseFactory loadDevicesUseCaseProvider, app.repository.UseCaseFactory disconnectDeviceUseCaseProvider, UseCaseFactory observeDeviceStateUseCaseProvider, UseCaseProvider changeDeviceModeUseCaseProvider, UseCaseProvider changeDeviceOnOffUseCaseProvider, app.repository.UseCaseFactory handleTransactionsUseCaseProvider)
	{
		this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
		this.observeUserUseCaseProvider = observeUserUseCaseProvider;
		this.loadDevicesUseCaseProvider = loadDevicesUseCaseProvider;
		this.disconnectDeviceUseCaseProvider = disconnectDeviceUseCaseProvider;
		this.observeDeviceStateUseCaseProvider = observeDeviceStateUseCaseProvider;
		this.changeDeviceModeUseCaseProvider = changeDeviceModeUseCaseProvider;
		this.changeDeviceOnOffUseCaseProvider = changeDeviceOnOffUseCaseProvider;
		this.handleTransactionsUseCaseProvider = handleTransactionsUseCaseProvider;
	}

	@Override
	public final Object get()
	{
		// Providers are called in constructor-parameter order; if one throws, no later provider
		// runs and no view model is built.
		FetchUserUseCase fetchUserUseCase = this.fetchUserUseCaseProvider.get();
		ObserveUserUseCase observeUserUseCase = this.observeUserUseCaseProvider.get();
		LoadDevicesUseCase loadDevicesUseCase = this.loadDevicesUseCaseProvider.get();
		DisconnectDeviceUseCase disconnectDeviceUseCase = this.disconnectDeviceUseCaseProvider.get();
		ObserveDeviceStateUseCase observeDeviceStateUseCase = this.observeDeviceStateUseCaseProvider.get();
		ChangeDeviceModeUseCase changeDeviceModeUseCase = this.changeDeviceModeUseCaseProvider.get();
		ChangeDeviceOnOffUseCase changeDeviceOnOffUseCase = this.changeDeviceOnOffUseCaseProvider.get();
		HandleDeviceChangeTransactionsUseCase handleTransactionsUseCase = this.handleTransactionsUseCaseProvider.get();
		// Arguments follow the field order one to one, so adding or reordering a use case means
		// changing the fields, the constructor and this call together.
		return new HomeViewModel(fetchUserUseCase, observeUserUseCase, loadDevicesUseCase, disconnectDeviceUseCase, observeDeviceStateUseCase, changeDeviceModeUseCase, changeDeviceOnOffUseCase, handleTransactionsUseCase);
	}
}
