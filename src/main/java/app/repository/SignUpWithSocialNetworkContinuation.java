/*
 * Continuation object for AuthRepository.signUpWithSocialNetwork: u records the resumed result,
 * sets the top bit of label with Integer.MIN_VALUE while keeping its other bits, then calls
 * signUpWithSocialNetwork on the held repository with null, 0 and itself.
 */
package app.repository;

import kotlin.coroutines.context.d_2;

import lh.c_2;
import lh.e_2;

@e_2(c = "com.renralix.data.repository.AuthRepository", f = "AuthRepository.kt", l = 62, m = "signUpWithSocialNetwork")
public final class SignUpWithSocialNetworkContinuation extends c_2 {
    
    public int label;
    public final AuthRepository repository;
    public Object result;

    public SignUpWithSocialNetworkContinuation(AuthRepository authRepository, d_2<? super SignUpWithSocialNetworkContinuation> continuation) {
        
        super((d_2) continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object u(Object obj) {
        
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.signUpWithSocialNetwork(null, 0, this);
    }
}
