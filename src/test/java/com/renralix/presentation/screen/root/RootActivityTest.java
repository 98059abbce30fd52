/*
 * Launches RootActivity against a stub server that is started fresh for each test, and inspects
 * which fragments end up in the root and auth containers. The fresh-start test has nothing stored
 * and expects the authorization fragment hosting sign-up. The other test signs in through Session
 * before launch, so the tokens and the user are already stored, and expects the dashboard with
 * HomeFragment as its first child.
 */
package com.renralix.presentation.screen.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.navigation.DashboardFragment;
import app.signup.SignUpFragment;
import auth.AuthorizationFragment;
import com.renralix.R;
import com.renralix.console.AppConsole;
import com.renralix.console.Screen;
import com.renralix.console.Session;
import com.renralix.stubs.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // The providers are installed before any launch, so the app's start runs with AppConsole's
        // providers in place.
        AppConsole.installProviders(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        // The server is stopped after each test because the next start binds port 8000 again.
        server.stop();
    }

    @Test
    public void aFreshStartShowsTheSignUpSideOfTheAuthorizationScreen() {
        RootActivity activity = launch();

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container_root);
        assertTrue(String.valueOf(screen), screen instanceof AuthorizationFragment);
        // The sign-up side lives in the authorization fragment's child manager, not in the
        // activity's manager.
        Fragment side = screen.getChildFragmentManager().findFragmentById(R.id.container_auth);
        assertTrue(String.valueOf(side), side instanceof SignUpFragment);
    }

    @Test
    public void aStartWithAStoredSessionShowsTheDashboardsHomeTab() {
        // Sign-in has to happen before launch, because the launcher checks the stored session when
        // it starts.
        Session.signIn(server, PHONE);

        RootActivity activity = launch();

        // The dashboard is found by tag, not by container id, and the cast below relies on the
        // tagged fragment being a DashboardFragment.
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentByTag("dashboard");
        assertNotNull("no dashboard", dashboard);
        assertEquals(HomeFragment.class, ((DashboardFragment) dashboard).getChildFragmentManager()
                .getFragments().get(0).getClass());
    }

    /** Starts the launcher and lets the app run until its first screen has settled. */
    private static RootActivity launch() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        Screen.settle(2000);
        return activity;
    }
}
