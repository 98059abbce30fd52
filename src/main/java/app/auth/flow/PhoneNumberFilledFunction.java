/*
 * Combine step behind isPhoneNumberFilled. It receives the current country code and phone number
 * and yields true only when a code is present and the number contains non-whitespace text.
 */
package app.auth.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import device.CountryCode;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

@DebugMetadata(c = "com.renralix.presentation.screen.auth.flow.base.BaseAuthFlowViewModel$isPhoneNumberFilled$1", f = "BaseAuthFlowViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhoneNumberFilledFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public String phoneNumber;

    public CountryCode phoneCode;

    public PhoneNumberFilledFunction(Continuation<? super PhoneNumberFilledFunction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CountryCode code = (CountryCode) obj;
        String str = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call stores its pair in a new instance, so the fields always hold exactly one
        // emission's values.
        PhoneNumberFilledFunction phoneNumberFilledFunction = new PhoneNumberFilledFunction(continuation);
        phoneNumberFilledFunction.phoneCode = code;
        phoneNumberFilledFunction.phoneNumber = str;
        return phoneNumberFilledFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CountryCode code = this.phoneCode;
        String str = this.phoneNumber;
        // Examples: a null code with "5551234" gives false; a code with "" or "  " gives false; a
        // code with "5551234" gives true.
        return Boolean.valueOf(code != null && !StringsKt.isBlank(str));
    }
}
