/*
 * Value key made of two endpoints and an optional offset, any of which may be null. Equality
 * compares the three fields in turn, with null matching only null. The hash combines the three
 * field hashes, so equal keys always hash equally.
 */
package app.model2;

import app.range.Endpoint;
import app.range.Offset;

public final class RangeKey {
    public final Endpoint first;
    public final Endpoint second;
    public final Offset offset;

    public RangeKey(Endpoint first, Endpoint second, Offset offset) {
        this.first = first;
        this.second = second;
        this.offset = offset;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        sb.append(this.first);
        sb.append(" , ");
        sb.append(this.second);
        sb.append(" : ");
        Offset offset = this.offset;
        // An offset prints as its int value and a missing one as "null"; endpoints print through
        // their own toString, for example "[ a , b : 5 ]".
        sb.append(offset == null ? "null" : Integer.valueOf(offset.value));
        sb.append(" ]");
        return sb.toString();
    }

    public final int hashCode() {
        Endpoint endpoint = this.first;
        int offsetHash = 0;
        // A null field contributes 0 to the hash.
        int hashCode = endpoint == null ? 0 : endpoint.hashCode();
        Endpoint endpoint2 = this.second;
        int hashCode2 = endpoint2 == null ? 0 : endpoint2.hashCode();
        // XOR ignores field order, so swapping first and second gives the same hash; equals still
        // tells those two keys apart.
        int combined = hashCode ^ hashCode2;
        Offset offset = this.offset;
        if (offset != null) {
            offsetHash = offset.hashCode();
        }
        return offsetHash ^ combined;
    }

    public final boolean equals(Object obj) {
        boolean isRangeKey = obj instanceof RangeKey;
        Boolean result = false;
        if (isRangeKey) {
            RangeKey rangeKey = (RangeKey) obj;
            // Each null check avoids calling equals on a null field, and two null endpoints count
            // as equal.
            Boolean firstMatches = this.first == null ? rangeKey.first == null : this.first.equals(rangeKey.first);
            boolean firstEqual = firstMatches;
            if (firstEqual) {
                Boolean secondMatches = this.second == null ? rangeKey.second == null : this.second.equals(rangeKey.second);
                boolean secondEqual = secondMatches;
                if (secondEqual) {
                    Boolean offsetMatches = this.offset == null ? rangeKey.offset == null : this.offset.equals(rangeKey.offset);
                    boolean offsetEqual = offsetMatches;
                    if (offsetEqual) {
                        result = true;
                    }
                }
            }
        }
        return (boolean) result;
    }
}
