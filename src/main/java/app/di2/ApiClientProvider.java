package app.di2;

import client.ApiClient;
import client.Serializer;

import com.renralix.generated.custom.UriAdapter;

import network.NetworkModule;

import rh.k_2;

import uk.v_2;

public final class ApiClientProvider implements zg.b_2 {
    public final eh.a_2<v_2.a_2> okHttpClientProvider;
    public final NetworkModule module;

    public ApiClientProvider(NetworkModule module, eh.a_2<v_2.a_2> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public final Object get() {
        v_2.a_2 okHttpClient = this.okHttpClientProvider.get();
        this.module.getClass();
        k_2.f(okHttpClient, "okHttpClient");
        wg.d0_2.a_2 moshiBuilder = Serializer.moshiBuilder;
        moshiBuilder.a(new UriAdapter());
        return new ApiClient(okHttpClient, moshiBuilder, 25);
    }
}
