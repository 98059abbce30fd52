/*
 * Coroutine use case that takes a string and runs a ValidatePhoneNumberCoroutine block, built from
 * the repository and that string. The block runs on the repository's own dispatcher, and the use
 * case returns whatever it yields.
 */
package app.usecase5;

import kotlinx.coroutines.BuildersKt;
import app.concurrency.DispatcherProvider;
import app.repository.UtilsRepository;
import app.repository.ValidatePhoneNumberCoroutine;
import app.usecase.CoroutineUseCase;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class UtilsUseCase extends CoroutineUseCase
{
	public final UtilsRepository repository;

	public UtilsUseCase(DispatcherProvider dispatcherProvider, UtilsRepository utilsRepository)
	{
		// The super call runs before the null checks, so a null dispatcherProvider fails on
		// getScope with a plain NullPointerException.
		super(dispatcherProvider.getScope());
		Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
		Intrinsics.checkNotNullParameter(utilsRepository, "utilsRepository");
		this.repository = utilsRepository;
	}

	@Override
	public final Object executeOnBackground(Object input, Continuation continuation)
	{
		// The input must be a String; any other type throws ClassCastException.
		String value = (String) input;
		UtilsRepository repository = this.repository;
		repository.getClass();
		ValidatePhoneNumberCoroutine block = new ValidatePhoneNumberCoroutine(repository, value, null);
		// withContext suspends the caller until the block finishes on the repository dispatcher.
		return BuildersKt.withContext(repository.dispatcher, block, continuation);
	}
}
