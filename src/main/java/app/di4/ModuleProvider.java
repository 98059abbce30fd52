package app.di4;

import app.context.ContextHolderImpl;
import app.error2.DefaultErrorMapper;

import injection.AppModule;

import rh.k_2;

public final class ModuleProvider implements zg.b_2 {
    /**
     * One class serves two bindings. id 0 casts the provider's value to ContextHolderImpl, and any
     * other id casts it to DefaultErrorMapper. If the provider does not match, a
     * ClassCastException is thrown.
     */
    public final int id;
    public final AppModule module;
    public final eh.a_2 provider;

    public ModuleProvider(AppModule module, eh.a_2 provider, int id) {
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
                // getClass throws NullPointerException when module is null, before any value is
                // returned.
                appModule.getClass();
                k_2.f(impl, "impl");
                return impl;
            }
            default: {
                AppModule appModule = this.module;
                DefaultErrorMapper appErrorHandler = (DefaultErrorMapper) this.provider.get();
                appModule.getClass();
                k_2.f(appErrorHandler, "appErrorHandler");
                return appErrorHandler;
            }
        }
    }
}
