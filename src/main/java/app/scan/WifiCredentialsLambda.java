/*
 * One-argument callback that pairs a password supplied later with an SSID captured at
 * construction, hands both to the view model's checkWifiAndGoNext and returns Unit.
 */
package app.scan;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WifiCredentialsLambda extends Lambda implements Function1 {
    public final ChooseConnectionTypeFragment owner;
    public final String ssid;

    public WifiCredentialsLambda(ChooseConnectionTypeFragment chooseConnectionTypeFragment, String str) {
        super(1);
        this.owner = chooseConnectionTypeFragment;
        this.ssid = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String password = (String) obj;
        // The password is checked first. A null SSID is caught only after the view model has been
        // looked up, but both checks throw before checkWifiAndGoNext runs.
        Intrinsics.checkNotNullParameter(password, "password");
        ChooseConnectionTypeFragment owner = this.owner;
        ChooseConnectionTypeViewModel viewModel = owner.getViewModel();
        String ssid = this.ssid;
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        viewModel.checkWifiAndGoNext(ssid, password);
        return Unit.INSTANCE;
    }
}
