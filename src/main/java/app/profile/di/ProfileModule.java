package app.profile.di;

import app.ble.BaseUseCase;

/**
 * The profile screen's module. It adds nothing; ProfileCreator only null-checks its instance.
 */
public final class ProfileModule extends BaseUseCase {
}
