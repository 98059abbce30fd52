/*
 * Handles a time picked for the end of the working day. The time is stored only when it falls
 * after the current on time, and otherwise the screen is sent an error message dialog.
 */
package presentation.workingschedule;

import com.renralix.R;

import dialog2.MessageDialog;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OffTimeSetter extends FunctionReferenceImpl implements Function1 {
    /**
     * The bound view model, the same object the reference keeps as its receiver.
     */
    public final Object v;

    public OffTimeSetter(WorkingScheduleViewModel viewModel) {
        super(1, viewModel, WorkingScheduleViewModel.class, "setOffTime", "setOffTime(Ljava/time/LocalTime;)V", 0);
        this.v = viewModel;
    }

    @Override
    public final Object invoke(Object v) {
        LocalTime p1 = (LocalTime) v;
        Intrinsics.checkNotNullParameter(p1, "p0");
        WorkingScheduleViewModel viewModel = (WorkingScheduleViewModel) this.v;
        // The comparison is strict: with on time 09:00, picking 08:30 or 09:00 is rejected and
        // picking 09:30 is stored.
        boolean after = p1.isAfter((LocalTime) viewModel.onTime.getValue());
        if(after) {
            viewModel.offTime.setValue(p1);
        }
        else {
            // On rejection offTime keeps its old value, and the message text comes from the view
            // model's string provider.
            viewModel.eventChannel.send(new MessageDialog(viewModel.stringProvider.getString(R.string.error_off_time_earlier_on_time)));
        }
        return Unit.INSTANCE;
    }
}
