/*
 * Bound reference that forwards a non-null Throwable to the given home view model's handleError
 * and returns Unit. The disconnect request uses it as its failure callback.
 */
package app.home;

import functions2.Function1;

import internal.FunctionReference;
import internal.Intrinsics;

import stdlib.Unit;

public final class HandleErrorReference extends FunctionReference implements Function1
{
	public HandleErrorReference(HomeViewModel _viewModel)
	{
		super(1, (Object) _viewModel, HomeViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V");
	}

	@Override
	public final Object invoke(Object p1)
	{
		Throwable error = (Throwable) p1;
		Intrinsics.checkNotNullParameter(error, "p0");
		((HomeViewModel) this.receiver).handleError(error);
		return Unit.INSTANCE;
	}
}
