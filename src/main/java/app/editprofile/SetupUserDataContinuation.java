/*
 * Success block for the initial user load; it copies the loaded user into the view model.
 * avatarState gets the avatar and currentUserInfo gets a UserInfo snapshot. Each text field state
 * gets the matching text through copyWithText, and countryState gets the country. Because
 * currentUserInfo and the fields receive the same values, the save checks see no change until the
 * user edits something.
 */
package app.editprofile;

import app.editprofile.EditProfileViewModel.UserInfo;
import app.model.User;
import app.viewstate.TextWithErrorState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: EditProfileViewModel.kt */
@DebugMetadata(c = "com.renralix.presentation.screen.edit_profile.EditProfileViewModel$setupUserData$1", f = "EditProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetupUserDataContinuation extends SuspendLambda implements Function2<User, Continuation<? super Unit>, Object> {
    // The loaded User stored by create.
    public Object value;
    public final EditProfileViewModel this_runInViewModelContext;

    public SetupUserDataContinuation(EditProfileViewModel editProfileViewModel, Continuation<? super SetupUserDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetupUserDataContinuation setupUserDataContinuation = new SetupUserDataContinuation(this.this_runInViewModelContext, (Continuation) continuation);
        setupUserDataContinuation.value = obj;
        return (Continuation<Unit>) (Continuation) setupUserDataContinuation;
    }

    @Override
    public final Object invoke(User user, Continuation<? super Unit> continuation) {
        return ((SetupUserDataContinuation) (Object) create(user, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        User user = (User) this.value;
        this.this_runInViewModelContext.avatarState.setValue(user.avatar);
        // UserInfo's constructor rejects a null first name, last name or email, so a user missing
        // any of them fails here, before any field is touched.
        this.this_runInViewModelContext.currentUserInfo = new UserInfo(user.firstName, user.lastName, user.email, user.country);
        EditProfileViewModel editProfileViewModel = this.this_runInViewModelContext;
        UserInfo userInfo = editProfileViewModel.currentUserInfo;
        if (userInfo == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        editProfileViewModel.firstNameState.setValue(TextWithErrorState.copyWithText((TextWithErrorState) editProfileViewModel.firstNameState.getValue(), userInfo.firstName));
        editProfileViewModel.lastNameState.setValue(TextWithErrorState.copyWithText((TextWithErrorState) editProfileViewModel.lastNameState.getValue(), userInfo.lastName));
        editProfileViewModel.emailState.setValue(TextWithErrorState.copyWithText((TextWithErrorState) editProfileViewModel.emailState.getValue(), userInfo.email));
        editProfileViewModel.countryState.setValue(userInfo.country);
        return Unit.INSTANCE;
    }
}
