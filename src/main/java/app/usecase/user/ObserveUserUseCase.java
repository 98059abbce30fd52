package app.usecase.user;

import app.ble.BaseUseCase;
import app.concurrency.DispatcherProvider;
import app.model.User;
import app.repository.ObserveUserTransform;
import app.repository.UserRepository;

import a8.h2_2;

import fh.n_2;

import ik.f_2;
import ik.n0_2;

import rh.k_2;

public final class ObserveUserUseCase extends BaseUseCase {
    public final DispatcherProvider dispatcherProvider;
    public final UserRepository userRepository;

    /**
     * The unit input carries no data. Values come only from the local user dao and pass through
     * ObserveUserTransform on the dispatcher scope.
     */
    public final f_2<User> observe(n_2 unit) {
        k_2.f(unit, "input");
        return h2_2.q(new n0_2<>(new ObserveUserTransform(h2_2.m(this.userRepository.userDao.observeUser()), null)), this.dispatcherProvider.getScope());
    }

    public ObserveUserUseCase(DispatcherProvider dispatcherProvider, UserRepository userRepository) {
        k_2.f(dispatcherProvider, "dispatcherProvider");
        k_2.f(userRepository, "userRepository");
        this.dispatcherProvider = dispatcherProvider;
        this.userRepository = userRepository;
    }
}
