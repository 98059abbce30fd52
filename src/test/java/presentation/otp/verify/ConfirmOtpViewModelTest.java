/*
 * Builds the repositories and use cases by hand against a stub server's base URL and an in-memory
 * Room database, then registers a phone number so the server holds a code for it. A coroutine on
 * the unconfined dispatcher collects the view model's event queue into an AtomicReference, and
 * nextEvent pumps the main looper until that queue has an element. Setting otpCode starts
 * verification; the tests then check either the stored token and local user, or an ErrorDialog
 * with no token stored. Teardown cancels the collector and the view model scope before closing the
 * database and the server.
 */
package presentation.otp.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.auth.GoogleTokenApi;
import app.auth.usecase.SaveAccessTokenUseCase;
import app.auth.usecase.SetupNotificationUseCase;
import app.auth.usecase.VerifyOtpCodeUseCase;
import app.concurrency.DispatcherProviderImpl;
import app.error.ApiErrorParser;
import app.error2.DefaultErrorMapper;
import app.model.User;
import app.network.api.AuthApi;
import app.network.api.FcmDeviceApi;
import app.network.api.SocialAuthApi;
import app.repository.AuthRepository;
import app.repository.PushRepository;
import app.repository.UserRepository;
import app.storage.SharedPreferencesStore;
import app.usecase4.RegisterPushUseCase;
import client.ApiClient;
import client.Serializer;
import com.renralix.data.local.room.AppDataBase;
import com.renralix.generated.entity.UserRegisterRemote;
import com.renralix.stubs.server.StubServer;
import device.CountryCode;
import device.PhoneNumber;
import dialog2.ErrorDialog;
import dialog2.UiEvent;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import okhttp3.OkHttpClient;

/**
 * The one-time code screen's view model, with the app's repositories against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmOtpViewModelTest {
    private static final String PHONE = "+491511234567";

    private StubServer server;
    private AppDataBase database;
    private UserRepository userRepository;
    private ConfirmOtpViewModel viewModel;
    /**
     * This holds the latest queue the events flow emitted; it is written on the collector's thread
     * and read by nextEvent, which is why it is atomic.
     */
    private final AtomicReference<Queue<UiEvent>> events = new AtomicReference<>();
    private Job eventsJob;

    @Before
    public void start() throws InterruptedException {
        // Port 0 works here because every client is built from server.baseUrl(), not from the
        // app's settings.
        server = StubServer.start(0);
        Application application = RuntimeEnvironment.getApplication();
        // One ApiClient creates every service, so all the APIs talk to the same stub server.
        ApiClient apiClient = new ApiClient(server.baseUrl(), new OkHttpClient.Builder(), Serializer.moshiBuilder);
        AuthApi authApi = apiClient.createService(AuthApi.class);
        DefaultErrorMapper errorMapper = new DefaultErrorMapper();
        AuthRepository authRepository = new AuthRepository(errorMapper, new ApiErrorParser(), authApi,
                apiClient.createService(SocialAuthApi.class), apiClient.createService(GoogleTokenApi.class));
        // The database lives in memory, so nothing persists between tests; it is closed in stop().
        database = Room.inMemoryDatabaseBuilder(application, AppDataBase.class).build();
        // The preferences store on the test application holds the auth token that the assertions
        // read back.
        userRepository = new UserRepository(new ApiErrorParser(), new SharedPreferencesStore(application),
                database.getDeviceDao(), authApi);
        PushRepository pushRepository = new PushRepository(errorMapper, apiClient.createService(FcmDeviceApi.class));
        DispatcherProviderImpl dispatchers = new DispatcherProviderImpl();

        // The sign-up details screen registers the number, and the server sends it a code.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> authRepository.registerUser(
                new UserRegisterRemote("anna@example.com", PHONE, "Anna", "Meier", null), continuation));

        // The number is split into +49 and 1511234567, which together make PHONE, so verification
        // targets the number registered above.
        viewModel = new ConfirmOtpViewModel(new PhoneNumber(new CountryCode("", "+49"), "1511234567"),
                new SaveAccessTokenUseCase(dispatchers, authRepository),
                new VerifyOtpCodeUseCase(dispatchers, authRepository, userRepository, new SetupNotificationUseCase(dispatchers, pushRepository)),
                new RegisterPushUseCase(dispatchers, pushRepository));
        // With the unconfined dispatcher, the collector runs directly in the emitting thread, so
        // events.set happens as soon as the view model emits.
        eventsJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.events.collect((queue, c) -> {
                    // Only the latest queue is kept, and nextEvent polls from it, so each event is
                    // consumed once.
                    events.set(queue);
                    return Unit.INSTANCE;
                }, continuation));
    }

    @After
    public void stop() {
        // The collector and the view model scope are cancelled before the database and the server
        // close, so no coroutine is left using them.
        eventsJob.cancel(null);
        CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(viewModel), null);
        database.close();
        server.stop();
    }

    /**
     * The signed-in event (Dismiss) comes after the push registration, which needs Firebase; the
     * test host has no Firebase app, so only the stored session is checked.
     */
    @Test
    public void theRightCodeStoresTheSession() throws InterruptedException {
        // Setting otpCode starts verification with the code the server sent during setup.
        viewModel.otpCode.setValue(server.lastCode(PHONE));

        // The first event only marks the point to stop waiting, and its kind is not checked.
        nextEvent();
        assertFalse(userRepository.getAuthToken().isEmpty());
        // getLocalUser is a suspending call, so it is read back inside runBlocking.
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> userRepository.getLocalUser(continuation));
        assertEquals(PHONE, user.phoneNumber);
    }

    @Test
    public void aWrongCodeShowsAnError() throws InterruptedException {
        // This picks a code that differs from the real one: 1000, unless the server sent 1000, in
        // which case 1001.
        String wrong = "1000".equals(server.lastCode(PHONE)) ? "1001" : "1000";

        viewModel.otpCode.setValue(wrong);

        UiEvent event = nextEvent();
        assertTrue(String.valueOf(event), event instanceof ErrorDialog);
        assertTrue(userRepository.getAuthToken().isEmpty());
    }

    /**
     * Runs the main looper until the view model has sent an event.
     */
    private UiEvent nextEvent() throws InterruptedException {
        // After the 10-second deadline, the assertion fails the test with "no event was sent"
        // instead of looping forever.
        long deadline = System.currentTimeMillis() + 10_000;
        while (events.get() == null || events.get().isEmpty()) {
            assertTrue("no event was sent", System.currentTimeMillis() < deadline);
            // Idling runs the view model's main-thread work, and the sleep lets work on other
            // threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // poll removes the event, so the next call waits for a new one.
        return events.get().poll();
    }
}
