/*
 * Declares a context element that attaches continuations and intercepts a TransactionBlock into a
 * Handle; Impl.plus looks up its Key singleton to keep it outermost.
 */
package coroutines;

import coroutinesupport.TransactionBlock;
import handle.Handle;

public interface Interceptor extends CoroutineContext.Element {
    void attach(Continuation<?> continuation);

    Handle intercept(TransactionBlock transactionBlock);

    final class Key implements CoroutineContext.Key<Interceptor> {
        public static final Key INSTANCE = new Key();
    }

    int START = initialStart();

    static int initialStart() {
        return 0;
    }
}
