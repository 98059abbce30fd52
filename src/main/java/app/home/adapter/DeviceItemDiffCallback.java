/*
 * Tells RecyclerView's DiffUtil how rows of the home list relate across two submitted lists.
 * areItemsTheSame matches rows only by kind, so two items of the same one of the seven listed
 * ListItem subclasses count as one row, while mixed kinds and any other subclass never match. For
 * matched rows, areContentsTheSame decides whether to rebind, and getChangePayload gives an
 * Integer code per kind for a partial rebind when contents differ.
 */
package app.home.adapter;

import androidx.recyclerview.widget.DiffUtil;

import sections.DeviceHeader;
import sections.EmptyState;
import sections.ErrorState;
import sections.ListItem;
import sections.LoadingState;
import sections.Placeholder;
import sections.SectionTitle;
import sections.Separator;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {
    @Override
    public final boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        boolean same;
        // Comparing null with null is always true, so two Placeholder items always count as
        // unchanged whatever they hold.
        if (oldItem instanceof Placeholder && newItem instanceof Placeholder) {
            same = Intrinsics.areEqual((Object) null, (Object) null);
        } else {
            // For the other six kinds, equality of the items themselves decides, and mixed kinds
            // give false; for example, two unequal SectionTitle items give false, so DiffUtil then
            // asks getChangePayload.
            same = oldItem instanceof DeviceHeader && newItem instanceof DeviceHeader
                    || oldItem instanceof SectionTitle && newItem instanceof SectionTitle
                    || oldItem instanceof Separator && newItem instanceof Separator
                    || oldItem instanceof EmptyState && newItem instanceof EmptyState
                    || oldItem instanceof LoadingState && newItem instanceof LoadingState
                    || oldItem instanceof ErrorState && newItem instanceof ErrorState
                    ? Intrinsics.areEqual(oldItem, newItem) : false;
        }
        return same;
    }

    @Override
    public final boolean areItemsTheSame(ListItem listItem, ListItem listItem2) {
        ListItem oldItem = listItem;
        ListItem newItem = listItem2;
        // Only the class is checked, never a field, so a changed item of the same kind is updated
        // in place rather than removed and reinserted.
        return oldItem instanceof Placeholder && newItem instanceof Placeholder
                || oldItem instanceof DeviceHeader && newItem instanceof DeviceHeader
                || oldItem instanceof SectionTitle && newItem instanceof SectionTitle
                || oldItem instanceof Separator && newItem instanceof Separator
                || oldItem instanceof EmptyState && newItem instanceof EmptyState
                || oldItem instanceof LoadingState && newItem instanceof LoadingState
                || oldItem instanceof ErrorState && newItem instanceof ErrorState;
    }

    @Override
    public final Object getChangePayload(ListItem listItem, ListItem listItem2) {
        ListItem oldItem = listItem;
        ListItem newItem = listItem2;
        // Returns 2, 3, 5, 6, 7 or 8 for unequal DeviceHeader, SectionTitle, Separator,
        // EmptyState, LoadingState or ErrorState pairs; Placeholder has no branch.
        if (oldItem instanceof DeviceHeader) {
            if ((newItem instanceof DeviceHeader) && !Intrinsics.areEqual(oldItem, newItem)) {
                return 2;
            }
        } else if (oldItem instanceof SectionTitle) {
            if ((newItem instanceof SectionTitle) && !Intrinsics.areEqual(oldItem, newItem)) {
                return 3;
            }
        } else if (oldItem instanceof Separator) {
            if ((newItem instanceof Separator) && !Intrinsics.areEqual(oldItem, newItem)) {
                return 5;
            }
        } else if (oldItem instanceof EmptyState) {
            if ((newItem instanceof EmptyState) && !Intrinsics.areEqual(oldItem, newItem)) {
                return 6;
            }
        } else if (oldItem instanceof LoadingState) {
            if ((newItem instanceof LoadingState) && !Intrinsics.areEqual(oldItem, newItem)) {
                return 7;
            }
        } else if ((oldItem instanceof ErrorState) && (newItem instanceof ErrorState) && !Intrinsics.areEqual(oldItem, newItem)) {
            return 8;
        }
        // Null, meaning no payload, covers Placeholder, mixed kinds and equal items.
        return null;
    }
}
