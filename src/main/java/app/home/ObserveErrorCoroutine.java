/*
 * Suspend lambda with collector, error and continuation parameters that serves as a flow error
 * handler. Each invoke copies the error into a new instance and runs its body at once. The body
 * passes the error to the view model's handleError and returns Unit.
 */
package app.home;

import stdlib.Unit;

import functions2.Function3;

import flow.FlowCollector;

import kotlin.coroutines.context.Continuation;

import utils.CoroutineUtils;

import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;

@DebugMetadata(c = "com.renralix.presentation.screen.home.HomeViewModel$observeData$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveErrorCoroutine extends SuspendLambda implements Function3
{
	// Set by invoke on the fresh instance just before invokeSuspend reads it.
	public Throwable error;
	public final HomeViewModel viewModel;

	public ObserveErrorCoroutine(HomeViewModel viewModel, Continuation completion)
	{
		super(3, completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3)
	{
		FlowCollector collector = (FlowCollector) p1;
		Throwable error = (Throwable) p2;
		Continuation completion = (Continuation) p3;
		// A new instance per call keeps each error apart, so one handler object can serve many
		// failures.
		ObserveErrorCoroutine coroutine = new ObserveErrorCoroutine(this.viewModel, completion);
		coroutine.error = error;
		return coroutine.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		Throwable error;
		// Rethrows if the resume value is a failure; invoke always passes Unit here.
		CoroutineUtils.throwOnFailure(result);
		error = this.error;
		this.viewModel.handleError(error);
		return Unit.INSTANCE;
	}
}
