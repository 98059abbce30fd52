package hashing;

/**
 * One step of a generated hashCode: the hash so far plus the value's hash, times the multiplier.
 * For example combine("b", h * 31, 31) is (h * 31 + "b".hashCode()) * 31.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
