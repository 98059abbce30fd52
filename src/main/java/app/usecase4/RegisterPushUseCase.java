package app.usecase4;

import app.concurrency.DispatcherProvider;
import app.repository.PushRepository;

import app.usecase.CoroutineUseCase;

import fh.n_2;

import kotlin.coroutines.context.d_2;

import rh.k_2;

/**
 * Fetches the push token and runs in the scope supplied by the dispatcher provider.
 */
public final class RegisterPushUseCase extends CoroutineUseCase {
    public final PushRepository repository;

    public RegisterPushUseCase(DispatcherProvider dispatcherProvider, PushRepository pushRepository) {
        super(dispatcherProvider.getScope());
        k_2.f(dispatcherProvider, "dispatcherProvider");
        k_2.f(pushRepository, "pushRepository");
        this.repository = pushRepository;
    }

    /**
     * Params carry no data, but they must still be an n_2, or the cast throws ClassCastException.
     */
    @Override // app.usecase.CoroutineUseCase
    public final Object doExecute(Object params, d_2 continuation) {
        n_2 unit = (n_2) params;
        return PushRepository.fetchToken(continuation);
    }
}
