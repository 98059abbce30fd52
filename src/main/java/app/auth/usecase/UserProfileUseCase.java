/*
 * Exposes UserRepository.logout as a coroutine use case. The constructor takes its scope from
 * dispatcherProvider, and executeOnBackground returns what logout returns for the given
 * continuation, either a final value or a suspension marker.
 */
package app.auth.usecase;

import app.concurrency.DispatcherProvider;
import app.repository.UserRepository;
import app.usecase.CoroutineUseCase;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileUseCase extends CoroutineUseCase {

    public final UserRepository userRepository;

    public UserProfileUseCase(DispatcherProvider dispatcherProvider, UserRepository userRepository) {
        super(dispatcherProvider.getScope());
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    public final Object executeOnBackground(Object unit, Continuation continuation) {
        return userRepository.logout(continuation);
    }

}
