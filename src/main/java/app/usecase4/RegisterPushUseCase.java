/*
 * Use case that, given a Unit argument, fetches the push token through PushRepository's companion;
 * it is built with the dispatcher provider's scope.
 */
package app.usecase4;

import app.concurrency.DispatcherProvider;
import app.repository.PushRepository;

import app.usecase.CoroutineUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterPushUseCase extends CoroutineUseCase {
    public final PushRepository repository;

    public RegisterPushUseCase(DispatcherProvider dispatcherProvider, PushRepository pushRepository) {
        // getScope runs before the null checks below, so a null provider fails there with a plain
        // NullPointerException.
        super(dispatcherProvider.getScope());
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(pushRepository, "pushRepository");
        this.repository = pushRepository;
    }

    /**
     * Params carry no data, but they must still be an Unit, or the cast throws ClassCastException.
     */
    @Override // app.usecase.CoroutineUseCase
    public final Object executeOnBackground(Object params, Continuation continuation) {
        Unit unit = (Unit) params;
        // The token comes from the companion's fetchToken, not from the stored repository
        // instance; passing the continuation lets the call suspend.
        return PushRepository.Companion.fetchToken(continuation);
    }
}
