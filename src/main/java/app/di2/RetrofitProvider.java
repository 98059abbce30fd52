package app.di2;

import ll.c0_2;

import network.NetworkModule;

import rh.k_2;

import uk.v_2;

public final class RetrofitProvider implements zg.b_2 {
    public final eh.a_2<v_2.a_2> okHttpClientProvider;
    public final NetworkModule module;

    public RetrofitProvider(NetworkModule module, eh.a_2<v_2.a_2> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public final Object get() {
        v_2.a_2 okHttpClient = this.okHttpClientProvider.get();
        this.module.getClass();
        k_2.f(okHttpClient, "okHttpClient");
        wg.d0_2.a_2 moshiBuilder = new wg.d0_2.a_2();
        yg.b_2 adapterFactory = new yg.b_2();
        moshiBuilder.a.add(adapterFactory);
        wg.d0_2 moshi = new wg.d0_2(moshiBuilder);
        c0_2.b_2 retrofitBuilder = new c0_2.b_2();
        retrofitBuilder.b("https://www.googleapis.com/");
        retrofitBuilder.b = new v_2(okHttpClient);
        retrofitBuilder.a(new ml.a_2(moshi));
        return retrofitBuilder.c();
    }
}
