/*
 * Dagger factory for the Retrofit instance behind the Google token service. It builds its own
 * Moshi with reflection-based Kotlin adapters, builds an OkHttpClient from the injected builder,
 * and joins them under a fixed Google APIs base URL. Each get() call produces a new Retrofit and a
 * new OkHttpClient.
 */
package app.di2;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import network.NetworkModule;

import kotlin.jvm.internal.Intrinsics;

public final class RetrofitProvider implements Factory {
    public final Provider<OkHttpClient.Builder> okHttpClientProvider;
    public final NetworkModule module;

    public RetrofitProvider(NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public final Object get() {
        OkHttpClient.Builder okHttpClient = this.okHttpClientProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // A new local Moshi builder, separate from the shared Serializer builder that
        // ApiClientProvider fills, so the UriAdapter added there is absent here.
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
        moshiBuilder.add(adapterFactory);
        Moshi moshi = moshiBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL is hard-coded and ignores module.baseUrl, which only ApiClientProvider
        // uses.
        retrofitBuilder.baseUrl("https://www.googleapis.com/");
        // Calls build() on the injected builder, so the auth interceptor, cache and timeouts set
        // by OkHttpClientBuilderProvider carry over to this client.
        retrofitBuilder.client(okHttpClient.build());
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
        return retrofitBuilder.build();
    }
}
