/*
 * One click-handler class serves three buttons of ChooseConnectionTypeFragment, and actionId picks
 * the behaviour. With 0 it launches the stop-scanning coroutine on the view model's scope, with 1
 * it opens the add-Wi-Fi dialog, and any other value sends the entered network name and password
 * on as a navigation event. The fragment and the id are fixed at construction.
 */
package app.scan;

import android.view.View;

import app.auth.event.AuthEvent;

import adddevice.bluetooth.connect.NetworkConfig;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class SaveActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the default branch.
     */
    public final /* synthetic */ int actionId;
    public final ChooseConnectionTypeFragment owner;

    public /* synthetic */ SaveActionListener(ChooseConnectionTypeFragment owner, int i) {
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
                // The coroutine runs in the view model's scope, so its lifetime follows the view
                // model rather than the fragment's view.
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
                ChooseConnectionTypeViewModel viewModel2 = owner3.getViewModel();
                // Reads ssid and password at click time from the state the text watchers fill.
                // NetworkConfig receives them in its third and fourth positions, with the first
                // two left null.
                String value = (String) viewModel2.ssid.getValue();
                String value2 = (String) viewModel2.password.getValue();
                viewModel2.eventChannel.send(new AuthEvent.NavigateTo(new NetworkConfig(null, null, value, value2, 3)));
                return;
        }
    }
}
