package presentation.workingschedule;

import com.renralix.R;

import dialog2.MessageDialog;

import functions2.Function1;

import kotlin.Unit;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

import rh.h_2;

/**
 * Picker callback whose view model is read back from this.v.
 */
public final class OnTimeSetter extends h_2 implements Function1 {

    public OnTimeSetter(WorkingScheduleViewModel viewModel) {
        super(1, viewModel, WorkingScheduleViewModel.class, "setOnTime", "setOnTime(Ljava/time/LocalTime;)V");
    }

    @Override
    public final Object invoke(Object v) {
        LocalTime p1 = (LocalTime) v;
        Intrinsics.checkNotNullParameter(p1, "p0");
        WorkingScheduleViewModel viewModel = (WorkingScheduleViewModel) this.v;
        // Strictly earlier only: with the off time at 23:00, 22:59 is stored, but 23:00 itself is
        // rejected and a message dialog is sent instead.
        boolean below = p1.isBefore((LocalTime) viewModel.offTime.d());
        if(below) {
            viewModel.onTime.setValue(p1);
        }
        else {
            viewModel.eventChannel.send(new MessageDialog(viewModel.stringProvider.getString(R.string.error_on_time_later_off_time)));
        }
        return Unit.INSTANCE;
    }
}
