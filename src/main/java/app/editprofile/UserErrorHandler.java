/*
 * Error callback that passes a failure to the view model's handleError and returns Unit. A null
 * throwable makes checkNotNullParameter throw before handleError is reached.
 */
package app.editprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserErrorHandler extends Lambda<Object> implements Function1<Throwable, Object> {
    public final EditProfileViewModel this_runInViewModelContext;

    public UserErrorHandler(EditProfileViewModel editProfileViewModel) {
        super(1);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Object invoke(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.this_runInViewModelContext.handleError(error);
        return Unit.INSTANCE;
    }
}
