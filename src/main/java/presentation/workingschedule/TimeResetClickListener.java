/*
 * Handles two controls on the working schedule screen by action code: 0 opens a time picker for
 * the on time, and any other code puts both times back to their defaults.
 */
package presentation.workingschedule;

import android.view.View;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

public final class TimeResetClickListener implements View.OnClickListener {
    public final WorkingScheduleFragment fragment;
    public final int action;

    public TimeResetClickListener(WorkingScheduleFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WorkingScheduleFragment fragment = this.fragment;
                int n = WorkingScheduleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The picker opens on the current on time and sends the result through
                // OnTimeSetter, which rejects any time that is not before the off time.
                LocalTime localTime = (LocalTime)fragment.getViewModel().onTime.getValue();
                Intrinsics.checkNotNullExpressionValue(localTime, "viewModel.onTime.value");
                OnTimeSetter onTimeSetter = new OnTimeSetter(fragment.getViewModel());
                fragment.showTimePicker(localTime, onTimeSetter);
                break;
            default:
                fragment = this.fragment;
                n = WorkingScheduleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WorkingScheduleViewModel viewModel = fragment.getViewModel();
                // The reset writes the flows directly and skips the setters' ordering checks. The
                // defaults 09:00 and 23:00 already keep the on time before the off time.
                viewModel.onTime.setValue(WorkingScheduleViewModel.DEFAULT_ON_TIME);
                viewModel.offTime.setValue(WorkingScheduleViewModel.DEFAULT_OFF_TIME);
        }
    }
}
