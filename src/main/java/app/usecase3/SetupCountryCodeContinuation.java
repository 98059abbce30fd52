/*
 * Resume state for DetectCountryUseCase.selectDefaultCountry. It holds the resume result, a label,
 * and the saved owner and items. Each resume stores the result, flags the label and calls
 * selectDefaultCountry again with this object.
 */
package app.usecase3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of DetectCountryUseCase.selectDefaultCountry.
 */
@DebugMetadata(
        c = "com.renralix.domain.usecase.country.SetupDefaultCountryCodeUseCase",
        f = "SetupDefaultCountryCodeUseCase.kt",
        l = {16, 20, 24},
        m = "executeOnBackground")
public final class SetupCountryCodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public DetectCountryUseCase owner;
    public List items;
    public final DetectCountryUseCase useCase;

    public SetupCountryCodeContinuation(DetectCountryUseCase useCase, Continuation<? super SetupCountryCodeContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, marking this call as a resume of
        // this object.
        this.label |= Integer.MIN_VALUE;
        return useCase.selectDefaultCountry(this);
    }
}
