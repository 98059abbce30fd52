/*
 * Zero-argument action that sets the shared loading flag to false. Because isLoading is the same
 * flow object, screens reading either name see the change.
 */
package app.auth.flow;

import core.UnitValue;

import functions.Fn0;

import runtime.LambdaBase;

public final class HideGoogleLoadingAction extends LambdaBase implements Fn0 {

    public final BaseAuthFlowViewModel viewModel;

    public HideGoogleLoadingAction(BaseAuthFlowViewModel baseAuthFlowViewModel) {
        super(0);
        this.viewModel = baseAuthFlowViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loading.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
