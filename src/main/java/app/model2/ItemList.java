/*
 * Snapshot of a list of items with a version number and a loading flag that the constructor always
 * sets to false. Equality, hashing and the text form use only the items and the flag, so lists
 * that differ only in version compare equal.
 */
package app.model2;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;
    public final int version;
    public final boolean loading;

    public ItemList(int lastKnownVersion, ArrayList sortedItems) {
        // The incoming list is copied, so later changes to the caller's list do not alter this
        // one; the item objects themselves are shared.
        this.items = new ArrayList(sortedItems);
        this.version = lastKnownVersion;
        this.loading = false;
    }

    public final int hashCode() {
        return (this.items.hashCode() ^ Boolean.valueOf(this.loading).hashCode()) ^ 0;
    }

    public final boolean equals(Object obj) {
        boolean isItemList = obj instanceof ItemList;
        Boolean result = false;
        if (isItemList) {
            ItemList itemList = (ItemList) obj;
            Boolean itemsMatch = this.items.equals(itemList.items);
            boolean itemsEqual = itemsMatch;
            if (itemsEqual) {
                if (this.loading == itemList.loading) {
                    result = true;
                }
            }
        }
        return (boolean) result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("{ ");
        sb.append(this.items.toString());
        sb.append(" }");
        return sb.toString();
    }
}
