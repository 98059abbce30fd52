package network;

/**
 * Module of the networking providers in app/di2. It holds the backend's base URL, the app's
 * base_url setting, which the app component passes in.
 */
public final class NetworkModule {
    public final String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
