/*
 * Key that records a safe-cast function and the root of its key chain.
 */
package coroutines;

import functions2.Function1;

public abstract class ContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topmostKey;

    public ContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // Example: if key C has base B, and B has plain base A, C's topmostKey is A.
        this.topmostKey = (baseKey instanceof ContextKey)
                ? ((ContextKey<B, B>) baseKey).topmostKey
                : baseKey;
    }
}
