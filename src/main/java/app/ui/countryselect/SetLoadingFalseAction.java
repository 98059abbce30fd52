/*
 * Zero-argument action that sets the view model's refreshing state to false. It holds only the
 * view model, so the same instance can be invoked any number of times.
 */
package app.ui.countryselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetLoadingFalseAction extends Lambda implements Function0 {
    public final CountrySelectorViewModel viewModel;

    public SetLoadingFalseAction(CountrySelectorViewModel countrySelectorViewModel) {
        super(0);
        this.viewModel = countrySelectorViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.refreshing.setValue(false);
        return Unit.INSTANCE;
    }
}
