/*
 * Coroutine body that SelectDeviceCoroutine hands to launchUseCase. When run, it posts
 * AuthEvent.NavigateBack to the view model's event channel, whatever value it was invoked with.
 * create copies it with the same view model, and invoke runs that copy.
 */
package presentation.alldevices;

import app.auth.event.AuthEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.CoroutineUtils;

@DebugMetadata(c = "com.renralix.presentation.screen.all_devices.AllDevicesViewModel$selectDevice$1$1", f = "AllDevicesViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectDeviceNotifier extends SuspendLambda implements Function2 {

    public final AllDevicesViewModel viewModel;

    public SelectDeviceNotifier(AllDevicesViewModel viewModel, Continuation<? super SelectDeviceNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectDeviceNotifier(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument is cast to Unit, so invoking with any other value throws
        // ClassCastException.
        return ((SelectDeviceNotifier) (Object) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineUtils.throwOnFailure($result);
        // The same NavigateBack singleton is posted on every run.
        viewModel.eventChannel.post(AuthEvent.NavigateBack.INSTANCE);
        return Unit.INSTANCE;
    }
}
