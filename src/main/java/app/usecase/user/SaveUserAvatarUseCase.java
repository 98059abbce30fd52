/*
 * Saves a user avatar file by handing it to UserRepository.updateUserAvatar, which
 * CoroutineUseCase runs on the scope from the dispatcher provider.
 */
package app.usecase.user;

import java.io.File;

import app.concurrency.DispatcherProvider;
import app.repository.UserRepository;
import app.usecase.CoroutineUseCase;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class SaveUserAvatarUseCase extends CoroutineUseCase {
    public final UserRepository userRepository;

    public SaveUserAvatarUseCase(DispatcherProvider dispatcherProvider, UserRepository userRepository) {
        super(dispatcherProvider.getScope());
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    public final Object executeOnBackground(Object obj, Continuation continuation) {
        // The input must be a File or null, and any other type throws ClassCastException. The
        // repository's result, or its suspension, is returned unchanged.
        return this.userRepository.updateUserAvatar((File) obj, continuation);
    }
}
