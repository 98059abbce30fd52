/*
 * Suspend block that takes a Boolean and clears the view model's inline error by setting
 * _errorMessage to null. Each invoke makes a fresh instance through create and runs it
 * immediately.
 */
package app.addphone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.renralix.presentation.screen.add_phone.AddPhoneViewModel$isPhoneNumberFilled$2", f = "AddPhoneViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddPhoneViewModel this$0;

    public ClearErrorCoroutine(AddPhoneViewModel addPhoneViewModel, Continuation<? super ClearErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = addPhoneViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is unboxed but never stored, so true and false lead to the same clear.
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        return ((ClearErrorCoroutine) (Object) create(booleanValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Null matches the value _errorMessage starts with in the view model's constructor, so the
        // screen returns to its no-error state.
        this.this$0._errorMessage.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearErrorCoroutine(this.this$0, (Continuation) completion);
    }
}
