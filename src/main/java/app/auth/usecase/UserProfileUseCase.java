package app.auth.usecase;

import app.concurrency.DispatcherProvider;
import app.repository.UserRepository;
import app.usecase.CoroutineUseCase;
import kotlin.coroutines.context.Continuation;
import rh.Intrinsics;

public final class UserProfileUseCase extends CoroutineUseCase {

    public final UserRepository userRepository;

    public UserProfileUseCase(DispatcherProvider dispatcherProvider, UserRepository userRepository) {
        // super must run first, so a null dispatcherProvider fails inside getScope before the
        // named check below runs.
        super(dispatcherProvider.getScope());
        Intrinsics.f(dispatcherProvider, "dispatcherProvider");
        Intrinsics.f(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    public final Object executeOnBackground(Object unit, Continuation continuation) {
        return userRepository.logout(continuation);
    }

}
