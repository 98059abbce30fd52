package app.concurrency;

import fk.m1_2;
import fk.n0_2;

import app.coroutines.context.k_2;

public final class DispatcherProviderImpl implements DispatcherProvider {

    @Override
    public final m1_2 getDispatcher() {
        // Reading the field makes sure n0_2 is initialized before the main dispatcher is handed out.
        mk.c_2 defaultDispatcher = n0_2.a;
        return k_2.a;
    }

    @Override
    public final mk.b_2 getScope() {
        return n0_2.c;
    }
}
