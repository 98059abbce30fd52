package app.auth.flow;

import core.UnitValue;

import functions.Fn0;

import runtime.LambdaBase;

/**
 * Sets loading to true. HideGoogleLoadingAction sets it back to false.
 */
public final class ShowGoogleLoadingAction extends LambdaBase implements Fn0 {

    public final BaseAuthFlowViewModel viewModel;

    public ShowGoogleLoadingAction(BaseAuthFlowViewModel baseAuthFlowViewModel) {
        super(0);
        this.viewModel = baseAuthFlowViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loading.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
