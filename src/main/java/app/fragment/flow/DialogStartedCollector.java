/*
 * A hand-written coroutine state machine for a one-argument suspend lambda. invoke clones the
 * template through create, stores the value and runs invokeSuspend from label 0. The block
 * receives the clone as its continuation, so if it suspends and later resumes, invokeSuspend is
 * entered again with label 1 and only rethrows a failed result before returning Unit.
 */
package app.fragment.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block of BindingDialogFragment.collectInStarted: hands each collected value to the
 * dialog's block. The instance built with a null continuation is a template; create makes the copy
 * that holds one value.
 */
public final class DialogStartedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means the block has not been called yet, and 1 means it was called and any re-entry only
     * completes.
     */
    public int label;
    public Object value;
    public final Function2 block;

    public DialogStartedCollector(Function2 block, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (this.block.invoke(this.value, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Every invoke runs on a fresh copy, so the template's label and value stay untouched and
        // overlapping collections share no state.
        return ((DialogStartedCollector) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DialogStartedCollector collector = new DialogStartedCollector(this.block, continuation);
        collector.value = value;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
