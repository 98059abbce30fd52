/*
 * Use case that sends a token string to the repository's updateToken, built with the IO
 * dispatcher.
 */
package app.usecase4;

import app.concurrency.DispatcherProviderImpl;
import app.repository.PushRepository;

import app.usecase.CoroutineUseCase;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class SendPushTokenUseCase extends CoroutineUseCase {
    public final PushRepository repository;

    public SendPushTokenUseCase(DispatcherProviderImpl dispatcherProviderImpl, PushRepository pushRepository) {
        // The dispatcher is Dispatchers.IO, set directly rather than taken from the dispatcher
        // argument.
        super(Dispatchers.getIO());
        Intrinsics.checkNotNullParameter(pushRepository, "pushRepository");
        this.repository = pushRepository;
    }

    @Override // app.usecase.CoroutineUseCase
    public final Object executeOnBackground(Object params, Continuation continuation) {
        // Params must be the token String. Any other type throws ClassCastException, while null
        // passes the cast and reaches updateToken.
        String token = (String) params;
        return this.repository.updateToken(token, continuation);
    }
}
