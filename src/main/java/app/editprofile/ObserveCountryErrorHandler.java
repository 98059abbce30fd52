/*
 * Catch block for the country flow: when the flow fails, the error is passed to the view model's
 * handleError. invoke builds a new instance, stores the throwable in error and runs it at once.
 * Nothing is emitted in place of the failure, so countryState keeps the last value it received.
 */
package app.editprofile;

import app.model.Country;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/* compiled from: EditProfileViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.edit_profile.EditProfileViewModel$observeCountry$2", f = "EditProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveCountryErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Country>, Throwable, Continuation<? super Unit>, Object> {
    // The failure passed to invoke; invokeSuspend reads it once.
    public Throwable error;
    public final EditProfileViewModel this_runInViewModelContext;

    public ObserveCountryErrorHandler(EditProfileViewModel editProfileViewModel, Continuation<? super ObserveCountryErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Object invoke(FlowCollector<? super Country> flowCollector, Throwable error, Continuation<? super Unit> continuation) {
        ObserveCountryErrorHandler observeCountryErrorHandler = new ObserveCountryErrorHandler(this.this_runInViewModelContext, (Continuation) continuation);
        observeCountryErrorHandler.error = error;
        return observeCountryErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this_runInViewModelContext.handleError(this.error);
        return Unit.INSTANCE;
    }
}
