/*
 * Holds the state of SetupNotificationUseCase.executeOnBackground between suspensions. L$0, the
 * Result in L$1 and the String in L$2 keep values the method needs after it resumes, result
 * receives the resumed value and label records the step. invokeSuspend re-enters
 * executeOnBackground with this object.
 */
package app.auth.usecase;

import app.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renralix.domain.usecase.auth.SetupNotificationUseCase", f = "SetupNotificationUseCase.kt", l = {18, 20, 21}, m = "executeOnBackground")
public final class SetupNotificationContinuation extends ContinuationImpl {
    public Object L$0;
    public Result L$1;
    public String L$2;
    public int label;
    public final /* synthetic */ SetupNotificationUseCase owner;
    public /* synthetic */ Object result;

    public SetupNotificationContinuation(SetupNotificationUseCase setupNotificationUseCase, Continuation<? super SetupNotificationContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = setupNotificationUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption so the method reuses this object's saved
        // fields; null is passed in place of the input on re-entry.
        this.label |= Integer.MIN_VALUE;
        return owner.executeOnBackground(null, this);
    }
}
