/*
 * Dagger factory for the ApiClient. Each get() takes an OkHttpClient.Builder from the injected
 * provider and adds a UriAdapter to the static Moshi builder held by Serializer. It then hands the
 * module's baseUrl, the HTTP builder and that Moshi builder to the ApiClient constructor.
 */
package app.di2;

import client.ApiClient;
import client.Serializer;

import com.renralix.generated.custom.UriAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.NetworkModule;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class ApiClientProvider implements Factory {
    public final Provider<OkHttpClient.Builder> okHttpClientProvider;
    public final NetworkModule module;

    public ApiClientProvider(NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public final Object get() {
        OkHttpClient.Builder okHttpClient = this.okHttpClientProvider.get();
        // A null module throws NullPointerException here, before any client state is touched.
        this.module.getClass();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Moshi.Builder moshiBuilder = Serializer.moshiBuilder;
        // Moshi.Builder.add appends to its own list, and this builder is a static one, so each
        // get() call adds one more UriAdapter to the same shared instance.
        moshiBuilder.add(new UriAdapter());
        return new ApiClient(this.module.baseUrl, okHttpClient, moshiBuilder);
    }
}
