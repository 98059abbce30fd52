package com.renralix.presentation.screen.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.navigation.DashboardFragment;
import app.signup.SignUpFragment;
import auth.AuthorizationFragment;
import com.renralix.R;
import com.renralix.RenralixApp;
import com.renralix.console.AppConsole;
import com.renralix.generated.entity.UserRegisterRemote;
import com.renralix.stubs.server.StubServer;
import device.UserWithToken;
import functions.AppComponent;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.result.Result;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher activity checks who is signed in and shows the authorization screen or
 * the dashboard, against the backend stand-in on the port the app's settings name.
 */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {
    private static final String PHONE = "+491511234567";

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(8000);
        AppConsole.installProviders(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aFreshStartShowsTheSignUpSideOfTheAuthorizationScreen() {
        RootActivity activity = launch();

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container_root);
        assertTrue(String.valueOf(screen), screen instanceof AuthorizationFragment);
        Fragment side = screen.getChildFragmentManager().findFragmentById(R.id.container_auth);
        assertTrue(String.valueOf(side), side instanceof SignUpFragment);
    }

    @Test
    public void aStartWithAStoredSessionShowsTheDashboardsHomeTab() {
        AppComponent component = ((RenralixApp) RuntimeEnvironment.getApplication()).getComponentLazy().getValue();
        run((s, c) -> component.authRepository().registerUser(new UserRegisterRemote("anna@example.com", PHONE, "Anna", "Meier", null), c));
        UserWithToken session = (UserWithToken) ((Result.Success<?>) run((s, c) ->
                component.authRepository().confirmOtp(Integer.parseInt(server.lastCode(PHONE)), PHONE, c))).data;
        component.userRepository().saveTokens(session.authToken, session.wsAuthToken);
        run((s, c) -> component.userRepository().saveLocalUser(session.user, c));

        RootActivity activity = launch();

        Fragment dashboard = activity.getSupportFragmentManager().findFragmentByTag("dashboard");
        assertNotNull("no dashboard", dashboard);
        assertEquals(HomeFragment.class, ((DashboardFragment) dashboard).getChildFragmentManager()
                .getFragments().get(0).getClass());
    }

    /** Starts the launcher and lets the app run until its first screen has settled. */
    private static RootActivity launch() {
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return controller.get();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
