/*
 * Calls real Retrofit services built by ApiClient against a StubServer and routes each call
 * through a small BaseRepository subclass, so the assertions see the Result that executeRequest
 * wraps around the response. A Java lambda serves as the suspend function: it receives the
 * Continuation and passes it as the Retrofit method's last argument, and call() runs the whole
 * thing inside runBlocking. Successes come back as Result.Success holding the decoded body;
 * failures come back as Result.Error holding the NetworkError chosen by ApiErrorParser.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.error.ApiErrorParser;
import app.error2.NetworkError;
import app.network.api.AuthApi;
import app.network.api.UtilsApi;
import app.result.Result;
import client.ApiClient;
import client.Serializer;
import com.renralix.generated.entity.CountryRemote;
import com.renralix.generated.entity.NumberRemote;
import com.renralix.generated.entity.PhoneNumberRemote;
import com.renralix.stubs.server.StubServer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;

/**
 * Retrofit services made by ApiClient, called through BaseRepository against the stand-in backend.
 */
public class BaseRepositoryStubServerTest {

    private StubServer server;
    private UtilsApi utilsApi;
    private AuthApi authApi;
    /**
     * Built with ApiErrorParser, which decides how failed responses become NetworkError values in
     * badCallsAreTheMappedError.
     */
    private final Repository repository = new Repository();

    @Before
    public void startServer() {
        // Port 0 here, and the client is then built from server.baseUrl(), so no fixed port is
        // assumed, unlike the screen tests' 8000.
        server = StubServer.start(0);
        // A bare OkHttpClient.Builder: no AuthInterceptor is added and no token is saved in this
        // test.
        ApiClient apiClient = new ApiClient(server.baseUrl(), new OkHttpClient.Builder(), Serializer.moshiBuilder);
        utilsApi = apiClient.createService(UtilsApi.class);
        authApi = apiClient.createService(AuthApi.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void goodCallsAreSuccess() throws InterruptedException {
        Result<?> countries = call(continuation -> utilsApi.getCountries(continuation));
        assertTrue(countries instanceof Result.Success);
        List<?> list = (List<?>) ((Result.Success<?>) countries).data;
        assertFalse(list.isEmpty());
        // The first country in the server's list must have ISO3 "DEU"; the cast relies on the list
        // holding CountryRemote items.
        assertEquals("DEU", ((CountryRemote) list.get(0)).getIso3());

        // b0<Unit>: whatever the body, the data is Unit
        Result<?> valid = call(continuation -> utilsApi.validatePhone(new PhoneNumberRemote("+491511234567"), continuation));
        assertEquals(new Result.Success<>(Unit.INSTANCE), valid);
    }

    @Test
    public void badCallsAreTheMappedError() throws InterruptedException {
        // Nothing has registered on this freshly started server, so the OTP request for the number
        // fails and comes back as a TextError carrying the server's message.
        Result<?> unknownNumber = call(continuation -> authApi.sendOtp(new NumberRemote("+491511234567"), continuation));
        assertTrue(unknownNumber instanceof Result.Error);
        NetworkError error = (NetworkError) ((Result.Error) unknownNumber).error;
        assertTrue(error instanceof NetworkError.TextError);
        assertEquals("No account uses this phone number. Sign up first.", error.getMessage());

        Result<?> noToken = call(continuation -> authApi.getUserDetails(continuation));
        // Unauthorized is a single shared object, so assertSame checks identity rather than
        // equality.
        assertSame(NetworkError.HttpError.Unauthorized.INSTANCE, ((Result.Error) noToken).error);
    }

    /**
     * Runs one request to completion on the calling thread: runBlocking executes the suspend
     * lambda, which hands its continuation to the repository. The cast relies on executeRequest
     * returning a Result.
     */
    private Result<?> call(Function1<Continuation<Object>, Object> request) throws InterruptedException {
        return (Result<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.request(request, continuation));
    }

    private static final class Repository extends BaseRepository {
        Repository() {
            super(new ApiErrorParser());
        }

        /**
         * Raw Function1 and Continuation let the Java lambda from call() be passed where the
         * Kotlin suspend function type is expected; the warnings this causes are silenced.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        Object request(Function1 request, Continuation continuation) {
            // getIoDispatcher() comes from BaseRepository; the request runs on it and
            // executeRequest turns its outcome into a Result.
            return executeRequest(getIoDispatcher(), request, continuation);
        }
    }
}
