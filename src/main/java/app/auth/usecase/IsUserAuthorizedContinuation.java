/*
 * Holds the state of IsUserAuthorizedUseCase.executeOnBackground between suspensions. L$0 keeps
 * the use case, result receives the value the call resumed with, and label records the step
 * reached. invokeSuspend re-enters executeOnBackground with this same object so the method can
 * carry on from that step.
 */
package app.auth.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renralix.domain.usecase.auth.IsUserAuthorizedUseCase", f = "IsUserAuthorizedUseCase.kt", l = {16, 17}, m = "executeOnBackground")
public final class IsUserAuthorizedContinuation extends ContinuationImpl {
    public IsUserAuthorizedUseCase L$0;
    public int label;
    public final /* synthetic */ IsUserAuthorizedUseCase owner;
    public /* synthetic */ Object result;

    public IsUserAuthorizedContinuation(IsUserAuthorizedUseCase isUserAuthorizedUseCase, Continuation<? super IsUserAuthorizedContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = isUserAuthorizedUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so executeOnBackground
        // takes this object as its saved state instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return owner.executeOnBackground(this);
    }
}
