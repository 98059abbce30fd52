/*
 * Click handler for ChooseConnectionTypeFragment whose actionId picks one of three actions. With 0
 * it launches the stop-scanning coroutine on the view model's scope, with 1 it opens the add-Wi-Fi
 * dialog, and any other value hides the keyboard and moves to the dashboard through the root
 * navigator. Branches 0 and 1 behave as in SaveActionListener.
 */
package app.scan;

import android.view.View;

import app.util.FragmentExtensions;

import com.renralix.presentation.screen.root.navigation.RootNavigator;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenActionListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 or 1 takes the dashboard branch.
     */
    public final /* synthetic */ int actionId;
    public final ChooseConnectionTypeFragment owner;

    public /* synthetic */ ScreenActionListener(ChooseConnectionTypeFragment owner, int i) {
        this.actionId = i;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ChooseConnectionTypeFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ChooseConnectionTypeViewModel viewModel = owner.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopScanningCoroutine(viewModel, null));
                return;
            case 1:
                ChooseConnectionTypeFragment owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                owner2.showAddWifiDialog();
                return;
            default:
                ChooseConnectionTypeFragment owner3 = this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // The keyboard is hidden while this fragment is still the current screen, before
                // the root navigator is asked for the dashboard.
                FragmentExtensions.hideKeyboard(owner3);
                ((RootNavigator) owner3.rootNavigatorProvider.getValue()).showDashboard();
                return;
        }
    }
}
