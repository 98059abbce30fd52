/*
 * Sets the view model's dialogShown flag to true when invoked, the counterpart of
 * HideDialogAction, and returns Unit to fit Kotlin's no-argument function type.
 */
package presentation.workingschedule;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ShowDialogAction extends Lambda implements Function0 {
    public final WorkingScheduleViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.dialogShown.setValue(true);
        return Unit.INSTANCE;
    }

    public ShowDialogAction(WorkingScheduleViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
