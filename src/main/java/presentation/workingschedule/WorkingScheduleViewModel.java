/*
 * Holds the on and off times of one device's working schedule as state flows that start at 09:00
 * and 23:00, plus a flag for whether a dialog is shown. Construction launches the get-device use
 * case for the device id, and when it delivers a device, a nested coroutine body overwrites both
 * times with the device's stored values. The screen's listeners and setters read and write these
 * flows directly. They use the kept update use case when saving and the string provider for error
 * text.
 */
package presentation.workingschedule;

import app.device.update.UpdateDeviceWorkingTimeUseCase;

import app.resources.StringProvider;

import app.viewmodel.BaseViewModel;

import kotlin.ResultKt;

import device.Device;

import device.usecase.GetDeviceUseCase;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.time.LocalTime;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class WorkingScheduleViewModel extends BaseViewModel {
    /**
     * Identifies the device both for the initial load and for the input that saving builds.
     */
    public final UUID deviceId;
    public final UpdateDeviceWorkingTimeUseCase updateUseCase;
    public final StringProvider stringProvider;
    /**
     * Readers cast the value and check it for null. The pickers keep it strictly before offTime,
     * but loading and reset write it directly.
     */
    public final MutableStateFlow<LocalTime> onTime;
    public final MutableStateFlow<LocalTime> offTime;
    /**
     * Starts false, is set true by ShowDialogAction and false by HideDialogAction.
     */
    public final MutableStateFlow<Boolean> dialogShown;

    public static final LocalTime DEFAULT_ON_TIME;
    public static final LocalTime DEFAULT_OFF_TIME;
    static {
        // The defaults 09:00 and 23:00 meet the on-before-off rule the setters enforce, so both
        // the starting state and the reset state are valid pairs.
        DEFAULT_ON_TIME = LocalTime.of(9, 0);
        DEFAULT_OFF_TIME = LocalTime.of(23, 0);
    }

    public WorkingScheduleViewModel(final UUID deviceId, GetDeviceUseCase getDeviceUseCase,
                                    UpdateDeviceWorkingTimeUseCase updateUseCase,
                                    StringProvider stringProvider) {
        super();
        Intrinsics.checkNotNullParameter(deviceId, "uuid");
        Intrinsics.checkNotNullParameter(getDeviceUseCase, "getDeviceUseCase");
        Intrinsics.checkNotNullParameter(updateUseCase, "updateDeviceWorkingTimeUseCase");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        this.deviceId = deviceId;
        this.updateUseCase = updateUseCase;
        this.stringProvider = stringProvider;
        // The flows are assigned before the load is launched because the collector writes into
        // them. Starting the load first could reach these fields while they are still null.
        this.onTime = StateFlowKt.MutableStateFlow(DEFAULT_ON_TIME);
        this.offTime = StateFlowKt.MutableStateFlow(DEFAULT_OFF_TIME);
        this.dialogShown = StateFlowKt.MutableStateFlow(false);

        // Copies the loaded device's working time into the state flows.
        @DebugMetadata(c="com.renralix.presentation.screen.working_schedule.WorkingScheduleViewModel$1", f="WorkingScheduleViewModel.kt", l={}, m="invokeSuspend")
        final class LoadSettingsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            // Set by create just before invokeSuspend reads it, and each delivered device gets its
            // own collector instance.
            public Object device;

            @Override
            public final Object invokeSuspend(Object o) {
                ResultKt.throwOnFailure(o);
                Device device = (Device) this.device;
                // Loaded times are stored without the ordering check that the pickers apply.
                WorkingScheduleViewModel.this.onTime.setValue(device.onTime);
                WorkingScheduleViewModel.this.offTime.setValue(device.offTime);
                return Unit.INSTANCE;
            }

            public LoadSettingsCollector(Continuation<? super LoadSettingsCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((LoadSettingsCollector) (Object) create((Device) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadSettingsCollector collector = new LoadSettingsCollector((Continuation) completion);
                collector.device = value;
                return (Continuation<Unit>) (Continuation) collector;
            }
        }
        // Until this request delivers a device, the flows show the default times.
        BaseViewModel.launchRequest$default(this, getDeviceUseCase, deviceId, new LoadSettingsCollector(null), null, null, null, 28);
    }
}
