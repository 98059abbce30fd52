package functions;

/**
 * The country selector's module; it binds nothing of its own, and
 * CountrySelectorViewModelProvider only requires it to be there.
 */
public final class CountrySelectorModule {
}
