/*
 * Zero-argument action that sets the view model's saveEnabled flag to true and returns Unit. The
 * save click hands it to launchRequest alongside DisableSaveFlagAction.
 */
package app.sunrisesunset;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EnableSaveFlagAction extends Lambda implements Function0 {
    public final SunriseSunsetViewModel viewModel;

    public EnableSaveFlagAction(SunriseSunsetViewModel sunriseSunsetViewModel) {
        super(0);
        this.viewModel = sunriseSunsetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.saveEnabled.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
