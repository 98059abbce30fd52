package app.usecase3;

import app.ble.BaseUseCase;
import app.model.Country;
import app.repository.UtilsRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActiveDeviceUseCase extends BaseUseCase {
    public final UtilsRepository repository;

    /**
     * The selected country, the one whose phone code the phone fields show: the repository's
     * state, under the names the screens use.
     */
    public final MutableStateFlow<Country> selectedCode;
    public final MutableStateFlow<Country> phoneCodeState;

    /**
     * Only stores the repository, rejecting null at construction.
     */
    public ActiveDeviceUseCase(UtilsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.selectedCode = repository.getState();
        this.phoneCodeState = repository.getState();
    }
}
