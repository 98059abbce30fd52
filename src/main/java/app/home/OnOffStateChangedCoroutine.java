/*
 * Completion callback for the on/off request; apart from a failure check on its input, its body
 * only returns Unit.
 */
package app.home;

import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;

import kotlin.coroutines.context.Continuation;

import functions2.Function2;

import stdlib.Unit;

import utils.CoroutineUtils;

@DebugMetadata(c = "com.renralix.presentation.screen.home.HomeViewModel$onOffOnStateChanged$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnOffStateChangedCoroutine extends SuspendLambda implements Function2
{
	public OnOffStateChangedCoroutine(Continuation completion)
	{
		super(2, completion);
	}

	// Makes a new instance bound to the given continuation.
	@Override
	public final Continuation create(Object value, Continuation completion)
	{
		return new OnOffStateChangedCoroutine(completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		Unit unitArg = (Unit) p1;
		Continuation completion = (Continuation) p2;
		OnOffStateChangedCoroutine coroutine = new OnOffStateChangedCoroutine(completion);
		Unit unit = Unit.INSTANCE;
		CoroutineUtils.throwOnFailure(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		// Rethrows a failed result; otherwise completes with Unit.
		CoroutineUtils.throwOnFailure(result);
		return Unit.INSTANCE;
	}
}
