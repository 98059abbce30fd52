/*
 * Shared stateless negative-button action. It takes the dialog it was clicked in, rejects null,
 * calls f0(false, false) on it and returns Unit.
 */
package app.home;

import androidx.fragment.app.m_2;

import app.dialog.ModerateDialogFragment;

import functions2.Function1;

import internal.Intrinsics;
import internal.LambdaBase;

import stdlib.Unit;

public final class DismissDialogAction extends LambdaBase implements Function1
{
	public static final DismissDialogAction INSTANCE = new DismissDialogAction();

	public DismissDialogAction()
	{
		super(1);
	}

	@Override
	public final Object invoke(Object p1)
	{
		m_2 dialog = (ModerateDialogFragment) p1;
		Intrinsics.checkNotNullParameter(dialog, "it");
		dialog.f0(false, false);
		return Unit.INSTANCE;
	}
}
