/*
 * Runs the app interactively from a terminal. main starts the single run method through JUnitCore,
 * so Robolectric's runner, the class's shadows and its screen qualifiers apply. run starts the
 * server, creates the manifest's providers, launches the launcher activity and then loops over
 * lines of standard input, handing each to command. The app's activities live on a stack of
 * ActivityControllers, which followActivities updates during every settle: it starts the app's own
 * activities, reports other apps' intents and permission requests, and pops finished ones. show
 * prints the notifications, the name of the top activity and Screen.text().
 */
package com.renralix.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.renralix.stubs.bluetooth.StandInBleDevice;
import com.renralix.stubs.firebase.StandInFirebaseMessaging;
import com.renralix.stubs.maps.StandInMapView;
import com.renralix.stubs.signin.StandInFacebookLogin;
import com.renralix.stubs.signin.StandInGoogleSignIn;
import com.renralix.stubs.server.StubServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's stand-in for the phone's screen (not a test; `mvn test` doesn't pick it up).
 * It starts the backend stand-in (stubs/server) on the port the app's settings name, launches the
 * manifest's launcher activity under Robolectric as Android would, and then, after each step,
 * prints what the screen shows and reads a command from standard input. Run it with tools/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInFirebaseMessaging.class, StandInMapView.class, StandInGoogleSignIn.class, StandInFacebookLogin.class, StandInBleDevice.class}, qualifiers = "w411dp-h891dp")
public class AppConsole {

    // This text is only what help prints; command's switch decides what each word does, and "exit"
    // ends the session as "quit" does.
    static final String HELP = String.join("\n",
            "tap <text or id>            tap a button, a text, a list row or any view",
            "type <field> <text>         type into a field, found by its id, hint or current text",
            "pick <n or text>            tap the n-th row (from 1) of the list, or the row showing the text",
            "refresh                     swipe down to refresh",
            "photo / gallery             take a picture in the camera app, or choose one in the gallery,",
            "                            when the app asks for one",
            "google <account> / cancel   pick an account in Google's sign-in (stand-in), or close it",
            "facebook <account> / cancel / error <message>",
            "                            log in to Facebook (stand-in), close its login, or have it fail",
            "time <HH:MM>                set the time picker that shows (then tap OK)",
            "scroll [up]                 scroll the list or page down (or up) by most of a screen",
            "back                        the back button",
            "wait <seconds>              let time pass (the app's clock runs with it)",
            "server <command>            a command for the backend stand-in (server help lists them)",
            "notification <n>            tap the n-th notification (from 1)",
            "allow / deny                answer the system's permission question",
            "location on|off             the phone's location switch",
            "bluetooth on|off            the phone's Bluetooth switch",
            "device on|off               plug the Bluetooth device (stand-in) in, or unplug it",
            "new-token                   Firebase (its stand-in) gives the app a new push token",
            "show                        print the screen again",
            "quit                        stop");

    // Holds the activities in start order, with the newest on top; only the top one is resumed,
    // because start pauses and stops the previous top first.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    // Set when the app asks for permissions and cleared once answered, so allow or deny with no
    // question pending is refused.
    private ShadowActivity.PermissionsRequest permissionRequest;
    /** The last intent for another app (the camera app or the gallery may answer it). */
    private Intent outsideRequest;
    /** Whether the sign-in stand-ins' questions were shown. */
    private boolean googleAsked;
    // Tracked like googleAsked, so the Facebook prompt is printed once each time the login opens.
    private boolean facebookAsked;
    // The toast count already seen; when Robolectric's count grows, only the latest toast's text
    // is printed.
    private int toastsShown;
    private StubServer server;

