package app.usecase.user;

import app.ble.BaseUseCase;
import app.concurrency.DispatcherProvider;
import app.model.User;
import app.repository.ObserveUserTransform;
import app.repository.UserRepository;

import a8.h2_2;

import kotlin.Unit;

import ik.f_2;
import ik.n0_2;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveUserUseCase extends BaseUseCase {
    public final DispatcherProvider dispatcherProvider;
    public final UserRepository userRepository;

    /**
     * The unit input carries no data. Values come only from the local user dao and pass through
     * ObserveUserTransform on the dispatcher scope.
     */
    public final f_2<User> observe(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "input");
        return h2_2.q(new n0_2<>(new ObserveUserTransform(h2_2.m(this.userRepository.userDao.observeUser()), null)), this.dispatcherProvider.getScope());
    }

    public ObserveUserUseCase(DispatcherProvider dispatcherProvider, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.dispatcherProvider = dispatcherProvider;
        this.userRepository = userRepository;
    }
}
