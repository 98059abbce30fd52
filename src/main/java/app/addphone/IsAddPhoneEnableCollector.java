/*
 * Combining step that reduces two Booleans, filled and loading, to one flag. The flag is true only
 * when the form is filled and no request is running.
 */
package app.addphone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "com.renralix.presentation.screen.add_phone.AddPhoneViewModel$isAddPhoneEnable$1", f = "AddPhoneViewModel.kt", l = {}, m = "invokeSuspend")
public final class IsAddPhoneEnableCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean filled;
    public boolean loading;

    public IsAddPhoneEnableCollector(Continuation<? super IsAddPhoneEnableCollector> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean filled = (Boolean) obj;
        boolean loading = (Boolean) obj2;
        // Each call gets a new instance, so the two values of one call never mix with those of
        // another.
        IsAddPhoneEnableCollector isAddPhoneEnableCollector = new IsAddPhoneEnableCollector((Continuation) obj3);
        isAddPhoneEnableCollector.filled = filled;
        isAddPhoneEnableCollector.loading = loading;
        return isAddPhoneEnableCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Examples: filled true and loading false gives true. Filled true and loading true gives
        // false, so Add stays off during a request. Filled false gives false whatever loading is.
        return this.filled && !this.loading;
    }
}
