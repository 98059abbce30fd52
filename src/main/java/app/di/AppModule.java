package app.di;

/**
 * The application-wide module: its bindings (context holder, error mapper, logging interceptor) are
 * built by the providers that take it.
 */
public final class AppModule {
}
