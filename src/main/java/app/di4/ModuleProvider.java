/*
 * Dagger factory that serves one of two bindings depending on id: 0 yields the ContextHolderImpl
 * from the wrapped provider, any other id yields the DefaultErrorMapper from it. In both cases the
 * provider's instance is returned unchanged after null checks.
 */
package app.di4;

import app.context.ContextHolderImpl;
import app.error2.DefaultErrorMapper;

import app.di.AppModule;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleProvider implements dagger.internal.Factory {
    public final int id;
    public final AppModule module;
    public final javax.inject.Provider provider;

    public ModuleProvider(AppModule module, javax.inject.Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The id selects which binding this provider supplies
        switch (this.id) {
            case 0: {
                AppModule appModule = this.module;
                ContextHolderImpl impl = (ContextHolderImpl) this.provider.get();
                // getClass serves only as a null check: a null module throws NullPointerException
                // before anything is returned.
                appModule.getClass();
                Intrinsics.checkNotNullParameter(impl, "impl");
                return impl;
            }
            // Every id but 0 lands here, so the provider must supply a DefaultErrorMapper or the
            // cast throws ClassCastException.
            default: {
                AppModule appModule = this.module;
                DefaultErrorMapper appErrorHandler = (DefaultErrorMapper) this.provider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter(appErrorHandler, "appErrorHandler");
                return appErrorHandler;
            }
        }
    }
}
