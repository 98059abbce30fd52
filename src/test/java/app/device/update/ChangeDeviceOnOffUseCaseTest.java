/*
 * Wires ChangeDeviceOnOffUseCase to a real DevicesRepositoryImpl and a DeviceChangeStore that
 * records pending changes. The repository's Retrofit service and SocketHolder both point at a
 * StubServer. Setup first signs a user in through the API: it registers, reads the OTP the server
 * generated, verifies it, and saves the returned token into the SharedPreferencesStore that both
 * the AuthInterceptor and the repository receive. Each test then runs the use case inside
 * runBlocking and checks both the returned Result and what the store holds afterwards.
 */
package app.device.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.concurrency.DispatcherProviderImpl;
import app.error.ApiErrorParser;
import app.error.AuthInterceptor;
import app.network.api.AuthApi;
import app.network.api.DeviceApi;
import app.repository.DeviceChangeStore;
import app.repository.DevicesRepositoryImpl;
import app.result.Result;
import app.storage.SharedPreferencesStore;
import client.ApiClient;
import client.Serializer;
import com.renralix.generated.entity.ConfirmOtpRemote;
import com.renralix.generated.entity.UserRegisterRemote;
import com.renralix.generated.entity.UserTokenRemote;
import com.renralix.stubs.server.StubServer;
import device.DeviceEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import socket2.SocketHolder;

/**
 * ChangeDeviceOnOffUseCase with the devices repository against the stand-in backend, for a user
 * signed in through the API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChangeDeviceOnOffUseCaseTest {

    /**
     * The same number both signs in and owns the device added in a test, so the device belongs to
     * the signed-in user.
     */
    private static final String PHONE = "+491511234567";

    private StubServer server;
    private DeviceChangeStore store;
    private ChangeDeviceOnOffUseCase useCase;

    @Before
    public void signInAndBuildTheUseCase() throws InterruptedException {
        server = StubServer.start(0);
        SharedPreferencesStore preferences = new SharedPreferencesStore(RuntimeEnvironment.getApplication());
        // The interceptor gets the preferences before any token exists; the token is saved into
        // these same preferences further down.
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(preferences));
        ApiClient apiClient = new ApiClient(server.baseUrl(), client, Serializer.moshiBuilder);
        AuthApi authApi = apiClient.createService(AuthApi.class);
        // Registering first gives the server a code for PHONE, which lastCode returns on the next
        // line; the three trailing nulls are left unset.
        run((scope, continuation) -> authApi.register(new UserRegisterRemote("anna@example.com", PHONE, null, null, null), continuation));
        // The code comes back as a string and is parsed to the int the request takes; a
        // non-numeric code throws NumberFormatException and fails setup.
        ConfirmOtpRemote otp = new ConfirmOtpRemote(PHONE, Integer.parseInt(server.lastCode(PHONE)), null, null, null, null, null);
        Response<?> verified = (Response<?>) run((scope, continuation) -> authApi.verifyOtp(otp, continuation));
        // There is no success check: for a failed verification Retrofit's body() is null,
        // getToken() throws NullPointerException, and setup fails before any test runs.
        preferences.saveAccessToken(((UserTokenRemote) verified.body()).getToken());

        ApiErrorParser errorParser = new ApiErrorParser();
        DevicesRepositoryImpl repository = new DevicesRepositoryImpl(apiClient.createService(DeviceApi.class), errorParser,
                new SocketHolder(server.webSocketUrl()), preferences);
        // The use case writes to this store, and the tests read store.changes to see what is still
        // pending after the call.
        store = new DeviceChangeStore(errorParser);
        useCase = new ChangeDeviceOnOffUseCase(new DispatcherProviderImpl(), repository, store);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anAcceptedChangeStaysPendingWithTheServersMessageId() throws InterruptedException {
        // Registers a device named Kitchen under PHONE and keeps the id the server assigned.
        UUID deviceId = server.addDevice(PHONE, "Kitchen");

        Object result = run((scope, continuation) -> useCase.executeOnBackground(new ChangeDeviceOnOffUseCase.Params(deviceId, true), continuation));

        assertTrue(result instanceof Result.Success);
        List<DeviceEvent> pending = store.changes.getValue();
        // Accepted means exactly one pending OnOffChange for this device, carrying the requested
        // true value.
        assertEquals(List.of(new DeviceEvent.OnOffChange(deviceId, true)), pending);
        // UUID.fromString throws IllegalArgumentException on text not shaped like a UUID, so the
        // test fails unless cachedText is a UUID string.
        UUID.fromString(pending.get(0).cachedText);
    }

    @Test
    public void aRefusedChangeLeavesNothingPending() throws InterruptedException {
        // A freshly generated random UUID matches no device on the server, so the change is
        // refused.
        Object result = run((scope, continuation) -> useCase.executeOnBackground(new ChangeDeviceOnOffUseCase.Params(UUID.randomUUID(), true), continuation));

        assertTrue(result instanceof Result.Error);
        // After a refusal the store's list must be empty rather than still holding the refused
        // change.
        assertTrue(store.changes.getValue().isEmpty());
    }

    /**
     * Runs a suspend block to completion on the test thread with an empty coroutine context.
     */
    private static Object run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
