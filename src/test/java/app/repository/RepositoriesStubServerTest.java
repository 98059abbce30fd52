/*
 * Builds the app's AppComponent by hand, with a NetworkModule pointed at a StubServer, and
 * exercises repositories and use cases with no screens involved. Java calls the Kotlin suspend
 * functions through run, which wraps each lambda in runBlocking. data unwraps a Result.Success or
 * fails the test. signUp is the shared precondition: it registers, confirms the OTP, saves both
 * tokens and stores the local user, and the later checks depend on that state.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiModule;
import app.auth.usecase.CheckUserExistsUseCase;
import app.di.AppModule;
import app.model.User;
import app.result.Result;
import com.renralix.generated.entity.UserRegisterRemote;
import com.renralix.stubs.server.StubServer;
import device.Device;
import device.UserWithToken;
import device.usecase.HandleDeviceChangeTransactionsUseCase;
import functions.AppComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import network.NetworkModule;

/**
 * The app's repositories and use cases, joined by the app component, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesStubServerTest {
    private static final String PHONE = "+491511234567";

    private StubServer server;
    private AppComponent component;

    @Before
    public void start() {
        // The server starts on port 0, and NetworkModule is given the server's own baseUrl and
        // webSocketUrl, so this test does not rely on a fixed port.
        server = StubServer.start(0);
        Application application = RuntimeEnvironment.getApplication();
        component = new AppComponent(new NetworkModule(server.baseUrl(), server.webSocketUrl()),
                new ApiModule(), new AppModule(), application);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signUpWithTheCodeSignsTheUserIn() {
        CheckUserExistsUseCase signedIn = new CheckUserExistsUseCase(component.dispatcherProvider(), component.userRepository());
        // Before sign-up nothing is stored, so isUserRegistered gives false.
        assertEquals(false, data(run((s, c) -> signedIn.isUserRegistered(c))));

        signUp();

        assertEquals(true, data(run((s, c) -> signedIn.isUserRegistered(c))));
        User user = (User) data(run((s, c) -> component.userRepository().getUser(c)));
        assertEquals("Anna", user.firstName);

        // A token without a stored user is not signed in.
        run((s, c) -> component.userRepository().saveLocalUser(null, c));
        assertEquals(false, data(run((s, c) -> signedIn.isUserRegistered(c))));
    }

    @Test
    public void aWrongCodeSignsNobodyIn() {
        run((s, c) -> component.authRepository().registerUser(new UserRegisterRemote("anna@example.com", PHONE, "Anna", "Meier", null), c));
        // Chooses a code sure to differ from the one the server sent: 1001 if the server sent
        // 1000, otherwise 1000.
        String wrong = "1000".equals(server.lastCode(PHONE)) ? "1001" : "1000";

        Object result = run((s, c) -> component.authRepository().confirmOtp(Integer.parseInt(wrong), PHONE, c));

        assertTrue(result instanceof Result.Error);
        // A failed confirmation leaves the stored auth token empty.
        assertTrue(component.userRepository().getAuthToken().isEmpty());
    }

    @Test
    public void deviceChangesArriveOverTheWebSocket() throws Exception {
        signUp();
        UUID deviceId = server.addDevice(PHONE, "Kitchen");
        List<?> devices = (List<?>) data(run((s, c) -> component.profileRepository().listProfiles(c)));
        // Only one device was added for the user, so listProfiles must return exactly that one.
        assertEquals(1, devices.size());
        // The target is the opposite of the device's current work flag, so the arriving change can
        // be told apart from the starting value.
        boolean work = !((Device) devices.get(0)).work;

        HandleDeviceChangeTransactionsUseCase changes = new HandleDeviceChangeTransactionsUseCase(
                component.profileRepository(), component.deviceChangeStore());
        // The use case's flow is collected in its own IO scope, and the finally block cancels that
        // scope so collection stops when the test ends.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        FlowKt.launchIn(changes.invoke(kotlin.Unit.INSTANCE), scope);
        try {
            long deadline = System.currentTimeMillis() + 10_000;
            while (workOf(deviceId) != work) {
                // The web socket connects in the background; the change is sent until it arrives.
                server.setDeviceState(deviceId.toString(), "work", String.valueOf(work));
                // Fails once 10 s have passed without the flag flipping.
                assertTrue("no change arrived", System.currentTimeMillis() < deadline);
                Thread.sleep(300);
            }
        } finally {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /**
     * Reads the device's work flag from the current value of the repository's settings flow; a
     * device missing from the list reads as false.
     */
    private boolean workOf(UUID deviceId) {
        List<Device> devices = component.profileRepository().getSettingsFlow().getValue();
        for (Device device : devices) {
            if (device.id.equals(deviceId)) {
                return device.work;
            }
        }
        return false;
    }

    /**
     * Registers, confirms the code the server sent and keeps the session, as the code
     * verification does before it registers for push messages.
     */
    private void signUp() {
        run((s, c) -> component.authRepository().registerUser(new UserRegisterRemote("anna@example.com", PHONE, "Anna", "Meier", null), c));
        UserWithToken session = (UserWithToken) data(run((s, c) -> component.authRepository().confirmOtp(Integer.parseInt(server.lastCode(PHONE)), PHONE, c)));
        // The auth token and the web socket token from the confirmation are saved directly,
        // outside run, before the user is stored.
        component.userRepository().saveTokens(session.authToken, session.wsAuthToken);
        run((s, c) -> component.userRepository().saveLocalUser(session.user, c));
    }

    /**
     * Fails with the result's text unless it is a Success, then returns its data as an Object for
     * the caller to cast.
     */
    private static Object data(Object result) {
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        return ((Result.Success<?>) result).data;
    }

    /**
     * The lambda is Java's view of a Kotlin suspend block, a function of the scope and a
     * continuation, and whatever it returns becomes run's result; an interrupt is rethrown as an
     * AssertionError so callers need no checked exception.
     */
    private static Object run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
