/*
 * OkHttp interceptor that rebuilds each request with an Authorization header of the form "Token
 * <token>", reading the stored token fresh on every call, and then passes the request down the
 * chain.
 */
package app.error;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.storage.SharedPreferencesStore;

public final class AuthInterceptor implements Interceptor {

    public final SharedPreferencesStore preferences;

    public AuthInterceptor(SharedPreferencesStore sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = preferences.getToken();
        // An empty token leaves the request as it came, including any Authorization header it
        // already had.
        if (token.length() > 0) {
            // Removing first leaves exactly one Authorization header, replacing any value the
            // caller set.
            builder.removeHeader("Authorization");
            String headerValue = "Token " + token;
            builder.addHeader("Authorization", headerValue);
        }

        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
