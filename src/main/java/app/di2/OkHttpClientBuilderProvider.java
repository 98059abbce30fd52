package app.di2;

import app.error.AuthInterceptor;

import java.util.concurrent.TimeUnit;

import login.LoginInterceptor;

import network.NetworkModule;

import rh.k_2;

import uk.v_2;

public final class OkHttpClientBuilderProvider implements zg.b_2 {
    public final eh.a_2<uk.c_2> cacheProvider;
    public final eh.a_2<AuthInterceptor> authInterceptorProvider;
    public final eh.a_2<LoginInterceptor> loginInterceptorProvider;
    public final NetworkModule module;

    public OkHttpClientBuilderProvider(NetworkModule module, eh.a_2<uk.c_2> cacheProvider, eh.a_2<AuthInterceptor> authInterceptorProvider, eh.a_2<LoginInterceptor> loginInterceptorProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.loginInterceptorProvider = loginInterceptorProvider;
    }

    @Override
    public final Object get() {
        uk.c_2 cache = this.cacheProvider.get();
        AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
        LoginInterceptor loginInterceptor = this.loginInterceptorProvider.get();
        this.module.getClass();
        k_2.f(cache, "cache");
        k_2.f(authInterceptor, "authInterceptor");
        k_2.f(loginInterceptor, "loginInterceptor");
        v_2.a_2 builder = new v_2.a_2();
        builder.c.add(authInterceptor);
        builder.k = cache;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        k_2.f(timeUnit, "unit");
        builder.y = vk.c_2.b(10L, timeUnit);
        builder.z = vk.c_2.b(20L, timeUnit);
        builder.A = vk.c_2.b(20L, timeUnit);
        builder.f = true;
        return builder;
    }
}
