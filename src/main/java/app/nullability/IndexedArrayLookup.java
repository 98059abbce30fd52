/*
 * Maps an int index to a LookupEntry. An entry in the optional ValueIndex override map wins.
 * Otherwise the index reads from the array, and an index outside it gives LookupEntry.NONE. For
 * example, with three values and no override, index 2 gives values[2], while 3 or -1 give NONE.
 */
package app.nullability;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedArrayLookup extends Lambda implements Function1 {
    public final ValueIndex overrides;
    public final LookupEntry[] values;

    public IndexedArrayLookup(ValueIndex valueIndex, LookupEntry[] lookupEntryArr) {
        super(1);
        this.overrides = valueIndex;
        this.values = lookupEntryArr;
    }

    @Override
    public final Object invoke(Object obj) {
        LookupEntry lookupEntry;
        Map<Integer, LookupEntry> byIndex;
        int intValue = ((Number) obj).intValue();
        ValueIndex valueIndex = this.overrides;
        return (valueIndex == null || (byIndex = valueIndex.byIndex) == null || (lookupEntry = byIndex.get(intValue)) == null) ? (intValue < 0 || intValue > this.values.length - 1) ? LookupEntry.NONE : this.values[intValue] : lookupEntry;
    }
}
