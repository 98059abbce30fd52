/*
 * Random source backed by the current thread's ThreadLocalRandom; d draws an int from origin
 * inclusive to bound exclusive.
 */
package app.random;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomSource extends uh.a_2 {
    @Override
    public final int d(int origin, int bound) {
        // nextInt throws IllegalArgumentException when origin is not less than bound.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public final Random e() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
