package app.auth.flow;

import core.UnitValue;

import functions.Fn0;

import runtime.LambdaBase;

/**
 * Sets loading to true. HideLoadingAction sets it back to false.
 */
public final class ShowLoadingAction extends LambdaBase implements Fn0 {

    public final BaseAuthFlowViewModel viewModel;

    public ShowLoadingAction(BaseAuthFlowViewModel baseAuthFlowViewModel) {
        super(0);
        this.viewModel = baseAuthFlowViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loading.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
