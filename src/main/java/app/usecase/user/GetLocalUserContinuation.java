package app.usecase.user;

import kotlin.coroutines.context.d_2;

import lh.c_2;
import lh.e_2;

/**
 * Holds the state of GetLocalUserUseCase.executeOnBackground while it is suspended, so it can
 * resume there.
 */
@e_2(c = "com.renralix.domain.usecase.user.GetLocalUserUseCase", f = "GetLocalUserUseCase.kt", l = 16, m = "executeOnBackground")
public final class GetLocalUserContinuation extends c_2 {
    public final GetLocalUserUseCase useCase;
    public int label;
    public Object result;

    public GetLocalUserContinuation(GetLocalUserUseCase getLocalUserUseCase, d_2<? super GetLocalUserContinuation> continuation) {
        super((d_2) continuation);
        this.useCase = getLocalUserUseCase;
    }

    // Resumes executeOnBackground with the given result.
    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entering, so executeOnBackground can tell it is being
        // resumed and not called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.executeOnBackground(this);
    }
}
