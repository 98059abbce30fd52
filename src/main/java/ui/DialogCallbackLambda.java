/*
 * Callback for a ModerateDialogFragment whose event must be an ErrorDialog. It runs the event's
 * onDismiss callback if there is one. Otherwise it tells the activity the event is handled. Either
 * way it then dismisses the dialog.
 */
package ui;

import androidx.fragment.app.DialogFragment;

import app.dialog.ModerateDialogFragment;

import dialog2.ErrorDialog;
import dialog2.UiEvent;

import kotlin.Unit;
import functions2.Function0;
import functions2.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogCallbackLambda extends Lambda implements Function1 {
    public final UiEvent $event;
    public final BaseEventActivity systemBarHeightHelper;

    public DialogCallbackLambda(UiEvent event, ModerateDialogFragment.ModerateDialogParams adParam, BaseEventActivity baseEventActivity) {
        super(1);
        this.$event = event;
        this.systemBarHeightHelper = baseEventActivity;
    }

    @Override
    public final Object invoke(Object source) {
        DialogFragment dialog = (ModerateDialogFragment) source;
        Intrinsics.checkNotNullParameter(dialog, "it");
        // This cast fails with a ClassCastException if the event is any other kind of UiEvent.
        Function0<Unit> dial = ((ErrorDialog) this.$event).onDismiss;
        Unit unit;
        // unit records whether a callback ran: Unit after a call, null when onDismiss is absent.
        if (dial != null) {
            dial.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // without a dismiss callback the activity handles the event itself
        if (unit == null) {
            this.systemBarHeightHelper.onEventHandled();
        }
        // The dialog is dismissed in both branches, only after the callback or the handled notice
        // has run.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
