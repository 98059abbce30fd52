/*
 * Ordered record of which fragment belongs to which tab, shared by AddTabAction and
 * SelectTabAction. Each entry pairs a tab id with a fragment and a name. The last entry is the
 * fragment currently attached. AddTabAction appends to the end, and SelectTabAction moves a tab's
 * entries to the end. hasTab tells whether any entry carries a given id.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TabStack {
    /**
     * Oldest entry first, newest last; holds BackStackItem values only.
     */
    public final ArrayList backStack = new ArrayList();
    public FragmentManager fragmentManager;

    /**
     * Value type: equality and hashing use all three fields, which lets removeAll in
     * SelectTabAction match entries.
     */
    public static final class BackStackItem {
        public final Fragment fragment;
        public final String fragmentName;
        public final int tabId;

        public BackStackItem(int i, Fragment fragment, String str) {
            this.tabId = i;
            this.fragmentName = str;
            this.fragment = fragment;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BackStackItem)) {
                return false;
            }
            BackStackItem backStackItem = (BackStackItem) obj;
            if (this.tabId != backStackItem.tabId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fragmentName, backStackItem.fragmentName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fragment, backStackItem.fragment)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields as fragment.hashCode() + 31 * (fragmentName.hashCode() + 31 *
            // tabId), consistent with equals.
            return this.fragment.hashCode() + (this.fragmentName.hashCode() + this.tabId * 31) * 31;
        }

        @Override
        public final String toString() {
            return "BackStackItem(tabId=" + this.tabId + ", fragmentName=" + this.fragmentName + ", fragment=" + this.fragment + ')';
        }
    }

    /**
     * Linear scan that stops at the first entry with the id; an empty stack gives false.
     */
    public final boolean hasTab(int i) {
        ArrayList arrayList = this.backStack;
        if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((BackStackItem) it.next()).tabId == i) {
                    return true;
                }
            }
        }
        return false;
    }
}
