/*
 * Carries the result of HttpRequest.execute: the body text, which may be null, and the status
 * code.
 */
package app.network;

public final class HttpResponse {
    public final int statusCode;
    public final String body;

    public HttpResponse(String body, int statusCode) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
