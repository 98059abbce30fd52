/*
 * Coroutine use case whose background step returns the repository's country list. The base class
 * gets its scope from the dispatcher provider.
 */
package app.usecase3;

import app.concurrency.DispatcherProvider;
import app.repository.UtilsRepository;
import app.usecase.CoroutineUseCase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FetchUtilsUseCase extends CoroutineUseCase {
    public final UtilsRepository repository;

    public FetchUtilsUseCase(
            DispatcherProvider coroutineDispatcherProvider,
            UtilsRepository utilsRepository) {
        super(coroutineDispatcherProvider.getScope());
        Intrinsics.checkNotNullParameter(utilsRepository, "utilsRepository");
        Intrinsics.checkNotNullParameter(coroutineDispatcherProvider, "coroutineDispatcherProvider");
        this.repository = utilsRepository;
    }

    @Override
    public final Object executeOnBackground(Object input, Continuation continuation) {
        // The input is ignored; the suspending call's result is returned unchanged, with the
        // caller's continuation passed along.
        return repository.getCountries(continuation);
    }
}
