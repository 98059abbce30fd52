package app.usecase2;

import app.repository.UtilsRepository;

import app.usecase.CoroutineUseCase;

import app.concurrency.DispatcherProvider;

import kotlin.coroutines.context.d_2;

import rh.k_2;

/**
 * Fetches the support contacts and ignores the execute input.
 */
public final class UtilsUseCase extends CoroutineUseCase {
    public final UtilsRepository utilsRepository;

    public UtilsUseCase(DispatcherProvider dispatcherProvider, UtilsRepository utilsRepository) {
        super(dispatcherProvider.getScope());
        k_2.f(dispatcherProvider, "dispatcherProvider");
        k_2.f(utilsRepository, "utilsRepository");
        this.utilsRepository = utilsRepository;
    }

    @Override
    public final Object doExecute(Object unit, d_2 continuation) {
        // Passes the continuation on, so the call suspends inside the repository and its result is
        // returned as is.
        return this.utilsRepository.getSupportContacts(continuation);
    }
}
