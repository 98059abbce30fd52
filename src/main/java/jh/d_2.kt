package jh

import kotlin.coroutines.CoroutineContext

/** Callback that carries a context and accepts a result. */
public interface d_2<in T> {
    /**
     * Context in which the result is delivered.
     */
    public fun f(): CoroutineContext

    /**
     * Receives either success or failure.
     */
    public fun p(result: Result<T>)
}
