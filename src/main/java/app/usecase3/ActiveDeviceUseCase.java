package app.usecase3;

import app.ble.BaseUseCase;
import app.repository.UtilsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveDeviceUseCase extends BaseUseCase {
    public final UtilsRepository repository;

    /**
     * Only stores the repository, rejecting null at construction.
     */
    public ActiveDeviceUseCase(UtilsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
