// Stand-in for the app's Bluetooth LE device (a smart plug with Wi-Fi and a SIM), which is not rebuilt:
// a Robolectric shadow of BluetoothGatt (on Robolectric's own Bluetooth shadows) that plays one device
// over the app's provisioning service. Switched on, it advertises the service to Robolectric's LE
// scanner, accepts a connection, tells its id, lists the Wi-Fi networks it sees line by line, checks a
// network's password, takes the cloud login and network settings, and after "reboot" drops the
// connection and, when the network it was given works, comes online at the cloud it was given (the
// backend stand-in's device/online/). The system's answers arrive later on the main thread, as
// Android's do. Register it with @Config(shadows = StandInBleDevice.class).
package com.renralix.stubs.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

@Implements(BluetoothGatt.class)
public class StandInBleDevice extends ShadowBluetoothGatt {
    /** The provisioning service and its characteristics, as the app's ServiceIds names them. */
    static final UUID SERVICE = UUID.fromString("96b32a9b-224e-4dac-8d90-03993b607fc9");
    static final UUID DEVICE_ID = UUID.fromString("5136d755-9f26-41b2-aa83-584a67ade6de");
    static final UUID STATUS = UUID.fromString("30feafb6-ea80-41a1-9225-212f5f91e2bf");
    static final UUID SETTINGS = UUID.fromString("cfd2375d-76d3-441b-b3c7-c3de709034d0");
    static final UUID WIFI = UUID.fromString("f82d792a-6e68-4c05-ba59-70aab5d6d5af");
    static final UUID NOTIFY_SWITCH = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final String ADDRESS = "24:0A:C4:5E:1F:3C";
    public static final String NAME = "Plug 1F3C";

    /** A Wi-Fi network the device sees (or, hidden, only reaches by name); security 0 is open. */
    public static final class Network {
        public final String ssid;
        public final String password;
        final int rssi;
        final int security;
        final boolean hidden;

        Network(String ssid, String password, int rssi, int security, boolean hidden) {
            this.ssid = ssid;
            this.password = password;
            this.rssi = rssi;
            this.security = security;
            this.hidden = hidden;
        }
    }

    public static final List<Network> NETWORKS = List.of(
            new Network("Home", "sunflower42", -52, 3, false),
            new Network("Cafe Guest", "", -70, 0, false),
            new Network("Attic", "attic-pass", -81, 3, true));

    private static boolean on;
    /** Whether it advertises, and so takes a connection: while it waits for a phone to set it up. */
    private static boolean advertising;
    private static boolean listening;
    private static UUID id = UUID.randomUUID();
    private static BluetoothGatt connected;
    private static final Map<String, String> settings = new HashMap<>();
    /** What the device says happened, for the console. */
    private static final List<String> log = new ArrayList<>();

    @RealObject
    private BluetoothGatt gatt;

    // ------------------------------------------------------------------ the person's hand on it

