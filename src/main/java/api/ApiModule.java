package api;

/**
 * Module of the API service providers in app/di2; the providers only null-check its instance.
 */
public final class ApiModule {
}
