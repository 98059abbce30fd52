/*
 * Dagger factory that builds a fresh OkHttpClient.Builder on each get(), with the auth
 * interceptor, the shared HTTP cache, fixed timeouts and connection-failure retry already set. It
 * returns the builder rather than a built client. ApiClientProvider passes that builder on to
 * ApiClient, and RetrofitProvider calls build() on it itself.
 */
package app.di2;

import app.error.AuthInterceptor;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import network.NetworkModule;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderProvider implements Factory {
    public final Provider<Cache> cacheProvider;
    public final Provider<AuthInterceptor> authInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> loginInterceptorProvider;
    public final NetworkModule module;

    public OkHttpClientBuilderProvider(NetworkModule module, Provider<Cache> cacheProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<HttpLoggingInterceptor> loginInterceptorProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.loginInterceptorProvider = loginInterceptorProvider;
    }

    @Override
    public final Object get() {
        // All three dependencies are fetched first and then null-checked, so a null from any
        // provider aborts before a builder exists.
        Cache cache = this.cacheProvider.get();
        AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
        HttpLoggingInterceptor loginInterceptor = this.loginInterceptorProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        Intrinsics.checkNotNullParameter(loginInterceptor, "loginInterceptor");
        // A new builder per call, so changes a consumer makes to its copy do not leak into another
        // consumer's client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so OkHttp runs it before the cache on every call
        // made through this client.
        builder.addInterceptor(authInterceptor);
        builder.cache(cache);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Connect may take up to 10 seconds; reads and writes may each take up to 20 seconds
        // between bytes.
        builder.connectTimeout(10L, timeUnit);
        builder.readTimeout(20L, timeUnit);
        builder.writeTimeout(20L, timeUnit);
        // Lets OkHttp retry a request on another route or connection after a connection-level
        // failure.
        builder.retryOnConnectionFailure(true);
        return builder;
    }
}
