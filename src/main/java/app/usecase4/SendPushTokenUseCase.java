package app.usecase4;

import app.concurrency.DispatcherProviderImpl;
import app.repository.PushRepository;

import app.usecase.CoroutineUseCase;

import fk.n0_2;

import kotlin.coroutines.context.d_2;

import rh.k_2;

public final class SendPushTokenUseCase extends CoroutineUseCase {
    public final PushRepository repository;

    public SendPushTokenUseCase(DispatcherProviderImpl dispatcherProviderImpl, PushRepository pushRepository) {
        super(n0_2.c);
        k_2.f(pushRepository, "pushRepository");
        this.repository = pushRepository;
    }

    /**
     * Params must be the token String. It goes unchanged to updateToken, and that call's result is
     * returned.
     */
    @Override // app.usecase.CoroutineUseCase
    public final Object doExecute(Object params, d_2 continuation) {
        String token = (String) params;
        return this.repository.updateToken(token, continuation);
    }
}
