/*
 * Positive-button action of the disconnect prompt. It starts the view model's disconnect request
 * for the captured device UUID, sends failures to the view model's error handler and then calls f0
 * on the dialog.
 */
package app.home;

import androidx.fragment.app.m_2;

import app.dialog.ModerateDialogFragment;
import app.viewmodel.BaseViewModel;

import functions2.Function1;

import internal.Intrinsics;
import internal.LambdaBase;

import java.util.UUID;

import stdlib.Unit;

public final class DisconnectConfirmAction extends LambdaBase implements Function1
{
	public final HomeFragment fragment;
	public final UUID deviceUuid;

	public DisconnectConfirmAction(HomeFragment fragment, UUID deviceUuid)
	{
		super(1);
		this.fragment = fragment;
		this.deviceUuid = deviceUuid;
	}

	@Override
	public final Object invoke(Object p1)
	{
		m_2 dialog = (ModerateDialogFragment) p1;
		// The clicked dialog arrives as the argument and must be non-null.
		Intrinsics.checkNotNullParameter(dialog, "it");
		HomeFragment fragment = this.fragment;
		int initTrigger = HomeFragment.INIT_TRIGGER;
		HomeViewModel viewModel = fragment.getViewModel();
		UUID deviceUuid = this.deviceUuid;
		Intrinsics.checkNotNullParameter(deviceUuid, "id");
		// The UUID is the use case input; errors go to handleError through a bound reference
		// rather than to the dialog.
		BaseViewModel.launchRequest$default(viewModel, viewModel.disconnectUseCase, deviceUuid, new DisconnectCoroutine(null), new HandleErrorReference(viewModel), null, null, 24);
		dialog.f0(false, false);
		return Unit.INSTANCE;
	}
}
