/*
 * Exposes the stored user as a flow: the DAO's user stream, with consecutive equal values dropped,
 * is fed through ObserveUserTransform and collected upstream on the dispatcher provider's scope.
 * execute is the same call under another name.
 */
package app.usecase.user;

import app.ble.BaseUseCase;
import app.concurrency.DispatcherProvider;
import app.model.User;
import app.repository.ObserveUserTransform;
import app.repository.UserRepository;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveUserUseCase extends BaseUseCase {
    public final DispatcherProvider dispatcherProvider;
    public final UserRepository userRepository;

    public final Flow<User> observe(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "input");
        // flowOn moves only the upstream work (the DAO query, the dedup and the transform) to that
        // context, and collectors keep their own. Dedup comes first, so an unchanged user is not
        // transformed again.
        return FlowKt.flowOn(FlowKt.flow(new ObserveUserTransform(FlowKt.distinctUntilChanged(this.userRepository.userDao.observeUser()), null)), this.dispatcherProvider.getScope());
    }

    public ObserveUserUseCase(DispatcherProvider dispatcherProvider, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.dispatcherProvider = dispatcherProvider;
        this.userRepository = userRepository;
    }

    /**
     * observe under the name the profile screen calls it by.
     */
    public final Flow<User> execute(Unit unit) {
        return observe(unit);
    }
}
