/*
 * Dagger factory for three services, picked by the id fixed at construction. Ids 0 and default
 * build DeviceApi and SocialAuthApi through ApiClient.createService. Id 1 casts the same
 * provider's result to Retrofit and builds GoogleTokenApi with Retrofit.create. The object that
 * apiClientProvider returns must therefore match the id the instance was built with.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.ApiModule;

import client.ApiClient;

import app.auth.GoogleTokenApi;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import app.network.api.DeviceApi;
import app.network.api.SocialAuthApi;

public final class GoogleServiceProvider implements Factory {
    public final int id;
    /**
     * Shared by all branches, but its expected type depends on id: Retrofit for id 1, ApiClient
     * for every other id; a mismatch throws ClassCastException on the cast.
     */
    public final Provider apiClientProvider;
    public final ApiModule module;

    public GoogleServiceProvider(ApiModule module, Provider apiClientProvider, int id) {
        this.id = id;
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(apiClient, "apiClient");
                DeviceApi devicesApi = apiClient.createService(DeviceApi.class);
                Preconditions.checkNotNullFromProvides(devicesApi);
                return devicesApi;
            }
            case 1: {
                // The instance with id 1 needs a provider yielding a Retrofit, such as the one
                // RetrofitProvider builds.
                Retrofit retrofit = (Retrofit) this.apiClientProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object service = retrofit.create(GoogleTokenApi.class);
                // Fails with NullPointerException if create returned null; the message text is
                // only a label.
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(GoogleService::class.java)");
                return (GoogleTokenApi) service;
            }
            // Covers id 2 and any other id besides 0 and 1.
            default: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(apiClient, "apiClient");
                SocialAuthApi usersApi = apiClient.createService(SocialAuthApi.class);
                Preconditions.checkNotNullFromProvides(usersApi);
                return usersApi;
            }
        }
    }
}
