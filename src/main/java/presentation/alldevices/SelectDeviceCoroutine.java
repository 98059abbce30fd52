/*
 * Coroutine body that selects a device. When run, it launches the view model's selectDeviceUseCase
 * with the stored device id and a SelectDeviceNotifier as the follow-up. create builds a fresh
 * copy with the same view model and id, and invoke runs that copy, so each call works on its own
 * instance.
 */
package presentation.alldevices;

import app.viewmodel.BaseViewModel;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.CoroutineUtils;

@DebugMetadata(c = "com.renralix.presentation.screen.all_devices.AllDevicesViewModel$selectDevice$1", f = "AllDevicesViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectDeviceCoroutine extends SuspendLambda implements Function2 {

    public final AllDevicesViewModel viewModel;
    public final UUID deviceId;

    // The 2 passed to super is the lambda's arity, matching Function2's scope and continuation
    // arguments.
    public SelectDeviceCoroutine(AllDevicesViewModel viewModel, UUID deviceId, Continuation<? super SelectDeviceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectDeviceCoroutine(viewModel, deviceId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument is cast to CoroutineScope, so a value of any other type throws
        // ClassCastException.
        return ((SelectDeviceCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineUtils.throwOnFailure($result);
        AllDevicesViewModel viewModel2 = this.viewModel;
        // launchUseCase is a plain call here, so the body returns Unit right after it without
        // waiting for the use case to finish.
        BaseViewModel.launchUseCase(viewModel2, viewModel2.selectDeviceUseCase, this.deviceId, new SelectDeviceNotifier(viewModel2, null), null, null, null, 28);
        return Unit.INSTANCE;
    }
}
