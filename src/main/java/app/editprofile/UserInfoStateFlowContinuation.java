/*
 * Combines five latest values (three field states, the country and a flag) into a pair. The pair
 * holds a UserInfo built from the field texts and the flag unchanged. Each invoke makes a fresh
 * instance, stores the arguments in its fields and runs it at once, so every combination is built
 * from its own snapshot. The pair has the shape that CheckUserInfoAvailableContinuation takes.
 */
package app.editprofile;

import app.editprofile.EditProfileViewModel.UserInfo;
import app.model.Country;
import app.viewstate.TextWithErrorState;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

/* compiled from: EditProfileViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.edit_profile.EditProfileViewModel$userInfoStateFlow$1", f = "EditProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserInfoStateFlowContinuation extends SuspendLambda implements Function6<TextWithErrorState, TextWithErrorState, TextWithErrorState, Country, Boolean, Continuation<? super Pair<UserInfo, Boolean>>, Object> {
    public TextWithErrorState emailState;
    public Country country;
    // Filled from the fifth argument; a null Boolean would fail on unboxing when invoke assigns
    // it.
    public boolean isAvailable;
    public TextWithErrorState firstNameState;
    public TextWithErrorState lastNameState;

    public UserInfoStateFlowContinuation(Continuation<? super UserInfoStateFlowContinuation> continuation) {
        super(6, (Continuation) continuation);
    }

    @Override
    public final Object invoke(TextWithErrorState firstNameState, TextWithErrorState lastNameState, TextWithErrorState emailState, Country country, Boolean isAvailable, Continuation<? super Pair<UserInfo, Boolean>> continuation) {
        UserInfoStateFlowContinuation userInfoStateFlowContinuation = new UserInfoStateFlowContinuation(continuation);
        userInfoStateFlowContinuation.firstNameState = firstNameState;
        userInfoStateFlowContinuation.lastNameState = lastNameState;
        userInfoStateFlowContinuation.emailState = emailState;
        userInfoStateFlowContinuation.country = country;
        userInfoStateFlowContinuation.isAvailable = isAvailable;
        return userInfoStateFlowContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the text of each state goes into UserInfo and the error flags are dropped, so the
        // consumer reads them from the view model. A null text in any state makes the UserInfo
        // constructor throw.
        return new Pair<>(new UserInfo(this.firstNameState.text, this.lastNameState.text, this.emailState.text, this.country), Boolean.valueOf(this.isAvailable));
    }
}