    public static void main(String[] args) {
        // Only the run method is run, and failures print their stack traces; the exit code is 0
        // only if the run succeeded.
        org.junit.runner.Result result = new JUnitCore().run(Request.method(AppConsole.class, "run"));
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Robolectric prints each broadcast that the Bluetooth and location switches send, and a note
        // as the dialogs open: not the screen's.
        System.setErr(eachLine(System.err, text -> text.startsWith("Intent = ") || text.startsWith("Invalid ID 0x00000000.") ? null : text));
        StubServer.Config config = new StubServer.Config();
        // The console.port system property chooses the port, and 8000 is used when it is unset.
        config.port = Integer.getInteger("console.port", 8000);
        // Every line the server prints is indented and tagged so it stands apart from the screen.
        config.out = eachLine(System.out, text -> "    [server] " + text);
        server = StubServer.start(config);
        // Pushes the server sends are handed to StandInFirebaseMessaging.deliver in place of
        // Firebase's delivery.
        server.onPush(StandInFirebaseMessaging::deliver);
        say("backend stand-in on " + server.baseUrl() + " (web socket " + server.webSocketUrl() + ")");

        Context context = RuntimeEnvironment.getApplication();
        // Providers are created before the first activity, as at a real process start.
        installProviders(context);
        // The package manager resolves the manifest's launcher activity; null means the manifest
        // declares none.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");
        say("launching " + launch.getComponent().getClassName());
        start(launch);
        settle(1500);
        show();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print("> ");
        System.out.flush();
        // Reads until standard input ends; blank lines only bring back the prompt.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.equals("quit") || line.equals("exit")) break;
            if (!line.isEmpty()) {
                try {
                    if (command(line)) {
                        settle(1500);
                        show();
                    }
                } catch (RuntimeException e) {
                    say("! " + e);
                }
            }
            // The stack empties once followActivities pops the last finished activity, and that
            // ends the session.
            if (stack.isEmpty()) {
                say("the app has closed");
                break;
            }
            System.out.print("> ");
            System.out.flush();
        }
        server.stop();
    }

    /** Runs one command; true when the screen is to be printed after it. */
    private boolean command(String line) {
        // Splits at the first run of whitespace only, so "type et_name New name" gives the command
        // "type" and rest "et_name New name".
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "help":
                say(HELP);
                return false;
            case "show":
                return true;
            case "tap":
                Screen.tap(rest);
                return true;
            case "type":
                Screen.type(rest);
                return true;
            case "pick":
                Screen.pick(rest);
                return true;
            case "photo":
            case "gallery":
                // outsideRequest is set when followActivities sees an intent for another app, and
                // it is cleared below once answered.
                if (outsideRequest == null) throw new IllegalStateException("the app asks for no picture");
                try {
                    Screen.answerPicture(top(), outsideRequest);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                outsideRequest = null;
                return true;
            case "google":
                if (rest.equals("cancel")) StandInGoogleSignIn.cancel(top());
                else StandInGoogleSignIn.signIn(top(), rest);
                return true;
            case "facebook":
                if (rest.equals("cancel")) StandInFacebookLogin.cancel();
                else if (rest.startsWith("error")) StandInFacebookLogin.fail(rest.substring(5).trim());
                else StandInFacebookLogin.signIn(rest);
                return true;
            case "time":
                // The top activity is cast to FragmentActivity for the time picker, and a plain
                // Activity on top would throw here.
                Screen.setTime((androidx.fragment.app.FragmentActivity) top(), rest);
                return true;
            case "scroll":
                Screen.scroll(rest.equals("up"));
                return true;
            case "refresh":
                Screen.refresh();
                return true;
            case "back":
                back();
                return true;
            case "wait":
                // Seconds may be fractional: "wait 0.5" settles 500 ms, and "wait" alone settles 1
                // s.
                settle((long) (Double.parseDouble(rest.isEmpty() ? "1" : rest) * 1000));
                return true;
            case "notification":
                // With no number given, the first notification is tapped.
                tapNotification(Integer.parseInt(rest.isEmpty() ? "1" : rest));
                return true;
            case "allow":
            case "deny":
                // Both words share one case, and words[0] tells them apart.
                answerPermissions(words[0].equals("allow"));
                return true;
            case "location":
                // Any word but "on", or none at all, turns the switch off.
                Screen.setLocation(rest.equals("on"));
                return true;
            case "bluetooth":
                Screen.setBluetooth(rest.equals("on"));
                return true;
            case "device":
                // Only "off" unplugs the device; any other word, or none, plugs it in.
                if (rest.equals("off")) StandInBleDevice.switchOff();
                else StandInBleDevice.switchOn();
                return true;
            case "new-token":
                say("new push token " + StandInFirebaseMessaging.newToken());
                return true;
            case "server":
                String answer = server.command(rest);
                // The server's answer is printed with every line prefixed, and an empty answer
                // prints nothing.
                if (!answer.isEmpty()) say(prefixLines(answer, "    [server] "));
                return true;
            default:
                // Returning false skips settling and reprinting for an unknown word.
                say("unknown command; try help");
                return false;
        }
    }

    // ------------------------------------------------------------------ activities

    /**
     * Creates the manifest's content providers, as Android does when the app's process starts
     * (Robolectric leaves that to the test): the Facebook SDK and androidx.startup start from them.
     */
    @SuppressWarnings("unchecked")
    public static void installProviders(Context context) throws Exception {
        // GET_PROVIDERS fills info.providers, which is null when the manifest declares no
        // providers.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        if (info.providers == null) return;
        for (ProviderInfo provider : info.providers) {
            // Each provider's class is loaded by name and created with its ProviderInfo, which
            // runs its onCreate.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    // Loads the activity class named by the intent's component; FLAG_ACTIVITY_CLEAR_TASK destroys
    // every activity on the stack first, otherwise the current top is paused and stopped before
    // the new activity is set up on top.
    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Lets the app run for about the given time, its clock moving with the real one. */
    private void settle(long millis) {
        // Alternates 50 ms of main looper time with 50 ms of real sleep, so the app's posted work
        // and its clock advance together with real time; a 1500 ms settle runs about 30 rounds.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followActivities();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt restores the thread's flag and ends settling early, skipping the
                // final idle.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // A last idle runs the tasks already due without moving the clock, then activities are
        // followed once more.
        shadowOf(Looper.getMainLooper()).idle();
        followActivities();
    }

    /** Starts the app's activities that were asked for, shows others' intents, drops finished ones. */
    private void followActivities() {
        // Drains every activity start recorded since the last call, because getNextStartedActivity
        // removes each intent as it returns it.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            ComponentName component = next.getComponent();
            // Intents aimed at this package start a new activity on the stack, and an unknown
            // class is reported instead of thrown.
            if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                try {
                    start(next);
                } catch (ClassNotFoundException e) {
                    say("! no activity " + component.getClassName());
                }
            } else if (next.getAction() != null && next.getAction().startsWith("com.renralix.stubs.")) {
                // A stand-in's own screen (Google's account picker): it says what it asks below.
            } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                permissionRequest = shadowOf(top()).getLastRequestedPermission();
                say("[the system asks] allow " + String.join(", ", permissionRequest.requestedPermissions)
                        + "? (answer: allow or deny)");
            } else {
                // For a chooser the wrapped intent is printed, but the chooser itself is kept as
                // outsideRequest for the photo and gallery answers.
                Intent shown = Intent.ACTION_CHOOSER.equals(next.getAction()) && next.getParcelableExtra(Intent.EXTRA_INTENT) != null
                        ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                outsideRequest = next;
                say("[another app opens] " + shown.getAction() + (shown.getData() != null ? " " + shown.getData() : ""));
            }
        }
        // Prints what the Bluetooth device class logged since it was last asked.
        for (String said : StandInBleDevice.takeLog()) say("[device] " + said);
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = org.robolectric.shadows.ShadowToast.shownToastCount();
            say("[toast] " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // The assignment makes the flag follow isAsking either way, and the prompt prints only
        // when the flag turns true.
        if (StandInGoogleSignIn.isAsking() != googleAsked && (googleAsked = StandInGoogleSignIn.isAsking())) {
            say("[Google sign-in asks for an account] (answer: google <account>, or google cancel)");
        }
        if (StandInFacebookLogin.isAsking() != facebookAsked && (facebookAsked = StandInFacebookLogin.isAsking())) {
            say("[Facebook login opens] (answer: facebook <account>, facebook cancel or facebook error <message>)");
        }
        // Finished activities are destroyed from the top down; the one revealed is restarted and
        // resumed, and the loop checks again in case it has finished too.
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().start().resume();
        }
    }

    // ------------------------------------------------------------------ the screen

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** Taps a notification: its intent is sent, and an auto-cancel notification goes away. */
    private void tapNotification(int n) {
        List<Notification> shown = notifications();
        // n counts from 1, and a number out of range reports how many notifications show.
        if (n < 1 || n > shown.size()) throw new IllegalArgumentException(shown.size() + " notification(s) show");
        Notification notification = shown.get(n - 1);
        try {
            // Sending the content intent records any activity start it causes, and the next
            // settle's followActivities picks that start up.
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }
    }

    private void show() {
        StringBuilder out = new StringBuilder();
        List<Notification> shown = notifications();
        for (int i = 0; i < shown.size(); i++) {
            Notification notification = shown.get(i);
            out.append("[notification ").append(i + 1).append("] ")
                    .append(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
                    .append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        // A separator line names the top activity's class before the screen's text.
        out.append("---------------------------------------- ").append(top().getClass().getSimpleName()).append('\n');
        out.append(Screen.text());
        System.out.print(out);
    }

    /** Answers the system's permission question the app asked last. */
    private void answerPermissions(boolean allow) {
        if (permissionRequest == null) throw new IllegalStateException("the system asks nothing");
        // The answer goes to the top activity, and the pending request is cleared so the same
        // question cannot be answered twice.
        Screen.answerPermissions(top(), allow);
        permissionRequest = null;
    }

    /** Back closes the dialog on top, if any, else goes to the activity. */
    private void back() {
        // Only the most recently created dialog is checked, and it receives the back press only
        // while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (top() instanceof ComponentActivity) {
            ((ComponentActivity) top()).getOnBackPressedDispatcher().onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    // ------------------------------------------------------------------ output

    private static void say(String text) {
        System.out.println(text);
    }

    private static String prefixLines(String text, String prefix) {
        // Prefixes the first line and each line after a newline, so with prefix "P " the text
        // "a\nb" becomes "P a\nP b".
        return prefix + text.replace("\n", "\n" + prefix);
    }

    /** A stream that prints each line it is given as the function turns it (a null drops the line). */
    private static PrintStream eachLine(PrintStream target, java.util.function.UnaryOperator<String> turn) {
        // Collects bytes until a newline, then decodes the whole line as UTF-8, so a multi-byte
        // character written one byte at a time is still decoded intact; the true argument turns on
        // autoflush.
        return new PrintStream(new OutputStream() {
            private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();

            @Override
            public synchronized void write(int b) {
                if (b != '\n') {
                    line.write(b);
                    return;
                }
                String shown = turn.apply(line.toString(StandardCharsets.UTF_8));
                if (shown != null) target.println(shown);
                // The buffer is cleared after every line, dropped or printed, so each line starts
                // empty.
                line.reset();
            }
        }, true);
    }
}
