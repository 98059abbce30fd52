package injection;

/**
 * The sign-in screen's module; it binds nothing of its own, and SignInViewModelProvider only
 * requires it to be there.
 */
public final class SignInDependencies {
}
