package app.concurrency;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherProviderImpl implements DispatcherProvider {

    @Override
    public final MainCoroutineDispatcher getDispatcher() {
        // Reading the field makes sure Dispatchers is initialized before the main dispatcher is handed out.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return Dispatchers.getMain();
    }

    @Override
    public final CoroutineDispatcher getScope() {
        return Dispatchers.getIO();
    }
}
