/*
 * Declares a callback that takes no arguments and returns an R value.
 */
package functions2;

import kotlin.Function;

public interface Function0<R> extends Function<R> {
    R invoke();
}
