package app.concurrency;

import fk.m1_2;

/**
 * Lets the dispatcher and scope be substituted by swapping the implementation.
 */
public interface DispatcherProvider {

    m1_2 getDispatcher();

    mk.b_2 getScope();
}
