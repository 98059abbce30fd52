/*
 * Coroutine block that takes a pair of edited user info and a flag and decides whether saving
 * should be offered. It returns true only when three things hold: none of the first name, last
 * name and email states reports an error; the edited info differs from the view model's
 * currentUserInfo; and the flag in the pair is false. create stores the incoming pair in value,
 * and invoke runs a fresh instance at once, so each emission is judged on its own.
 */
package app.editprofile;

import app.editprofile.EditProfileViewModel.UserInfo;
import app.viewstate.TextWithErrorState;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: EditProfileViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.edit_profile.EditProfileViewModel$checkIsUserInfoAvailableForSaving$1", f = "EditProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckUserInfoAvailableContinuation extends SuspendLambda implements Function2<Pair<UserInfo, Boolean>, Continuation<? super Boolean>, Object> {
    // Holds the pair given to create; invokeSuspend reads it back.
    public Object value;
    public final EditProfileViewModel this_runInViewModelContext;

    public CheckUserInfoAvailableContinuation(EditProfileViewModel editProfileViewModel, Continuation<? super CheckUserInfoAvailableContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CheckUserInfoAvailableContinuation checkUserInfoAvailableContinuation = new CheckUserInfoAvailableContinuation(this.this_runInViewModelContext, continuation);
        checkUserInfoAvailableContinuation.value = obj;
        return (Continuation<Unit>) (Continuation) checkUserInfoAvailableContinuation;
    }

    @Override
    public final Object invoke(Pair<UserInfo, Boolean> pair, Continuation<? super Boolean> continuation) {
        return ((CheckUserInfoAvailableContinuation) (Object) create(pair, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.value;
        // Example: all three fields are valid, the first name differs from the loaded one, and the
        // flag is false, so the result is true. With the flag true, the result is false whatever
        // the fields hold. A null currentUserInfo counts as different from any edited info.
        return Boolean.valueOf(!(((TextWithErrorState) this.this_runInViewModelContext.firstNameState.getValue()).hasError() || ((TextWithErrorState) this.this_runInViewModelContext.lastNameState.getValue()).hasError() || ((TextWithErrorState) this.this_runInViewModelContext.emailState.getValue()).hasError()) && !Intrinsics.areEqual((UserInfo) pair.getFirst(), this.this_runInViewModelContext.currentUserInfo) && !((Boolean) pair.getSecond()).booleanValue());
    }
}
