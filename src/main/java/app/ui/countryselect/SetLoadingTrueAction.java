/*
 * Zero-argument action that sets the view model's refreshing state to true, the counterpart of
 * SetLoadingFalseAction; calling it again just writes the same value.
 */
package app.ui.countryselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetLoadingTrueAction extends Lambda implements Function0 {
    public final CountrySelectorViewModel viewModel;

    public SetLoadingTrueAction(CountrySelectorViewModel countrySelectorViewModel) {
        super(0);
        this.viewModel = countrySelectorViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.refreshing.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