    /**
     * Plugs the device in, or presses its set-up button: it advertises until a phone connects, and
     * again after a phone lets it go or when it can't get online.
     */
    public static synchronized void switchOn() {
        on = true;
        BluetoothDevice device = adapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(StandInBleDevice::accept);
        if (!listening) {
            // The phone hears it only while its own Bluetooth is on.
            RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON) advertise(advertising);
                }
            }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            listening = true;
        }
        advertise(connected == null);
    }

    /** Unplugs it: the connection, if any, is lost and it no longer advertises. */
    public static synchronized void switchOff() {
        on = false;
        advertise(false);
        drop(8);
    }

    /** The device's id, which it tells over Bluetooth. */
    public static UUID id() {
        return id;
    }

    /** Takes what the device said since the last call. */
    public static synchronized List<String> takeLog() {
        List<String> out = new ArrayList<>(log);
        log.clear();
        return out;
    }

    @Resetter
    public static synchronized void reset() {
        on = false;
        advertising = false;
        listening = false;
        id = UUID.randomUUID();
        connected = null;
        settings.clear();
        log.clear();
    }

    // ------------------------------------------------------------------ advertising

    private static BluetoothAdapter adapter() {
        Context context = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private static void advertise(boolean advertising) {
        StandInBleDevice.advertising = advertising;
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        if (scanner == null) return;
        Collection<ScanResult> results = ReflectionHelpers.getField(shadowOf(scanner), "scanResults");
        results.removeIf(result -> result.getDevice().getAddress().equals(ADDRESS));
        if (!advertising) return;
        ScanResult result = new ScanResult(adapter().getRemoteDevice(ADDRESS), 0x1, 1, 0, 0xff, 127, -58, 0,
                advertisement(), SystemClock.elapsedRealtimeNanos());
        shadowOf(scanner).addScanResult(result);
        // A scan that is running hears it at once; one that starts later gets it from the scanner.
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The advertising data: flags, the provisioning service's UUID and the device's name. */
    private static ScanRecord advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        out.write(17);
        out.write(0x07);
        out.write(uuid.array(), 0, 16);
        byte[] name = NAME.getBytes(StandardCharsets.UTF_8);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        return ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, out.toByteArray()));
    }

    // ------------------------------------------------------------------ the connection

    /** A phone opens a connection to the device. */
    private static synchronized void accept(BluetoothGatt gatt) {
        if (!on || !advertising) return; // nothing answers; the phone gives up after its timeout
        connected = gatt;
        advertise(false);
        StandInBleDevice shadow = (StandInBleDevice) shadowOf(gatt);
        shadow.addDiscoverableService(service());
        later(100, () -> shadow.notifyConnection(ADDRESS));
    }

    /** Ends the connection from the device's side with this status. */
    private static synchronized void drop(int status) {
        BluetoothGatt gatt = connected;
        connected = null;
        if (gatt != null) ((StandInBleDevice) shadowOf(gatt)).tellDisconnected(0, status);
    }

    /** The phone hears after the given time that the link is gone, for this reason. */
    private void tellDisconnected(long millis, int status) {
        later(millis, () -> {
            if (getGattCallback() != null && isConnected()) {
                getGattCallback().onConnectionStateChange(gatt, status, BluetoothProfile.STATE_DISCONNECTED);
            }
            notifyDisconnection(ADDRESS);
        });
    }

    private static BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(DEVICE_ID, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ));
        for (UUID uuid : new UUID[]{STATUS, SETTINGS, WIFI}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(NOTIFY_SWITCH,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    private static void later(long millis, Runnable action) {
        new Handler(Looper.getMainLooper()).postDelayed(action, millis);
    }

    private boolean mine() {
        return gatt == connected;
    }

    @Implementation
    protected boolean connect() {
        accept(gatt);
        return true;
    }

    @Implementation
    protected void disconnect() {
        if (!mine()) return;
        connected = null;
        advertise(on);
        tellDisconnected(50, BluetoothGatt.GATT_SUCCESS);
    }

    @Implementation
    protected boolean discoverServices() {
        if (!mine()) return false;
        later(200, () -> super.discoverServices());
        return true;
    }

    @Implementation
    protected boolean requestMtu(int mtu) {
        if (!mine()) return false;
        later(50, () -> getGattCallback().onMtuChanged(gatt, Math.min(mtu, 247), BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    @Implementation
    protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        return mine();
    }

    @Implementation
    protected int writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
        if (!mine()) return 6; // BluetoothStatusCodes.ERROR_DEVICE_NOT_CONNECTED
        descriptor.setValue(value);
        later(30, () -> getGattCallback().onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS));
        return 0;
    }

    @Implementation
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (!mine()) return false;
        byte[] value = characteristic.getUuid().equals(DEVICE_ID) ? id.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
        later(30, () -> getGattCallback().onCharacteristicRead(gatt, characteristic, value, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    @Implementation
    protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
        if (!mine()) return 6;
        characteristic.setValue(value);
        String text = new String(value, StandardCharsets.UTF_8);
        later(30, () -> {
            getGattCallback().onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
            if (characteristic.getUuid().equals(WIFI)) wifiCommand(characteristic, text);
            else if (characteristic.getUuid().equals(SETTINGS)) setting(characteristic, text);
        });
        return 0;
    }

    /** Sends a notification on the characteristic after the given time. */
    private void answer(BluetoothGattCharacteristic characteristic, long millis, String text) {
        later(millis, () -> {
            if (mine()) getGattCallback().onCharacteristicChanged(gatt, characteristic, text.getBytes(StandardCharsets.UTF_8));
        });
    }

    // ------------------------------------------------------------------ the device's commands

    /** "scan" lists the networks it sees, one a line, then "0"; "ssid","password" tries a network. */
    private void wifiCommand(BluetoothGattCharacteristic characteristic, String command) {
        if (command.equals("scan")) {
            long at = 1500;
            int n = 1;
            for (Network network : NETWORKS) {
                if (network.hidden) continue;
                answer(characteristic, at, n++ + ",\"" + network.ssid + "\"," + network.rssi + "," + network.security + "\n");
                at += 300;
            }
            answer(characteristic, at, "0\n");
            return;
        }
        String[] login = command.split("\",\"", 2);
        if (login.length != 2) return;
        boolean works = works(login[0].replace("\"", ""), login[1].replace("\"", ""));
        say("Wi-Fi check for \"" + login[0].replace("\"", "") + "\": " + (works ? "ok" : "wrong network or password"));
        answer(characteristic, 1000, works ? "ok\n" : "fail\n");
    }

    private static boolean works(String ssid, String password) {
        for (Network network : NETWORKS) {
            if (network.ssid.equals(ssid)) return network.password.equals(password);
        }
        return false;
    }

    /** user:, token:, cloud:, port:, ssid:, pass:, apn:, apass: store a setting; reboot applies them. */
    private void setting(BluetoothGattCharacteristic characteristic, String command) {
        if (command.equals("reboot")) {
            answer(characteristic, 20, "ok\n");
            say("rebooting");
            later(300, () -> drop(19)); // GATT_CONN_TERMINATE_PEER_USER
            Map<String, String> given = new HashMap<>(settings);
            // Its boot takes a few seconds; unplugged meanwhile, it doesn't come back.
            later(4000, () -> {
                if (!on) return;
                Thread boot = new Thread(() -> goOnline(given), "stand-in device");
                boot.setDaemon(true);
                boot.start();
            });
            return;
        }
        int colon = command.indexOf(':');
        if (colon < 0) {
            answer(characteristic, 20, "error\n");
            return;
        }
        settings.put(command.substring(0, colon), command.substring(colon + 1).replace("\"", ""));
        if (command.startsWith("user:")) say("takes the cloud login " + settings.get("user"));
        answer(characteristic, 20, "ok\n");
    }

    /** After its reboot the device joins the network it was given and reports to its cloud. */
    private static void goOnline(Map<String, String> given) {
        String ssid = given.getOrDefault("ssid", "");
        String apn = given.getOrDefault("apn", "");
        boolean network = !ssid.isEmpty() ? works(ssid, given.getOrDefault("pass", "")) : !apn.isEmpty();
        if (!network) {
            say("no network after reboot (Wi-Fi \"" + ssid + "\", APN \"" + apn + "\"); advertising again");
            synchronized (StandInBleDevice.class) {
                if (on) new Handler(Looper.getMainLooper()).post(() -> advertise(true));
            }
            return;
        }
        try {
            URL url = new URL("http://" + given.get("cloud") + ":" + given.get("port") + "/device/online/");
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            String body = "{\"user\": \"" + given.get("user") + "\", \"token\": \"" + given.get("token") + "\", \"name\": \"" + NAME + "\"}";
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = http.getResponseCode();
            say("online over " + (!ssid.isEmpty() ? "Wi-Fi \"" + ssid + "\"" : "APN \"" + apn + "\"") + ": the cloud answers " + status);
            http.disconnect();
        } catch (Exception e) {
            say("can't reach the cloud: " + e);
        }
    }

    private static synchronized void say(String text) {
        log.add(text);
    }
}
