/*
 * Coroutine block run for each country the view model's country flow emits; it writes that country
 * into countryState. create stores the emitted value in value, and invoke runs a fresh instance at
 * once, so each emission is handled by its own object. The latest write wins. A country emitted
 * after the user load replaces the loaded one in countryState, and the form then counts as changed
 * whenever that country differs from currentUserInfo's.
 */
package app.editprofile;

import app.model.Country;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: EditProfileViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.edit_profile.EditProfileViewModel$observeCountry$1", f = "EditProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveCountryContinuation extends SuspendLambda implements Function2<Country, Continuation<? super Unit>, Object> {
    // The emitted country stored by create and read once in invokeSuspend.
    public Object value;
    public final EditProfileViewModel this_runInViewModelContext;

    public ObserveCountryContinuation(EditProfileViewModel editProfileViewModel, Continuation<? super ObserveCountryContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ObserveCountryContinuation observeCountryContinuation = new ObserveCountryContinuation(this.this_runInViewModelContext, (Continuation) continuation);
        observeCountryContinuation.value = obj;
        return (Continuation<Unit>) (Continuation) observeCountryContinuation;
    }

    @Override
    public final Object invoke(Country country, Continuation<? super Unit> continuation) {
        return ((ObserveCountryContinuation) (Object) create(country, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this_runInViewModelContext.countryState.setValue((Country) this.value);
        return Unit.INSTANCE;
    }
}
