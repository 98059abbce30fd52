package network;

/**
 * Module of the networking providers in app/di2. It holds the backend's base URL and web-socket
 * URL, the app's base_url and web_socket_url settings, which the application passes in.
 */
public final class NetworkModule {
    public final String baseUrl;
    public final String webSocketUrl;

    public NetworkModule(String baseUrl, String webSocketUrl) {
        this.baseUrl = baseUrl;
        this.webSocketUrl = webSocketUrl;
    }
}
