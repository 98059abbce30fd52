package app.auth.usecase;

import app.concurrency.DispatcherProvider;
import app.repository.AuthRepository;
import app.repository.SendOtpCodeCoroutine;
import app.usecase.CoroutineUseCase;
import kotlin.coroutines.context.Continuation;
import rh.Intrinsics;

public final class SaveAccessTokenUseCase extends CoroutineUseCase {

    public final AuthRepository authRepository;

    @Override
    public final Object executeOnBackground(Object obj, Continuation continuation) {
        // The input must be a String or null; any other type throws ClassCastException here.
        String str = (String) obj;
        AuthRepository authRepository = this.authRepository;
        // The token and repository go to SendOtpCodeCoroutine, run with the repository's own
        // dispatcher.
        return mc.b_2.q(authRepository.dispatcher, continuation, new SendOtpCodeCoroutine(authRepository, str, null));
    }

    public SaveAccessTokenUseCase(DispatcherProvider dispatcherProvider, AuthRepository authRepository) {
        super(dispatcherProvider.getScope());
        Intrinsics.f(dispatcherProvider, "dispatcherProvider");
        Intrinsics.f(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
