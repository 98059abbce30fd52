package app.usecase.user;

import kotlin.coroutines.context.d_2;

import lh.c_2;
import lh.e_2;

/**
 * Holds the state of GetUserUseCase.executeOnBackground while it is suspended.
 */
@e_2(c = "com.renralix.domain.usecase.user.GetUserUseCase", f = "GetUserUseCase.kt", l = {16, 18}, m = "executeOnBackground")
public final class GetUserContinuation extends c_2 {
    // Carries a value across a suspension. useCase stays fixed.
    public GetUserUseCase cachedUser;
    public final GetUserUseCase useCase;
    public int label;
    public Object result;

    public GetUserContinuation(GetUserUseCase getUserUseCase, d_2<? super GetUserContinuation> continuation) {
        super((d_2) continuation);
        this.useCase = getUserUseCase;
    }

    // Resumes executeOnBackground with the given result.
    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entering, so the call counts as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.executeOnBackground(this);
    }
}
