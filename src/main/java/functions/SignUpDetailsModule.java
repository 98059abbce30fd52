package functions;

/**
 * The sign-up details screen's module; it binds nothing of its own, and
 * SignUpDetailsViewModelProvider only requires it to be there.
 */
public final class SignUpDetailsModule {
}
