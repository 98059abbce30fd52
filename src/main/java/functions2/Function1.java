/*
 * Declares a callback that maps one P1 argument to an R result.
 */
package functions2;

import kotlin.Function;

public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
