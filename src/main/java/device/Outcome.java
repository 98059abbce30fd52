/*
 * Wraps a value together with whether it is still pending or already confirmed, using two final
 * subclasses that expose it through getValue. The subclass is part of identity: equals in each
 * class accepts only its own type, so Pending(x) never equals Confirmed(x), even though both hash
 * to x's hash.
 */
package device;

import kotlin.jvm.internal.Intrinsics;

public abstract class Outcome<T> {

    public static final class Pending<T> extends Outcome<T> {

        public final T value;

        public Pending(T value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Pending)) {
                return false;
            }
            // Values are compared null-safely, so two Pending(null) instances are equal.
            return Intrinsics.areEqual(getValue(), ((Pending) obj).getValue());
        }

        @Override
        public T getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            // A null value hashes to 0, and any other value to its own hash, with nothing added
            // for the subclass.
            T current = getValue();
            if (current == null) {
                return 0;
            }
            return current.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Pending(value=").append(getValue()).append(')').toString();
        }
    }

    public static final class Confirmed<T> extends Outcome<T> {

        public final T value;

        public Confirmed(T value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Confirmed)) {
                return false;
            }
            // The same rule as in Pending applies: only another Confirmed with an equal value,
            // null included, matches.
            return Intrinsics.areEqual(getValue(), ((Confirmed) obj).getValue());
        }

        @Override
        public T getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            T current = getValue();
            if (current == null) {
                return 0;
            }
            return current.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Confirmed(value=").append(getValue()).append(')').toString();
        }
    }

    public abstract T getValue();
}
