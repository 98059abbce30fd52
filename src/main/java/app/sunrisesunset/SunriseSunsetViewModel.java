package app.sunrisesunset;

import kotlin.Unit;

import fi.x_2;

import ik.z0_2;

import app.coroutine.CoroutineUtils;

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
     * Starting values of sunrise and sunset until InitialLoadCoroutine overwrites them.
     * SunriseTimePickerListener also resets to them.
     */
    public static final LocalTime DEFAULT_SUNRISE = LocalTime.of(9, 0);
    public static final LocalTime DEFAULT_SUNSET = LocalTime.of(23, 0);
    public final UUID deviceId;
    public final z0_2 selectedTime;
    public final StringProvider stringProvider;
    public final z0_2 sunrise;
    public final z0_2 saveEnabled;
    public final z0_2 sunset;
    public final UpdateDeviceSunriseSunsetTimeUseCase updateDeviceTimeUseCase;

    /* compiled from: SunriseSunsetViewModel.kt */
    @DebugMetadata(c = "com.renralix.presentation.screen.sunrise_sunset.SunriseSunsetViewModel$1", f = "SunriseSunsetViewModel.kt", l = {}, m = "invokeSuspend")
    public final class InitialLoadCoroutine extends SuspendLambda implements Function2 {
        // Runs with the loaded Device. create stores it in device, and invoke builds a fresh
        // instance for every call, so runs never share the field.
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
            return ((InitialLoadCoroutine) (Object) create((Device) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineUtils.throwOnFailure(obj);
            Device device = (Device) this.device;
            // The device's times are copied over the defaults as they are, without the order
            // checks of SetSunriseFunction and SetSunsetFunction.
            SunriseSunsetViewModel.this.sunrise.setValue(device.sunrise);
            SunriseSunsetViewModel.this.sunset.setValue(device.sunset);
            return Unit.INSTANCE;
        }
    }

    public SunriseSunsetViewModel(UUID uuid, GetDeviceUseCase getDeviceUseCase, UpdateDeviceSunriseSunsetTimeUseCase updateDeviceSunriseSunsetTimeUseCase, StringProvider stringProvider) {
        // A null argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(getDeviceUseCase, "getDeviceUseCase");
        Intrinsics.checkNotNullParameter(updateDeviceSunriseSunsetTimeUseCase, "updateDeviceSunriseSunsetTimeUseCase");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        this.deviceId = uuid;
        this.updateDeviceTimeUseCase = updateDeviceSunriseSunsetTimeUseCase;
        this.stringProvider = stringProvider;
        LocalTime now = LocalTime.now();
        // The current time is cut to whole minutes, so 14:37:52 becomes 14:37.
        LocalTime of = LocalTime.of(now.getHour(), now.getMinute());
        Intrinsics.checkNotNullExpressionValue(of, "now().let {\n        Loca\u2026it.hour, it.minute)\n    }");
        this.selectedTime = x_2.b(of);
        this.sunrise = x_2.b(DEFAULT_SUNRISE);
        this.sunset = x_2.b(DEFAULT_SUNSET);
        // saveEnabled starts false. EnableSaveFlagAction sets it true, and DisableSaveFlagAction
        // sets it back.
        this.saveEnabled = x_2.b(Boolean.FALSE);
        // The load starts last, so sunrise and sunset are already assigned when
        // InitialLoadCoroutine writes to them.
        launchRequestWithDefaults(this, getDeviceUseCase, uuid, new InitialLoadCoroutine(null), null, null, null, 28);
    }
}
