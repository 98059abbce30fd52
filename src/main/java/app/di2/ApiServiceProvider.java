package app.di2;

import a8.h2_2;

import api.ApiModule;

import client.ApiClient;

import rh.k_2;

import service.AccountApi;
import service.NotificationsApi;
import service.SettingsApi;
import app.network.api.UtilsApi;

public final class ApiServiceProvider implements zg.b_2 {
    public final int id;
    public final eh.a_2 apiClientProvider;
    public final ApiModule module;

    public ApiServiceProvider(ApiModule module, eh.a_2 apiClientProvider, int id) {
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
                k_2.f(apiClient, "apiClient");
                AccountApi accountApi = apiClient.createService(AccountApi.class);
                h2_2.j(accountApi);
                return accountApi;
            }
            case 1: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                k_2.f(apiClient, "apiClient");
                NotificationsApi notificationsApi = apiClient.createService(NotificationsApi.class);
                h2_2.j(notificationsApi);
                return notificationsApi;
            }
            case 2: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                k_2.f(apiClient, "apiClient");
                SettingsApi settingsApi = apiClient.createService(SettingsApi.class);
                h2_2.j(settingsApi);
                return settingsApi;
            }
            default: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                k_2.f(apiClient, "apiClient");
                UtilsApi utilsApi = apiClient.createService(UtilsApi.class);
                h2_2.j(utilsApi);
                return utilsApi;
            }
        }
    }
}
