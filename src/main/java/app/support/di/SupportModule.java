package app.support.di;

import app.ble.BaseUseCase;

/**
 * The support screen's module. It adds nothing; SupportFactoryModule only null-checks its instance.
 */
public final class SupportModule extends BaseUseCase {
}
