package app.usecase3;

import app.ble.BaseUseCase;
import app.repository.UtilsRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * A public final class that extends BaseUseCase and has a single parameter of type UtilsRepository.
 */
public final class CountryCodeFlowUseCase extends BaseUseCase {
    public final UtilsRepository repository;

    /**
     * A null repository is rejected at construction; nothing else is done with it here.
     */
    public CountryCodeFlowUseCase(UtilsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
