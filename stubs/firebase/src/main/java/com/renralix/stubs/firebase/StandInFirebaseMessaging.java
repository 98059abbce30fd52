// Stand-in for Firebase Cloud Messaging's servers and Google Play services, which can't be had here:
// a Robolectric shadow of firebase-messaging's FirebaseMessaging (the served library the app compiles
// and runs against). It issues this install a push token when the app asks for one, issues a new one
// on request (handing it to the app's messaging service, as Firebase does), and hands a message to
// the app's messaging service as Firebase would deliver it. Register it with
// @Config(shadows = StandInFirebaseMessaging.class).
package com.renralix.stubs.firebase;

import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseMessaging.class)
public class StandInFirebaseMessaging {
    private static FirebaseMessaging instance;
    private static String token;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = Shadow.newInstanceOf(FirebaseMessaging.class);
        return instance;
    }

    /** The install's token; the first ask issues one. */
    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(token());
    }

    public static synchronized String token() {
        if (token == null) token = newTokenValue();
        return token;
    }

    /** Issues a new token and hands it to the app's messaging service, as Firebase does. */
    public static String newToken() {
        String next;
        synchronized (StandInFirebaseMessaging.class) {
            next = token = newTokenValue();
        }
        // The service stays up while the app's upload of the token runs, as the system keeps it.
        service().onNewToken(next);
        return next;
    }

    /**
     * Hands a message for the given token to the app's messaging service, as Firebase would: data
     * and a notification part (title, body). A token that isn't this install's gets nothing; false then.
     */
    public static boolean deliver(String to, Map<String, String> data, String title, String body) {
        if (!to.equals(token)) return false;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
        bundle.putString("gcm.n.e", "1");
        if (title != null) bundle.putString("gcm.n.title", title);
        if (body != null) bundle.putString("gcm.n.body", body);
        bundle.putString("google.message_id", UUID.randomUUID().toString());
        FirebaseMessagingService service = service();
        try {
            service.onMessageReceived(new RemoteMessage(bundle));
        } finally {
            service.onDestroy();
        }
        return true;
    }

    @Resetter
    public static synchronized void reset() {
        instance = null;
        token = null;
    }

    private static String newTokenValue() {
        return "standin-" + UUID.randomUUID();
    }

    /** The app's service for com.google.firebase.MESSAGING_EVENT, created as the system would. */
    @SuppressWarnings("unchecked")
    private static FirebaseMessagingService service() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        if (services.isEmpty()) throw new IllegalStateException("the manifest names no messaging service");
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(services.get(0).serviceInfo.name);
            return (FirebaseMessagingService) Robolectric.setupService(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
