/*
 * Brings a tab to the front when applied to a FragmentManager. It gathers that tab's entries in
 * their existing order and moves them to the end of the shared back stack. It then swaps the
 * fragment on screen only if the top fragment changed, and commits.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectTabAction extends Lambda implements Function1 {
    public final TabStack tabStack;
    public final int tabId;

    public SelectTabAction(TabStack tabStack, int tabId) {
        super(1);
        this.tabStack = tabStack;
        this.tabId = tabId;
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentManager fragmentManager = (FragmentManager) obj;
        int tabId = this.tabId;
        // Entries keep their relative order, so the tab's most recent fragment ends up on top.
        ArrayList newStack = new ArrayList();
        for (Object element : this.tabStack.backStack) {
            if (((TabStack.BackStackItem) element).tabId == tabId) {
                newStack.add(element);
            }
        }
        TabStack tabStack = this.tabStack;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        n_2Guard:
        {
        }
        // CollectionsKt.last throws NoSuchElementException on an empty list, so the back stack
        // must hold at least one entry.
        Fragment oldFragment = ((TabStack.BackStackItem) CollectionsKt.last(tabStack.backStack)).fragment;
        // Move the selected tab's entries to the top of the stack.
        tabStack.backStack.removeAll(newStack);
        tabStack.backStack.addAll(newStack);
        Fragment newFragment = ((TabStack.BackStackItem) CollectionsKt.last(tabStack.backStack)).fragment;
        // Reference comparison: re-selecting the tab already on top commits an empty transaction.
        if (oldFragment != newFragment) {
            transaction.detach(oldFragment);
            transaction.attach(newFragment);
        }
        transaction.commit();
        return Unit.INSTANCE;
    }
}
