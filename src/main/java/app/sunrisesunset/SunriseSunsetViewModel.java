/*
 * Holds the sunrise and sunset times edited on the sunrise-sunset screen as state flows, together
 * with a save flag and the current time to the minute. On construction it starts from fixed
 * defaults and asks GetDeviceUseCase for the device; InitialLoadCoroutine then overwrites both
 * times with the device's values when that request delivers them. The click listeners, time-picker
 * callbacks and flag actions in this package read and write these public flows directly. The event
 * channel carries navigation and message-dialog events to the screen.
 */
package app.sunrisesunset;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import device.Device;
import device.usecase.GetDeviceUseCase;
import app.device.update.UpdateDeviceSunriseSunsetTimeUseCase;

import app.resources.StringProvider;

import app.viewmodel.BaseViewModel;

import kotlin.jvm.functions.Function2;

import java.time.LocalTime;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: SunriseSunsetViewModel.kt */
public final class SunriseSunsetViewModel extends BaseViewModel {
    /**
     * Defaults used until the device loads and by the reset branch of SunriseTimePickerListener:
     * sunrise at 09:00 and sunset at 23:00.
     */
    public static final LocalTime DEFAULT_SUNRISE = LocalTime.of(9, 0);
    public static final LocalTime DEFAULT_SUNSET = LocalTime.of(23, 0);
    public final UUID deviceId;
    public final MutableStateFlow<LocalTime> selectedTime;
    public final StringProvider stringProvider;
    public final MutableStateFlow<LocalTime> sunrise;
    public final MutableStateFlow<Boolean> saveEnabled;
    public final MutableStateFlow<LocalTime> sunset;
    public final UpdateDeviceSunriseSunsetTimeUseCase updateDeviceTimeUseCase;

    /* compiled from: SunriseSunsetViewModel.kt */
    @DebugMetadata(c = "com.renralix.presentation.screen.sunrise_sunset.SunriseSunsetViewModel$1", f = "SunriseSunsetViewModel.kt", l = {}, m = "invokeSuspend")
    public final class InitialLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the Device passed to create, and invokeSuspend reads it once. As an inner class,
        // the coroutine writes straight into the enclosing view model's sunrise and sunset flows.
        public Object device;

        public InitialLoadCoroutine(Continuation<? super InitialLoadCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            InitialLoadCoroutine initialLoadCoroutine = new InitialLoadCoroutine((Continuation) continuation);
            initialLoadCoroutine.device = obj;
            return (Continuation<Unit>) (Continuation) initialLoadCoroutine;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            // The first argument must be a Device. Every invoke builds a fresh instance, so
            // separate runs never share a stored device.
            return ((InitialLoadCoroutine) (Object) create((Device) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Device device = (Device) this.device;
            SunriseSunsetViewModel.this.sunrise.setValue(device.sunrise);
            SunriseSunsetViewModel.this.sunset.setValue(device.sunset);
            return Unit.INSTANCE;
        }
    }

    public SunriseSunsetViewModel(UUID uuid, GetDeviceUseCase getDeviceUseCase, UpdateDeviceSunriseSunsetTimeUseCase updateDeviceSunriseSunsetTimeUseCase, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(getDeviceUseCase, "getDeviceUseCase");
        Intrinsics.checkNotNullParameter(updateDeviceSunriseSunsetTimeUseCase, "updateDeviceSunriseSunsetTimeUseCase");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        this.deviceId = uuid;
        this.updateDeviceTimeUseCase = updateDeviceSunriseSunsetTimeUseCase;
        this.stringProvider = stringProvider;
        LocalTime now = LocalTime.now();
        // Drops seconds and nanoseconds, so 14:37:52.4 becomes 14:37.
        LocalTime of = LocalTime.of(now.getHour(), now.getMinute());
        Intrinsics.checkNotNullExpressionValue(of, "now().let {\n        Loca\u2026it.hour, it.minute)\n    }");
        this.selectedTime = StateFlowKt.MutableStateFlow(of);
        this.sunrise = StateFlowKt.MutableStateFlow(DEFAULT_SUNRISE);
        this.sunset = StateFlowKt.MutableStateFlow(DEFAULT_SUNSET);
        // saveEnabled starts false; within this package only EnableSaveFlagAction sets it to true.
        this.saveEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // The request is launched last because its callback writes into sunrise and sunset, which
        // must already hold their flows. The device id is passed as the use case's input.
        launchRequest$default(this, getDeviceUseCase, uuid, new InitialLoadCoroutine(null), null, null, null, 28);
    }
}
