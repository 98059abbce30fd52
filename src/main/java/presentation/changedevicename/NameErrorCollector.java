/*
 * Applies each value of the rename view model's name error to ChangeDeviceNameDialog. create makes
 * a copy of the collector that holds the incoming value, and invoke runs that copy's invokeSuspend
 * straight away. invokeSuspend writes the resource id into tvNameError, or clears the text and
 * hides the view. Nothing suspends, so each value is applied in one synchronous call.
 */
package presentation.changedevicename;

import android.view.View;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the name's error under the field, or hides the error line when there is none.
 */
public final class NameErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeDeviceNameDialog dialog;
    /**
     * create sets this from the incoming value. Null means there is no error to show.
     */
    public Integer error;

    public NameErrorCollector(ChangeDeviceNameDialog dialog, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
    }

    public NameErrorCollector(ChangeDeviceNameDialog dialog) {
        this(dialog, null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TextView errorView = this.dialog.getBinding().tvNameError;
        if (this.error == null) {
            errorView.setText(null);
            errorView.setVisibility(View.GONE);
        } else {
            // The Integer unboxes to TextView's setText(int) overload, so the value must be a
            // string resource id.
            errorView.setText(this.error);
            errorView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object error, Object continuation) {
        // Each value gets a new copy, so the error from one value never carries over to the next.
        // invoke passes Unit as the result, so throwOnFailure has nothing to throw.
        return ((NameErrorCollector) (Object) create(error, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object error, Continuation<?> continuation) {
        NameErrorCollector collector = new NameErrorCollector(this.dialog, continuation);
        collector.error = (Integer) error;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
