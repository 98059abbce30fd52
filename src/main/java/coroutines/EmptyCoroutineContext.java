/*
 * Singleton context with no elements that acts as the neutral value: minusKey and plus give back
 * the unchanged side, get finds nothing and fold returns its starting value.
 */
package coroutines;

import functions2.Function2;
import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
    private static final long serialVersionUID = 0;

    /**
     * Deserialization returns INSTANCE, keeping the identity checks against it in
     * CoroutineContext.Impl.plus valid.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return coroutineContext;
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return r;
    }
}
