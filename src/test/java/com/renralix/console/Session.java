package com.renralix.console;

import static org.junit.Assert.assertTrue;

import app.result.Result;
import com.renralix.RenralixApp;
import com.renralix.generated.entity.UserRegisterRemote;
import com.renralix.stubs.server.StubServer;
import device.UserWithToken;
import functions.AppComponent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.robolectric.RuntimeEnvironment;

/**
 * A user on the backend stand-in, and a signed-in session stored the way the code check stores it,
 * for the tests that start from a signed-in app.
 */
public final class Session {
    private Session() {
    }

    public static AppComponent component() {
        return ((RenralixApp) RuntimeEnvironment.getApplication()).getComponentLazy().getValue();
    }

    /** Registers Anna with this number and verifies the code the server sent; the session it returns. */
    public static UserWithToken register(StubServer server, String phone) {
        AppComponent component = component();
        run((s, c) -> component.authRepository().registerUser(new UserRegisterRemote("anna@example.com", phone, "Anna", "Berg", null), c));
        Object verified = run((s, c) -> component.authRepository().confirmOtp(Integer.parseInt(server.lastCode(phone)), phone, c));
        assertTrue(String.valueOf(verified), verified instanceof Result.Success);
        return (UserWithToken) ((Result.Success<?>) verified).data;
    }

    /** As register, and the tokens and the user are kept, as after the code check: signed in. */
    public static void signIn(StubServer server, String phone) {
        UserWithToken session = register(server, phone);
        AppComponent component = component();
        component.userRepository().saveTokens(session.authToken, session.wsAuthToken);
        run((s, c) -> component.userRepository().saveLocalUser(session.user, c));
    }

    /** Signs in the account that a Google token stands for: a user with no phone number yet. */
    public static void signInWithGoogle(String token) {
        AppComponent component = component();
        Object result = run((s, c) -> component.authRepository().loginWithSocialToken(token, 1, c));
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        UserWithToken session = (UserWithToken) ((Result.Success<?>) result).data;
        component.userRepository().saveTokens(session.authToken, session.wsAuthToken);
        run((s, c) -> component.userRepository().saveLocalUser(session.user, c));
    }

    public static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
