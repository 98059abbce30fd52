/*
 * Lets the list adapter diff CountryItem lists: an equal itemId marks the same row, and
 * Intrinsics.areEqual decides whether its contents changed.
 */
package countrylist;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CountryDiffCallback extends DiffUtil.ItemCallback<CountryItem> {

    @Override
    public final boolean areItemsTheSame(CountryItem oldItem, CountryItem newItem) {
        return oldItem.itemId == newItem.itemId;
    }

    @Override
    public final boolean areContentsTheSame(CountryItem oldItem, CountryItem newItem) {
        // CountryItem and its subclasses override no equals, so only the very same instance counts
        // as unchanged.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
