/*
 * Suspend error handler for the device discovery flow. invoke makes a fresh instance holding the
 * thrown error and runs its body at once, and the body passes the error to the view model's
 * handleError. Its FlowCollector and Throwable parameters match the action of Flow's catch
 * operator. The collector goes unused, so nothing is emitted in place of the error.
 */
package app.adddevice2;

import app.coroutines.CoroutineUtils;

import device.DiscoveredDevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes an error of the discovery flow to the view model.
 */
@DebugMetadata(
        c = "com.renralix.presentation.screen.adddevice.bluetooth.searching.BLESearchingViewModel$startBLEDiscover$3",
        f = "BLESearchingViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class StartBLEDiscoverErrorHandler extends SuspendLambda
        implements Function3<FlowCollector<? super DiscoveredDevice>, Throwable, Continuation<? super Unit>, Object> {
    // Set by invoke just before invokeSuspend runs, and read there.
    public Throwable error;

    public final BLESearchingViewModel viewModel;

    public StartBLEDiscoverErrorHandler(
            BLESearchingViewModel bLESearchingViewModel, Continuation<? super StartBLEDiscoverErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = bLESearchingViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(
            FlowCollector<? super DiscoveredDevice> flowCollector, Throwable throwable, Continuation<? super Unit> continuation) {
        // A new object per call keeps concurrent errors from overwriting each other's error field.
        StartBLEDiscoverErrorHandler startBLEDiscoverErrorHandler = new StartBLEDiscoverErrorHandler(this.viewModel, continuation);
        startBLEDiscoverErrorHandler.error = throwable;
        return startBLEDiscoverErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // There is no suspension point, so invokeSuspend finishes in one call and returns Unit
        // directly.
        this.viewModel.handleError(this.error);
        return Unit.INSTANCE;
    }
}
