package com.renralix.console;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the app's windows show and the person's actions on them, for the start command's console and
 * the screen tests: the visible views as lines of text, and taps, typing, picks and refreshes found
 * by id, text or hint.
 */
public final class Screen {
    private Screen() {
    }

    /**
     * Answers the system's permission question that the activity asked last, as the system does,
     * so that it may ask again afterwards; null when it asked nothing, else what it asked for.
     */
    public static String[] answerPermissions(android.app.Activity activity, boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return null;
        String[] permissions = request.requestedPermissions;
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            if (allow) {
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(permissions[i]);
            } else {
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(permissions[i]);
            }
            results[i] = allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED;
        }
        android.content.Intent answer = new android.content.Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        try {
            java.lang.reflect.Method dispatch = android.app.Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, android.content.Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, answer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return permissions;
    }

    /**
     * The phone's location switch, as the person sets it in the system's settings, which tell the
     * apps that listen which provider changed and whether it is on (Robolectric's own broadcast
     * leaves that out).
     */
    public static void setLocation(boolean on) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(on);
        context.sendBroadcast(new android.content.Intent(android.location.LocationManager.PROVIDERS_CHANGED_ACTION)
                .putExtra(android.location.LocationManager.EXTRA_PROVIDER_NAME, android.location.LocationManager.GPS_PROVIDER)
                .putExtra(android.location.LocationManager.EXTRA_PROVIDER_ENABLED, on));
    }

    /** The phone's Bluetooth switch, which the system announces as the adapter's new state. */
    public static void setBluetooth(boolean on) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(((android.bluetooth.BluetoothManager) context.getSystemService(android.content.Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(on);
        context.sendBroadcast(new android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, on ? android.bluetooth.BluetoothAdapter.STATE_ON : android.bluetooth.BluetoothAdapter.STATE_OFF));
    }

    /**
     * Lets the app run for about the given time, its clock moving with the real one, so that its
     * requests to the backend stand-in come back and what they post to the main thread runs.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A person's action on the screen, then the time for the app to answer it. */
    public static void act(Runnable action) {
        action.run();
        settle(1500);
    }

    /** The last intent that the app started, permission requests aside; null when none. */
    public static android.content.Intent lastStartedIntent() {
        android.content.Intent last = null;
        for (android.content.Intent next; (next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) last = next;
        }
        return last;
    }

    /** The screen as text, top to bottom; windows over others (dialogs) follow. */
    public static String text() {
        StringBuilder out = new StringBuilder();
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) out.append("  ---- over it:\n");
            describe(windows.get(i), out, 1);
        }
        return out.toString();
    }

    /** The windows on the screen, bottom first: the activity, then dialogs and sheets over it. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = new ArrayList<>();
            for (View view : (List<View>) views.get(instance)) {
                if (view.isShown()) all.add(view);
            }
            return all;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void describe(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        String line = line(view);
        if (line != null) {
            out.append("  ".repeat(depth)).append(line).append('\n');
        }
        if (view instanceof ViewGroup && !(view instanceof com.renralix.presentation.view.DevicePowerSwitch)) {
            for (View child : shownChildren((ViewGroup) view)) {
                describe(child, out, line != null ? depth + 1 : depth);
            }
        }
    }

    /** The children that show: screens added over others in one container cover them. */
    static List<View> shownChildren(ViewGroup group) {
        View topScreen = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && isScreen(child)) topScreen = child;
        }
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (topScreen == null || child == topScreen || !isScreen(child)) shown.add(child);
        }
        return shown;
    }

    static boolean isScreen(View view) {
        return view.getTag(androidx.fragment.R.id.fragment_container_view_tag) != null;
    }

    /** One view as a line of the screen, or null for views that only hold others. */
    static String line(View view) {
        // The app's two switches show their state by colour and the thumb's place: said in words.
        if (view instanceof com.renralix.presentation.view.DevicePowerSwitch) {
            device.Outcome<Boolean> power = ((com.renralix.presentation.view.DevicePowerSwitch) view).getState();
            return "[power switch" + (id(view).isEmpty() ? "" : " #" + id(view)) + "] " + (power.getValue() ? "on" : "off")
                    + (power instanceof device.Outcome.Pending ? " (waiting for the device)" : "");
        }
        if (view instanceof com.renralix.presentation.view.DeviceModeSwitch) {
            device.Outcome<?> mode = ((com.renralix.presentation.view.DeviceModeSwitch) view).getCurrentMode();
            return "[mode switch" + (id(view).isEmpty() ? "" : " #" + id(view)) + "] " + mode.getValue()
                    + (mode instanceof device.Outcome.Pending ? " (waiting for the device)" : "") + "; tap Eco, Low or High";
        }
        if (view instanceof com.renralix.presentation.view.BLEScanView) {
            // The search picture draws a dot for each device found so far: said by name.
            List<com.renralix.presentation.view.BLEScanView.BLEDevice> found = org.robolectric.util.ReflectionHelpers.getField(view, "devices");
            StringBuilder names = new StringBuilder();
            for (com.renralix.presentation.view.BLEScanView.BLEDevice device : found) names.append(names.length() > 0 ? ", " : "").append(device.getName());
            return "[search picture] " + (found.isEmpty() ? "nothing found yet" : names);
        }
        String id = id(view);
        String tag = id.isEmpty() ? "" : " #" + id;
        String state = view.isEnabled() ? "" : " (disabled)";
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            TextInputLayout layout = layoutOf(field);
            CharSequence hint = layout != null && layout.getHint() != null ? layout.getHint() : field.getHint();
            CharSequence error = layout != null ? layout.getError() : field.getError();
            return "[field" + tag + "] " + (hint != null ? hint + ": " : "") + "\"" + field.getText() + "\"" + state
                    + (error != null ? "  <- " + error : "");
        }
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            return "[" + (button.isChecked() ? "x" : " ") + "]" + tag + " " + button.getText() + state;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A field's own error, helper and hint texts show with the field.
            if (layoutOf(view) != null) return null;
            if (text.getText().length() == 0 && !view.isClickable()) return null;
            String error = text.getError() != null ? "  <- " + text.getError() : "";
            return (view.isClickable() || tappedThroughParent(view) ? "[button" + tag + "] " : "") + text.getText() + state + error;
        }
        if (view instanceof ProgressBar) {
            return "(loading" + tag + ")";
        }
        // A picture the app loads from a link (the avatar) says its link, and whether it shows yet.
        Object link = view.getTag(com.renralix.R.id.tag_image_url);
        if (view instanceof ImageView && link != null) {
            boolean loaded = ((ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
            return "[picture" + tag + "] " + link + (loaded ? "" : " (loading)");
        }
        if (view instanceof ImageView && view.isClickable()) {
            CharSequence description = view.getContentDescription();
            return "[image button" + tag + "]" + (description != null ? " " + description : "") + state;
        }
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            return "(refreshing" + tag + ")";
        }
        if (view instanceof RecyclerView) {
            return "[list" + tag + "]";
        }
        if (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 && hasText(view))) {
            return "[tap" + tag + "]" + state;
        }
        return null;
    }

    /** A text inside a small clickable row or item (up to two levels up) that takes its taps. */
    static boolean tappedThroughParent(View view) {
        Object parent = view.getParent();
        for (int level = 0; level < 2 && parent instanceof ViewGroup && !isScreen((View) parent); level++, parent = ((ViewGroup) parent).getParent()) {
            if (((ViewGroup) parent).isClickable()) return true;
        }
        return false;
    }

    static boolean hasText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    static TextInputLayout layoutOf(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof TextInputLayout) return (TextInputLayout) parent;
        }
        return null;
    }

    /** Ids match whatever their case and underscores: btn_resend_code is btnResendCode. */
    static boolean sameId(String id, String target) {
        return !id.isEmpty() && id.replace("_", "").equalsIgnoreCase(target.replace("_", ""));
    }

    static String id(View view) {
        if (view.getId() == View.NO_ID || view.getId() < 0x01000000) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ finding and acting

    interface Match {
        boolean test(View view);
    }

    /** The first shown view that matches, topmost window first. */
    static View find(Match match) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), match);
            if (found != null) return found;
        }
        return null;
    }

    static View find(View view, Match match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (View child : shownChildren((ViewGroup) view)) {
                View found = find(child, match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** By id, then by exact text, hint or description, then by text that contains the words. */
    public static View findTarget(String target) {
        String wanted = target.toLowerCase(Locale.ROOT);
        View found = find(v -> sameId(id(v), target));
        if (found == null) found = find(v -> label(v).equals(wanted));
        if (found == null) found = find(v -> !label(v).isEmpty() && label(v).contains(wanted));
        if (found == null) throw new IllegalArgumentException("nothing on the screen shows \"" + target + "\"");
        return found;
    }

    public static String label(View view) {
        CharSequence text = null;
        if (view instanceof EditText) {
            TextInputLayout layout = layoutOf(view);
            text = layout != null && layout.getHint() != null ? layout.getHint() : ((EditText) view).getHint();
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText();
        }
        if (text == null || text.length() == 0) text = view.getContentDescription();
        return text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
    }

    static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                if (!v.isEnabled()) throw new IllegalStateException("\"" + label(view) + "\" is disabled");
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException("\"" + label(view) + "\" does not take taps");
    }

    public static void tap(String target) {
        click(findTarget(target));
    }

    public static void type(String rest) {
        String target;
        String text;
        if (rest.startsWith("\"")) {
            int close = rest.indexOf('"', 1);
            target = rest.substring(1, close);
            text = rest.substring(close + 1).trim();
        } else {
            String[] parts = rest.split("\\s+", 2);
            target = parts[0];
            text = parts.length > 1 ? parts[1] : "";
        }
        String wanted = target.toLowerCase(Locale.ROOT);
        View field = find(v -> v instanceof EditText && sameId(id(v), target));
        if (field == null) field = find(v -> v instanceof EditText && (label(v).equals(wanted)
                || ((EditText) v).getText().toString().equalsIgnoreCase(target)));
        if (field == null) field = find(v -> v instanceof EditText && label(v).contains(wanted));
        if (field == null) throw new IllegalArgumentException("no field \"" + target + "\" on the screen");
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    public static void pick(String what) {
        RecyclerView list = (RecyclerView) find(v -> v instanceof RecyclerView);
        if (list == null) throw new IllegalStateException("no list on the screen");
        if (what.matches("\\d+")) {
            int n = Integer.parseInt(what);
            if (n < 1 || n > list.getChildCount()) throw new IllegalArgumentException("the list shows " + list.getChildCount() + " rows");
            View row = list.getChildAt(n - 1);
            View clickable = row.isClickable() ? row : find(row, View::isClickable);
            click(clickable != null ? clickable : row);
        } else {
            String wanted = what.toLowerCase(Locale.ROOT);
            View shown = find(list, v -> label(v).contains(wanted));
            if (shown == null) throw new IllegalArgumentException("no row shows \"" + what + "\"");
            click(shown);
        }
    }

    public static void refresh() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) find(v -> v instanceof SwipeRefreshLayout);
        if (layout == null) throw new IllegalStateException("nothing on the screen refreshes");
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            SwipeRefreshLayout.OnRefreshListener onRefresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
            layout.setRefreshing(true);
            if (onRefresh != null) onRefresh.onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Scrolls the first list or scrolling page on the screen by most of its height. */
    public static void scroll(boolean up) {
        View scrolling = find(v -> v instanceof RecyclerView || v instanceof android.widget.ScrollView
                || v instanceof androidx.core.widget.NestedScrollView);
        if (scrolling == null) throw new IllegalStateException("nothing on the screen scrolls");
        int by = (up ? -1 : 1) * scrolling.getHeight() * 4 / 5;
        scrolling.scrollBy(0, by);
    }

    /** Sets the Material time picker that shows to HH:MM (the person then taps OK). */
    public static void setTime(androidx.fragment.app.FragmentActivity activity, String time) {
        com.google.android.material.timepicker.MaterialTimePicker picker = timePicker(activity.getSupportFragmentManager());
        if (picker == null) throw new IllegalStateException("no time picker shows");
        String[] parts = time.split(":");
        picker.setHour(Integer.parseInt(parts[0].trim()));
        picker.setMinute(Integer.parseInt(parts[1].trim()));
    }

    private static com.google.android.material.timepicker.MaterialTimePicker timePicker(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof com.google.android.material.timepicker.MaterialTimePicker && fragment.isAdded()) {
                return (com.google.android.material.timepicker.MaterialTimePicker) fragment;
            }
            com.google.android.material.timepicker.MaterialTimePicker inner = timePicker(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Answers the app's intent for the camera app or the gallery, as the person taking or choosing a
     * picture there: the stand-in camera writes what it sees into the Uri that the app gave, the
     * gallery hands back a plain picture of its own; the app gets OK.
     */
    public static void answerPicture(android.app.Activity activity, android.content.Intent request) throws java.io.IOException {
        android.content.Intent result = null;
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            com.renralix.stubs.camera.StandInCamera.takePicture(activity,
                    request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.class));
        } else if (android.content.Intent.ACTION_GET_CONTENT.equals(request.getAction())) {
            java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            java.io.File picture = new java.io.File(pictures, "gallery.png");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff2e7d32);
            try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            result = new android.content.Intent().setData(android.net.Uri.fromFile(picture));
        } else {
            throw new IllegalStateException("neither the camera nor the gallery was asked for: " + request.getAction());
        }
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, result);
    }
}
