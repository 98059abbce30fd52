package app.di;

/**
 * The one-time code screen's module; it binds nothing of its own, and ConfirmOtpViewModelProvider
 * only requires it to be there.
 */
public final class ConfirmOtpModule {
}
