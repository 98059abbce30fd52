package com.renralix.presentation.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.auth.usecase.SetupNotificationUseCase;
import app.result.Result;
import com.renralix.console.Session;
import com.renralix.presentation.screen.root.RootActivity;
import com.renralix.stubs.firebase.StandInFirebaseMessaging;
import com.renralix.stubs.server.StubServer;
import functions.AppComponent;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push: the install's token registered with the backend after sign-in and replaced when Firebase
 * issues a new one, and incoming messages shown as notifications that open a link or the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInFirebaseMessaging.class)
public class PushTest {
    private static final String PHONE = "+491511234567";

    @Test
    public void theTokenIsRegisteredAfterSignInAndANewTokenReplacesIt() throws Exception {
        // The port is fixed because Session.signIn goes through the app's own component rather
        // than a client built on server.baseUrl().
        StubServer server = StubServer.start(8000);
        try {
            Session.signIn(server, PHONE);
            AppComponent component = Session.component();

            // The use case is built from the component's own dispatcher provider and push
            // repository, so it calls the same stub server the session was created on.
            SetupNotificationUseCase setup = new SetupNotificationUseCase(component.dispatcherProvider(), component.pushRepository());
            // The token's task completes on the main thread, so the main looper runs meanwhile.
            java.util.concurrent.CompletableFuture<Object> registered =
                    java.util.concurrent.CompletableFuture.supplyAsync(() -> Session.run((s, c) -> setup.registerNotifications(c)));
            // The test polls here instead of calling get(): blocking this thread would stop the
            // main looper from finishing the token task, and the future would never complete.
            while (!registered.isDone()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // The sleep lets the background coroutine make progress between looper idles.
                Thread.sleep(20);
            }
            assertEquals(Result.Success.class, registered.get().getClass());
            assertEquals(List.of(StandInFirebaseMessaging.token()), server.pushTokens(PHONE));

            // Rotating the token sends the new one to the server asynchronously, so the loop below
            // waits for it.
            String next = StandInFirebaseMessaging.newToken();
            long deadline = System.currentTimeMillis() + 10_000;
            // The loop ends when the list is exactly the new token, with the old one replaced
            // rather than appended, or after 10 seconds; the assertion after the loop reports the
            // timeout case.
            while (!server.pushTokens(PHONE).equals(List.of(next)) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            assertEquals(List.of(next), server.pushTokens(PHONE));
        } finally {
            // The server is stopped in finally so a failed assertion does not leave port 8000
            // bound for the next test.
            server.stop();
        }
    }

    @Test
    public void aLinkMessageOpensItsLinkAndEveryOtherKindTheApp() throws Exception {
        String token = StandInFirebaseMessaging.token();

        StandInFirebaseMessaging.deliver(token, Map.of("notification_type", "LINK", "link", "https://example.com/news"), "News", "Read more");
        Notification link = onlyNotification();
        assertEquals("News", link.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read more", link.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent returns the intent stored in the PendingIntent, which is the one a tap on
        // the notification fires.
        Intent opens = shadowOf(link.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://example.com/news", opens.getDataString());

        // A link on another kind is ignored, and a LINK without one opens the app too.
        StandInFirebaseMessaging.deliver(token, Map.of("notification_type", "CO2 LEVEL", "link", "https://example.com/co2"), "CO2", "High");
        assertEquals(RootActivity.class.getName(), shadowOf(onlyNotification().contentIntent).getSavedIntent().getComponent().getClassName());
        StandInFirebaseMessaging.deliver(token, Map.of("notification_type", "LINK"), "Link", "None");
        Intent app = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        assertEquals(RootActivity.class.getName(), app.getComponent().getClassName());
        // Opening the app carries no data URI.
        assertNull(app.getData());
    }

    /** The app shows one notification at a time: each replaces the one before. */
    private static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one: if notifications stacked, the size would be 2 after the second delivery and
        // this check would fail.
        assertEquals(1, shown.size());
        return shown.get(0);
    }
}
