/*
 * Holds the suspended state of GetLocalUserUseCase.executeOnBackground: the use case to re-enter,
 * the step reached in label and the value it resumes with.
 */
package app.usecase.user;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renralix.domain.usecase.user.GetLocalUserUseCase", f = "GetLocalUserUseCase.kt", l = 16, m = "executeOnBackground")
public final class GetLocalUserContinuation extends ContinuationImpl {
    public final GetLocalUserUseCase useCase;
    public int label;
    public Object result;

    public GetLocalUserContinuation(GetLocalUserUseCase getLocalUserUseCase, Continuation<? super GetLocalUserContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getLocalUserUseCase;
    }

    // Resumes executeOnBackground with the given result.
    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label, so the step reached survives the
        // re-entry below.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.executeOnBackground(this);
    }
}
