/*
 * Second flow error handler of the same shape. Each invocation makes a new instance holding the
 * thrown error and runs it straight away, handing the error to the view model's handleError.
 */
package app.home;

import stdlib.Unit;

import functions2.Function3;

import flow.FlowCollector;

import kotlin.coroutines.context.Continuation;

import utils.CoroutineUtils;

import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;

@DebugMetadata(c = "com.renralix.presentation.screen.home.HomeViewModel$observeData$3", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveOtherErrorCoroutine extends SuspendLambda implements Function3
{
	// Filled in by invoke on the new instance; invokeSuspend reads it afterwards.
	public Throwable error;
	public final HomeViewModel viewModel;

	public ObserveOtherErrorCoroutine(HomeViewModel viewModel, Continuation completion)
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
		// The continuation passed in becomes the new instance's completion; the collector argument
		// plays no part in the body.
		ObserveOtherErrorCoroutine coroutine = new ObserveOtherErrorCoroutine(this.viewModel, completion);
		coroutine.error = error;
		return coroutine.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		Throwable error;
		// Throws if the incoming result is a failure; otherwise the error is handled and Unit
		// returned.
		CoroutineUtils.throwOnFailure(result);
		error = this.error;
		this.viewModel.handleError(error);
		return Unit.INSTANCE;
	}
}
