/*
 * Base for a context that is a single element under its own key: get returns itself only for that
 * key, minusKey leaves EmptyCoroutineContext for that key and itself otherwise, and plus merges
 * through CoroutineContext.Impl.plus.
 */
package coroutines;

import functions2.Function2;

public abstract class ContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public ContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.Defaults.minusKey(this, key);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.Defaults.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Impl.plus(this, coroutineContext);
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // A lone element folds by one call to operation, which lets Impl.plus treat it as a
        // one-item context.
        return operation.invoke(r, this);
    }
}
