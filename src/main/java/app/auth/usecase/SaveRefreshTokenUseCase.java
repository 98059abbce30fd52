/*
 * Passes a string to AuthRepository on the repository's dispatcher. executeOnBackground casts the
 * input to String, wraps it with the repository in a SendOtpCodeCoroutine and runs that through
 * withContext, so the work leaves the caller's context and the caller resumes with its result.
 */
package app.auth.usecase;

import app.concurrency.DispatcherProvider;
import app.repository.AuthRepository;
import app.repository.SendOtpCodeCoroutine;
import app.usecase.CoroutineUseCase;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SaveRefreshTokenUseCase extends CoroutineUseCase {
    public final AuthRepository authRepository;

    @Override
    public final Object executeOnBackground(Object obj, Continuation continuation) {
        // Anything other than a String or null fails this cast with ClassCastException.
        String str = (String) obj;
        AuthRepository authRepository = this.authRepository;
        return BuildersKt.withContext(authRepository.dispatcher, new SendOtpCodeCoroutine(authRepository, str, null), continuation);
    }

    public SaveRefreshTokenUseCase(DispatcherProvider dispatcherProvider, AuthRepository authRepository) {
        // super runs first, so a null dispatcherProvider throws on getScope before
        // checkNotNullParameter can report it by name.
        super(dispatcherProvider.getScope());
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
