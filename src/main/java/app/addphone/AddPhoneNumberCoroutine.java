/*
 * Suspend block that addPhoneNumber passes to launchRequest along with the number it built. When
 * it runs, it posts a PhoneNumberSubmitted event carrying that number into the view model's event
 * channel. Each invoke builds a fresh copy through create, bound to the same view model and
 * number, and runs that copy at once.
 */
package app.addphone;

import app.auth.event.AuthEvent;

import device.PhoneNumber;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.renralix.presentation.screen.add_phone.AddPhoneViewModel$addPhoneNumber$2", f = "AddPhoneViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddPhoneNumberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddPhoneViewModel this$0;
    public final PhoneNumber $phone;

    public AddPhoneNumberCoroutine(AddPhoneViewModel addPhoneViewModel, PhoneNumber phoneNumber, Continuation<? super AddPhoneNumberCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = addPhoneViewModel;
        this.$phone = phoneNumber;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the result it was resumed with carries a failure, that failure is rethrown before any
        // event is sent.
        ResultKt.throwOnFailure(obj);
        // trySend returns at once instead of waiting for room in the channel.
        this.this$0.eventChannel.trySend(new AuthEvent.PhoneNumberSubmitted(this.$phone));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddPhoneNumberCoroutine) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddPhoneNumberCoroutine(this.this$0, this.$phone, (Continuation) completion);
    }
}
