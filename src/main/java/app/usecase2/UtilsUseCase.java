/*
 * Fetches support contacts through the utils repository within the coroutine scope supplied by the
 * dispatcher provider.
 */
package app.usecase2;

import app.repository.UtilsRepository;

import app.usecase.CoroutineUseCase;

import app.concurrency.DispatcherProvider;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class UtilsUseCase extends CoroutineUseCase {
    public final UtilsRepository utilsRepository;

    public UtilsUseCase(DispatcherProvider dispatcherProvider, UtilsRepository utilsRepository) {
        super(dispatcherProvider.getScope());
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(utilsRepository, "utilsRepository");
        this.utilsRepository = utilsRepository;
    }

    @Override
    public final Object executeOnBackground(Object unit, Continuation continuation) {
        // The input is ignored; the result of the repository's suspending call is returned
        // directly.
        return this.utilsRepository.getSupportContacts(continuation);
    }
}
