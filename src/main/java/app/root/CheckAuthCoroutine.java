/*
 * Suspend block that takes a Boolean and sends AuthEvent.Dismiss to the root view model's event
 * channel when it is true, or AuthEvent.LoggedOut when it is false. invoke unboxes the argument
 * and passes it to create, which builds a fresh instance holding that flag; the fresh instance
 * then runs invokeSuspend.
 */
package app.root;

import app.auth.event.AuthEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.acmeapp.presentation.screen.root.RootViewModel$checkAuth$1", f = "RootViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAuthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Written only by create on the new instance; the instance built by the constructor keeps the
    // default false.
    public boolean authorized;
    public final RootViewModel root;

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        
        boolean authorized = this.authorized;
        this.root.eventChannel.send(authorized ? AuthEvent.Dismiss.INSTANCE : AuthEvent.LoggedOut.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object authorizedVal, Object continuation) {
        // Unboxing throws NullPointerException if the argument is null, and ClassCastException if
        // it is not a Boolean.
        boolean isAuthorized = (Boolean) authorizedVal;
        return ((CheckAuthCoroutine) (Object) create(isAuthorized, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object authorizedVal, Continuation<?> continuation) {
        boolean isAuthorized = (Boolean) authorizedVal;
        CheckAuthCoroutine coroutine = new CheckAuthCoroutine(this.root, (Continuation) continuation);
        coroutine.authorized = isAuthorized;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    public CheckAuthCoroutine(RootViewModel rootViewModel, Continuation<? super CheckAuthCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.root = rootViewModel;
    }
}
