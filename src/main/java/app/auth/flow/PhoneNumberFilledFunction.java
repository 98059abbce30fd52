package app.auth.flow;

import continuations.ContinuationHandle;

import core.UnitValue;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import functions.Fn3;

import models.PhoneCode;

import support.Support;

import text.TextOps;

/**
 * Combine step: a null phone code or a blank number gives false. For example, a set code with "  "
 * gives false, and with "5551234" gives true.
 */
@DebugInfo(c = "com.renralix.presentation.screen.auth.flow.base.BaseAuthFlowViewModel$isPhoneNumberFilled$1", f = "BaseAuthFlowViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhoneNumberFilledFunction extends SuspendBlock implements Fn3 {

    public String phoneNumber;

    public PhoneCode phoneCode;

    public PhoneNumberFilledFunction(ContinuationHandle<? super PhoneNumberFilledFunction> continuation) {
        super(3, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PhoneCode code = (PhoneCode) obj;
        String str = (String) obj2;
        ContinuationHandle continuation = (ContinuationHandle) obj3;
        // Each pair of inputs goes into a fresh instance, so separate emissions never share the
        // phoneCode and phoneNumber fields.
        PhoneNumberFilledFunction phoneNumberFilledFunction = new PhoneNumberFilledFunction(continuation);
        phoneNumberFilledFunction.phoneCode = code;
        phoneNumberFilledFunction.phoneNumber = str;
        return phoneNumberFilledFunction.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Support.throwOnFailure(obj);
        PhoneCode code = this.phoneCode;
        String str = this.phoneNumber;
        return Boolean.valueOf(code != null && !TextOps.isBlank(str));
    }
}
