package app.home;

import app.device.update.ChangeDeviceModeUseCase;
import app.device.update.ChangeDeviceOnOffUseCase;
import app.device.update.UseCaseProvider;
import app.repository.RepositoryUseCaseFactory;
import app.usecase.user.FetchUserUseCase;
import app.usecase.user.ObserveUserUseCase;
import app.usecase2.UseCaseFactory;
import device.usecase.DisconnectDeviceUseCase;
import device.usecase.HandleDeviceChangeTransactionsUseCase;
import device.usecase.LoadDevicesUseCase;
import device.usecase.ObserveDeviceStateUseCase;

import inject.DependencyProvider;

import injection.Factory;

/**
 * Builds a HomeViewModel from eight use-case providers.
 */
public final class HomeViewModelFactory implements Factory
{
	public final DependencyProvider<FetchUserUseCase> fetchUserUseCaseProvider;
	public final DependencyProvider<ObserveUserUseCase> observeUserUseCaseProvider;
	public final DependencyProvider<LoadDevicesUseCase> loadDevicesUseCaseProvider;
	public final DependencyProvider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider;
	public final DependencyProvider<ObserveDeviceStateUseCase> observeDeviceStateUseCaseProvider;
	public final DependencyProvider<ChangeDeviceModeUseCase> changeDeviceModeUseCaseProvider;
	public final DependencyProvider<ChangeDeviceOnOffUseCase> changeDeviceOnOffUseCaseProvider;
	public final DependencyProvider<HandleDeviceChangeTransactionsUseCase> handleTransactionsUseCaseProvider;

	/**
	 * Some parameters arrive as concrete factory types and are stored only as providers. The raw
	 * DependencyProvider parameters are not type-checked, so a provider of the wrong type fails
	 * only later, in get().
	 */
	public HomeViewModelFactory(DependencyProvider fetchUserUseCaseProvider, DependencyProvider observeUserUseCaseProvider, UseCaseFactory loadDevicesUseCaseProvider, RepositoryUseCaseFactory disconnectDeviceUseCaseProvider, UseCaseFactory observeDeviceStateUseCaseProvider, UseCaseProvider changeDeviceModeUseCaseProvider, UseCaseProvider changeDeviceOnOffUseCaseProvider, RepositoryUseCaseFactory handleTransactionsUseCaseProvider)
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

	/**
	 * Every call asks each provider again and returns a new HomeViewModel, so nothing is cached
	 * here. The arguments are passed by position: swapping two providers of the same type would go
	 * unnoticed at compile time.
	 */
	@Override
	public final Object get()
	{
		FetchUserUseCase fetchUserUseCase = this.fetchUserUseCaseProvider.get();
		ObserveUserUseCase observeUserUseCase = this.observeUserUseCaseProvider.get();
		LoadDevicesUseCase loadDevicesUseCase = this.loadDevicesUseCaseProvider.get();
		DisconnectDeviceUseCase disconnectDeviceUseCase = this.disconnectDeviceUseCaseProvider.get();
		ObserveDeviceStateUseCase observeDeviceStateUseCase = this.observeDeviceStateUseCaseProvider.get();
		ChangeDeviceModeUseCase changeDeviceModeUseCase = this.changeDeviceModeUseCaseProvider.get();
		ChangeDeviceOnOffUseCase changeDeviceOnOffUseCase = this.changeDeviceOnOffUseCaseProvider.get();
		HandleDeviceChangeTransactionsUseCase handleTransactionsUseCase = this.handleTransactionsUseCaseProvider.get();
		return new HomeViewModel(fetchUserUseCase, observeUserUseCase, loadDevicesUseCase, disconnectDeviceUseCase, observeDeviceStateUseCase, changeDeviceModeUseCase, changeDeviceOnOffUseCase, handleTransactionsUseCase);
	}
}
