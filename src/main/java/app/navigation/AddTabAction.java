/*
 * Opens a new tab when applied to a FragmentManager, working on the back stack held by a TabStack.
 * It refuses a tab id that already has entries, detaches whatever fragment is on top, adds the new
 * fragment to the fragment container and pushes a matching BackStackItem before committing.
 * SelectTabAction reads the same list later, so the pushed entry makes the new fragment the top
 * one.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.flow.BaseBindingFragment;

import com.renralix.R;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddTabAction extends Lambda implements Function1 {
    public final Fragment fragment;
    public final int tabId;
    public final TabStack tabStack;

    public AddTabAction(TabStack tabStack, int tabId, BaseBindingFragment baseBindingFragment) {
        super(1);
        this.tabStack = tabStack;
        this.tabId = tabId;
        this.fragment = baseBindingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentManager fragmentManager = (FragmentManager) obj;
        // hasTab matches any entry with this id, not just the top one, so a tab can be added only
        // once while any of its entries remain.
        if (this.tabStack.hasTab(this.tabId)) {
            throw new IllegalStateException("Tab is already open");
        }
        TabStack tabStack = this.tabStack;
        Fragment fragment = this.fragment;
        int addedTabId = this.tabId;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The current top entry is taken out of view before the new tab is added.
        if (!tabStack.backStack.isEmpty()) {
            transaction.detach(((TabStack.BackStackItem) CollectionsKt.last(tabStack.backStack)).fragment);
        }
        // The fragment's own tag is reused as the transaction tag, so it may be null.
        transaction.add(R.id.fragmentContainer, fragment, fragment.getTag());
        // The entry is named by the fragment's simple class name and recorded before
        // transaction.commit() runs.
        tabStack.backStack.add(new TabStack.BackStackItem(addedTabId, fragment, fragment.getClass().getSimpleName()));
        // commit() schedules the transaction rather than running it at once, while the backStack
        // change above has already taken effect.
        transaction.commit();
        return Unit.INSTANCE;
    }
}
