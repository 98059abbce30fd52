/*
 * Combining step that takes the selected country code and the typed number, and reports whether
 * both are present. Each invoke copies the pair into a fresh instance and evaluates it at once.
 */
package app.addphone;

import device.CountryCode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.renralix.presentation.screen.add_phone.AddPhoneViewModel$isPhoneNumberFilled$1", f = "AddPhoneViewModel.kt", l = {}, m = "invokeSuspend")
public final class IsPhoneNumberFilledCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public CountryCode code;
    public String phone;

    public IsPhoneNumberFilledCollector(Continuation<? super IsPhoneNumberFilledCollector> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per pair keeps concurrent evaluations from sharing code or phone.
        IsPhoneNumberFilledCollector isPhoneNumberFilledCollector = new IsPhoneNumberFilledCollector((Continuation) obj3);
        isPhoneNumberFilledCollector.code = (CountryCode) obj;
        isPhoneNumberFilledCollector.phone = (String) obj2;
        return isPhoneNumberFilledCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // isBlank treats an empty string and one made only of whitespace as blank. A set code with
        // "   " gives false, a set code with "123" gives true, and a null code gives false
        // whatever was typed.
        return this.code != null && !StringsKt.isBlank(this.phone);
    }
}
