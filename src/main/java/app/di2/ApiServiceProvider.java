/*
 * Dagger factory that hands out one of four API service objects, picked by the id fixed at
 * construction. Id 0 gives AuthApi, 1 gives FcmDeviceApi and 2 gives SupportApi; any other value
 * gives UtilsApi. Every branch runs the same steps: get an ApiClient from the provider, check it
 * is not null, ask it to createService for the interface, and reject a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.ApiModule;

import client.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import app.network.api.AuthApi;
import app.network.api.FcmDeviceApi;
import app.network.api.SupportApi;
import app.network.api.UtilsApi;

public final class ApiServiceProvider implements Factory {
    /**
     * Selects the branch in get(); set once by the constructor and never changed, so one instance
     * always yields the same service type.
     */
    public final int id;
    /**
     * Raw Provider whose result get() casts to ApiClient, so it must supply an ApiClient or a
     * ClassCastException follows.
     */
    public final Provider apiClientProvider;
    public final ApiModule module;

    public ApiServiceProvider(ApiModule module, Provider apiClientProvider, int id) {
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
                AuthApi accountApi = apiClient.createService(AuthApi.class);
                // Throws NullPointerException if createService returned null, so callers never
                // receive a null service.
                Preconditions.checkNotNullFromProvides(accountApi);
                return accountApi;
            }
            case 1: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(apiClient, "apiClient");
                FcmDeviceApi notificationsApi = apiClient.createService(FcmDeviceApi.class);
                Preconditions.checkNotNullFromProvides(notificationsApi);
                return notificationsApi;
            }
            case 2: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(apiClient, "apiClient");
                SupportApi settingsApi = apiClient.createService(SupportApi.class);
                Preconditions.checkNotNullFromProvides(settingsApi);
                return settingsApi;
            }
            // Reached by 3 and by every other id not matched above, negatives included.
            default: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(apiClient, "apiClient");
                UtilsApi utilsApi = apiClient.createService(UtilsApi.class);
                Preconditions.checkNotNullFromProvides(utilsApi);
                return utilsApi;
            }
        }
    }
}
