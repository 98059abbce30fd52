package app.addphone.di;

import app.ble.BaseUseCase;

/**
 * The add-phone screen's module. It adds nothing; AddPhoneCreator only null-checks its instance.
 */
public final class ErrorHandler extends BaseUseCase {
}
