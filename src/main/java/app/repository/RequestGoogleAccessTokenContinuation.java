/*
 * Continuation object for AuthRepository.requestGoogleAccessToken: u records the resumed result,
 * sets the top bit of label with Integer.MIN_VALUE while keeping its other bits, and calls
 * requestGoogleAccessToken again with the repository, a null second argument and itself.
 */
package app.repository;

import kotlin.coroutines.context.d_2;

import lh.c_2;
import lh.e_2;

@e_2(c = "com.renralix.data.repository.AuthRepository", f = "AuthRepository.kt", l = 84, m = "requestGoogleAccessToken")
public final class RequestGoogleAccessTokenContinuation extends c_2 {
    
    public int label;
    public final AuthRepository repository;
    public Object result;

    public RequestGoogleAccessTokenContinuation(AuthRepository authRepository, d_2<? super RequestGoogleAccessTokenContinuation> continuation) {
        
        super((d_2) continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object u(Object obj) {
        
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthRepository.requestGoogleAccessToken(this.repository, null, this);
    }
}
