package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.flow.BaseBindingFragment;

import com.renralix.R;

import gh.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a tab by adding its fragment into R.id.fragmentContainer. A tab id may be open only once.
 */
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
        // Throws before any transaction or stack change, so a repeated tab leaves both untouched.
        if (this.tabStack.hasTab(this.tabId)) {
            throw new IllegalStateException("Tab is already open");
        }
        TabStack tabStack = this.tabStack;
        Fragment fragment = this.fragment;
        int addedTabId = this.tabId;
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // The current top entry is taken out of view before the new tab is added.
        if (!tabStack.backStack.isEmpty()) {
            transaction.i(((TabStack.BackStackItem) t_2.M0(tabStack.backStack)).fragment);
        }
        transaction.c(R.id.fragmentContainer, fragment, fragment.R, 1);
        // The entry is named by the fragment's simple class name and recorded before
        // transaction.g() runs.
        tabStack.backStack.add(new TabStack.BackStackItem(addedTabId, fragment, fragment.getClass().getSimpleName()));
        transaction.g();
        return Unit.INSTANCE;
    }
}
