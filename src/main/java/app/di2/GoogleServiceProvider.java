package app.di2;

import a8.h2_2;

import api.ApiModule;

import client.ApiClient;

import app.auth.GoogleTokenApi;

import ll.c0_2;

import rh.k_2;

import service.DevicesApi;
import service.UsersApi;

public final class GoogleServiceProvider implements zg.b_2 {
    public final int id;
    public final eh.a_2 apiClientProvider;
    public final ApiModule module;

    public GoogleServiceProvider(ApiModule module, eh.a_2 apiClientProvider, int id) {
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
                DevicesApi devicesApi = apiClient.createService(DevicesApi.class);
                h2_2.j(devicesApi);
                return devicesApi;
            }
            case 1: {
                c0_2 retrofit = (c0_2) this.apiClientProvider.get();
                this.module.getClass();
                k_2.f(retrofit, "retrofit");
                Object service = retrofit.b(GoogleTokenApi.class);
                k_2.e(service, "retrofit.create(GoogleService::class.java)");
                return (GoogleTokenApi) service;
            }
            default: {
                ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
                this.module.getClass();
                k_2.f(apiClient, "apiClient");
                UsersApi usersApi = apiClient.createService(UsersApi.class);
                h2_2.j(usersApi);
                return usersApi;
            }
        }
    }
}
