/*
 * Defines a context looked up by Key objects, where an Element is a one-item context and Impl.plus
 * merges two contexts. Merging folds the right context into the left one element at a time: any
 * entry with the same key is dropped first so the right side wins, and an Interceptor found in
 * what remains is moved to the outside.
 */
package coroutines;

import functions2.Function2;
import runtime.Intrinsics;

public interface CoroutineContext {
    CoroutineContext minusKey(Key<?> key);

    <E extends Element> E get(Key<E> key);

    CoroutineContext plus(CoroutineContext coroutineContext);

    <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> operation);

    public interface Element extends CoroutineContext {
        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        public static final class Defaults {
            public static <E extends Element> E get(Element element, Key<E> key) {
                // Intrinsics.areEqual compares keys with null-safe equals, so singleton keys like
                // Interceptor.Key.INSTANCE match by identity.
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static CoroutineContext minusKey(Element element, Key<?> key) {
                return Intrinsics.areEqual(element.getKey(), key)
                        ? (CoroutineContext) EmptyCoroutineContext.INSTANCE
                        : element;
            }
        }
    }

    public interface Key<E extends Element> {
    }

    final class Impl {
        public static CoroutineContext plus(CoroutineContext left, CoroutineContext context) {
            // Adding EmptyCoroutineContext returns left untouched; the identity comparison works
            // because EmptyCoroutineContext keeps a single instance.
            return context == EmptyCoroutineContext.INSTANCE ? left
                    : context.fold(left, new Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext>() {
                        @Override
                        public CoroutineContext invoke(CoroutineContext accumulator, CoroutineContext.Element element) {
                            CoroutineContext combined;
                            // Example: left holds A under key k1 and the right side is B under k1;
                            // removing k1 from A yields empty, so the result is B alone.
                            CoroutineContext remaining = accumulator.minusKey(element.getKey());
                            if (remaining == EmptyCoroutineContext.INSTANCE) {
                                combined = element;
                            } else {
                                int i = Interceptor.START;
                                Interceptor interceptor = remaining.get(Interceptor.Key.INSTANCE);
                                if (interceptor == null) {
                                    // With no interceptor left, the new element becomes the outer
                                    // part of the pair.
                                    combined = new CombinedContext(element, remaining);
                                } else {
                                    // the interceptor is kept outermost so it is found quickly
                                    CoroutineContext filteredRemaining = remaining.minusKey(Interceptor.Key.INSTANCE);
                                    combined = (filteredRemaining == EmptyCoroutineContext.INSTANCE)
                                            ? new CombinedContext(interceptor, element)
                                            : new CombinedContext(interceptor, new CombinedContext(element, filteredRemaining));
                                }
                            }
                            return combined;
                        }
                    });
        }
    }
}
