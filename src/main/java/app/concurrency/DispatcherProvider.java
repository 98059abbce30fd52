/*
 * Lets callers obtain a main coroutine dispatcher and a second dispatcher through one interface.
 */
package app.concurrency;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public interface DispatcherProvider {

    MainCoroutineDispatcher getDispatcher();

    CoroutineDispatcher getScope();
}
