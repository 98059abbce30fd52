package app.di;

import app.ble.BaseUseCase;

/**
 * The edit profile screen's module. It adds nothing; ProfileScreenInjector and
 * ProfileViewModelProvider only null-check its instance.
 */
public final class EditProfileModule extends BaseUseCase {
}
