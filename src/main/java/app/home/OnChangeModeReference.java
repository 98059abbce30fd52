/*
 * Bound reference to the view model's mode change. Given a device UUID and a mode, it starts the
 * change-mode use case unless the selected device already shows a mode change in progress.
 */
package app.home;

import app.device.update.ChangeDeviceModeUseCase;
import app.viewmodel.BaseViewModel;
import device.Device;
import device.DeviceUiState;
import device.Outcome;

import functions2.Function2;

import internal.FunctionReference;
import internal.Intrinsics;

import java.util.UUID;

import stdlib.Unit;

public final class OnChangeModeReference extends FunctionReference implements Function2
{
	public OnChangeModeReference(HomeViewModel _viewModel)
	{
		super(2, (Object) _viewModel, HomeViewModel.class, "onChangeMode", "onChangeMode(Ljava/util/UUID;Lcom/renralix/domain/model/Device$Mode;)V");
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		UUID uuid = (UUID) p1;
		Device.Mode mode = (Device.Mode) p2;
		Intrinsics.checkNotNullParameter(uuid, "p0");
		Intrinsics.checkNotNullParameter(mode, "p1");
		HomeViewModel viewModel = (HomeViewModel) this.receiver;
		// Current selected-device state; when it is null nothing is known yet, so the request goes
		// out.
		DeviceUiState state = (DeviceUiState) viewModel.selectedDevice.getValue();
		// a change that is still pending is not sent again
		if (state == null || !(state.modeState instanceof Outcome.Pending))
		{
			// E.g. modeState Pending drops a second tap, while any other modeState sends
			// Input(uuid, mode). Unlike disconnect, no error handler reference goes in that slot.
			BaseViewModel.launchRequest$default(viewModel, viewModel.changeDeviceModeUseCase, new ChangeDeviceModeUseCase.Input(uuid, mode), new ChangeModeCoroutine(null), null, null, null, 28);
		}
		return Unit.INSTANCE;
	}
}
