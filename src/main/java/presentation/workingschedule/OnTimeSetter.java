/*
 * Handles a time picked for the start of the working day. The time is stored only when it falls
 * before the current off time, and otherwise the screen is sent an error message dialog.
 */
package presentation.workingschedule;

import com.renralix.R;

import dialog2.MessageDialog;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnTimeSetter extends FunctionReferenceImpl implements Function1 {
    /**
     * The bound view model, the same object the reference keeps as its receiver.
     */
    public final Object v;

    public OnTimeSetter(WorkingScheduleViewModel viewModel) {
        super(1, viewModel, WorkingScheduleViewModel.class, "setOnTime", "setOnTime(Ljava/time/LocalTime;)V", 0);
        this.v = viewModel;
    }

    @Override
    public final Object invoke(Object v) {
        LocalTime p1 = (LocalTime) v;
        Intrinsics.checkNotNullParameter(p1, "p0");
        WorkingScheduleViewModel viewModel = (WorkingScheduleViewModel) this.v;
        // The comparison is strict: with off time 23:00, picking 23:00 or 23:30 is rejected and
        // picking 22:00 is stored.
        boolean below = p1.isBefore((LocalTime) viewModel.offTime.getValue());
        if(below) {
            viewModel.onTime.setValue(p1);
        }
        else {
            // On rejection onTime keeps its old value, and the message text comes from the view
            // model's string provider.
            viewModel.eventChannel.send(new MessageDialog(viewModel.stringProvider.getString(R.string.error_on_time_later_off_time)));
        }
        return Unit.INSTANCE;
    }
}
