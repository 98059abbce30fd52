package app.usecase.user;

import java.io.File;

import app.concurrency.DispatcherProvider;
import app.repository.UserRepository;
import app.usecase.CoroutineUseCase;

import kotlin.coroutines.context.d_2;

import rh.k_2;

/**
 * Saves an avatar file through the user repository. The work runs in the dispatcher provider's
 * scope.
 */
public final class SaveUserAvatarUseCase extends CoroutineUseCase {
    public final UserRepository userRepository;

    public SaveUserAvatarUseCase(DispatcherProvider dispatcherProvider, UserRepository userRepository) {
        k_2.f(dispatcherProvider, "dispatcherProvider");
        k_2.f(userRepository, "userRepository");
        super(dispatcherProvider.getScope());
        this.userRepository = userRepository;
    }

    @Override
    public final Object doWork(Object obj, d_2 continuation) {
        // The input must be a File, otherwise the cast throws before the repository is reached.
        return this.userRepository.updateUserAvatar((File) obj, continuation);
    }
}
