/*
 * Applies each value of the rename view model's saving flag to ChangeDeviceNameDialog. create
 * makes a copy of the collector that holds the incoming Boolean, and invoke runs that copy's
 * invokeSuspend at once. invokeSuspend shows or hides the progress bar and turns the name field
 * and save button off or on together. Nothing suspends, so each value is applied synchronously.
 */
package presentation.changedevicename;

import android.view.View;

import com.renralix.databinding.DialogChangeDeviceNameBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * While the name is being saved, shows the progress bar and locks the field and the save button.
 */
public final class SavingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeDeviceNameDialog dialog;
    /**
     * create sets this by unboxing the incoming Boolean, so a null value would throw there.
     */
    public boolean saving;

    public SavingCollector(ChangeDeviceNameDialog dialog, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
    }

    public SavingCollector(ChangeDeviceNameDialog dialog) {
        this(dialog, null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DialogChangeDeviceNameBinding binding = this.dialog.getBinding();
        // All three views follow the same flag. When saving goes back to false, the progress bar
        // hides and the field and button are enabled again.
        binding.progressBar.setVisibility(this.saving ? View.VISIBLE : View.GONE);
        binding.btnSave.setEnabled(!this.saving);
        binding.etName.setEnabled(!this.saving);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object saving, Object continuation) {
        return ((SavingCollector) (Object) create(saving, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object saving, Continuation<?> continuation) {
        SavingCollector collector = new SavingCollector(this.dialog, continuation);
        // Unboxing happens here, before anything touches a view.
        collector.saving = (Boolean) saving;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
