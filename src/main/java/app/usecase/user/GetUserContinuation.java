/*
 * Holds the suspended state of GetUserUseCase.executeOnBackground between its suspension points:
 * the use case, label, the resumed result and a cachedUser slot.
 */
package app.usecase.user;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renralix.domain.usecase.user.GetUserUseCase", f = "GetUserUseCase.kt", l = {16, 18}, m = "executeOnBackground")
public final class GetUserContinuation extends ContinuationImpl {
    public GetUserUseCase cachedUser;
    public final GetUserUseCase useCase;
    public int label;
    public Object result;

    public GetUserContinuation(GetUserUseCase getUserUseCase, Continuation<? super GetUserContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getUserUseCase;
    }

    // Resumes executeOnBackground with the given result.
    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null as the input and this object as the continuation, after storing the
        // result and setting the sign bit of label.
        return this.useCase.executeOnBackground(null, this);
    }
}
