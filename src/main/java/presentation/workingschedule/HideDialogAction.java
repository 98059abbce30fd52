/*
 * Clears the view model's dialogShown flag when invoked, undoing ShowDialogAction, and returns
 * Unit to fit Kotlin's no-argument function type.
 */
package presentation.workingschedule;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class HideDialogAction extends Lambda implements Function0 {
    public final WorkingScheduleViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.dialogShown.setValue(false);
        return Unit.INSTANCE;
    }

    public HideDialogAction(WorkingScheduleViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
