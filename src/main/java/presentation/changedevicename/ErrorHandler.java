package presentation.changedevicename;

import activity.UiEventReceiver;

import androidx.fragment.app.FragmentActivity;

import dialog2.DismissedDialog;
import dialog2.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the rename view model's events: DismissedDialog closes the dialog, and every other event
 * (an error) goes to the activity, which shows it.
 */
public final class ErrorHandler extends Lambda<Unit> implements Function1<UiEvent, Unit> {
    public final ChangeDeviceNameDialog dialog;

    public ErrorHandler(ChangeDeviceNameDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(UiEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof DismissedDialog) {
            this.dialog.dismiss();
        } else {
            FragmentActivity activity = this.dialog.getActivity();
            if (activity instanceof UiEventReceiver) {
                ((UiEventReceiver) activity).handleEvent(event);
            }
        }
        return Unit.INSTANCE;
    }
}
