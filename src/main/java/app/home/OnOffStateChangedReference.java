/*
 * Bound reference to the view model's on/off toggle. It unboxes the requested state and starts the
 * on/off use case for the device. It skips the call while the selected device already has an
 * on/off change pending.
 */
package app.home;

import app.device.update.ChangeDeviceOnOffUseCase;
import app.viewmodel.BaseViewModel;
import device.DeviceUiState;
import device.Outcome;

import functions2.Function2;

import internal.FunctionReference;
import internal.Intrinsics;

import java.util.UUID;

import stdlib.Unit;

public final class OnOffStateChangedReference extends FunctionReference implements Function2
{
	public OnOffStateChangedReference(HomeViewModel _viewModel)
	{
		super(2, (Object) _viewModel, HomeViewModel.class, "onOffOnStateChanged", "onOffOnStateChanged(Ljava/util/UUID;Z)V");
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		UUID uuid = (UUID) p1;
		// Unboxing throws NullPointerException on a null Boolean, before the UUID check runs.
		boolean isOn = ((Boolean) p2).booleanValue();
		Intrinsics.checkNotNullParameter(uuid, "p0");
		HomeViewModel viewModel = (HomeViewModel) this.receiver;
		DeviceUiState state = (DeviceUiState) viewModel.selectedDevice.getValue();
		// a change that is still pending is not sent again
		if (state == null || !(state.onOffState instanceof Outcome.Pending))
		{
			// Params carry the UUID and the target state, e.g. (id, true) to switch on; completion
			// goes to a fresh OnOffStateChangedCoroutine.
			BaseViewModel.launchRequest$default(viewModel, viewModel.changeWorkUseCase, new ChangeDeviceOnOffUseCase.Params(uuid, isOn), new OnOffStateChangedCoroutine(null), null, null, null, 28);
		}
		return Unit.INSTANCE;
	}
}
