// Stand-in for the app's backend server, written for trying and testing the app: the REST calls and
// the in-memory state they answer from (users, one-time codes, tokens, devices, cloud logins, push
// registrations). Nothing is canned: every answer comes from what was sent before.
package com.renralix.stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Answers the app's REST calls from in-memory maps and keeps its device connections fed with state
 * changes through the Hub. handle joins the path segments into a route and dispatches in three
 * passes: open routes, avatar files, then routes that need an "Authorization: Token …" session.
 * Each route either returns an Answer or throws Fail, whose status and JSON body make the error
 * answer. Sign-up or sign-in stores a four-digit code per phone, and verify-otp checks it and
 * issues a session. A device gets a cloud login from devices/credentials and comes online with it;
 * later changes from either side go to the owner through hub.publish. All state is guarded by this
 * object's monitor, which handle, the other entry points and the scheduled device reports all
 * take.
 */
final class Backend {
    /** An answer that is not a success: a status and its JSON body. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            // With suppression and a writable stack trace both turned off, no stack trace is
            // captured, which keeps this cheap for ordinary error answers; the message is just the
            // body's string form.
            super(String.valueOf(body), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** A 400 answer in the shape the app reads: {"errors":{field:[message]}}. */
    static Fail invalid(String field, String message) {
        // For example, invalid("email", "Enter a valid email address.") gives 400 with
        // {"errors":{"email":["Enter a valid email address."]}}. Map.of rejects null keys and
        // values, so field and message must be non-null.
        return new Fail(400, Map.of("errors", Map.of(field, List.of(message))));
    }

    /**
     * For example, status(401, "Invalid token.") gives 401 with {"detail":"Invalid token."}.
     */
    static Fail status(int status, String detail) {
        return new Fail(status, Map.of("detail", detail));
    }

    /**
     * Only id is fixed; the rest is filled by register, verifyOtp, updateUser and uploadAvatar. A
     * user made by a social login has no phone until one is verified through change-phone.
     */
    static final class User {
        final int id;
        String phone, email, firstName, lastName, country, avatar;
        /**
         * An unverified user can be overwritten by a new registration for the same phone, or
         * removed when someone else verifies that phone.
         */
        boolean verified;

        User(int id) {
            this.id = id;
        }
    }

    /**
     * token is what the Authorization header carries after "Token "; wsToken is what userOfWsToken
     * resolves for the hub.
     */
    record Session(String token, String wsToken, int userId) {}

    /**
     * changeFor holds the id of the user who asked to move to this phone, or null for a sign-up or
     * sign-in code; expiresAt is in epoch milliseconds.
     */
    record Code(String code, Integer changeFor, long expiresAt) {}

    /**
     * A cloud login for one device id; user is the login name ("dev_" plus 8 hex digits).
     */
    record Login(String user, String token, UUID deviceId, int userId) {}

    static final class Device {
        final UUID id;
        final String createdAt = now();
        /**
         * Null until the device comes online or addDevice sets it. Checks compare with
         * Integer.valueOf(id).equals(owner), so a null owner never matches any user.
         */
        Integer owner;
        /** The device's settings and readings under their wire names. */
        Map<String, Object> state = new LinkedHashMap<>();

        Device(UUID id) {
            this.id = id;
        }
    }

    /**
     * One push registration, filed in fcmDevices under its registration id; fields hold type,
     * name, device_id, active and registration_id under their wire names.
     */
    static final class Fcm {
        final int id;
        final String dateCreated = now();
        int userId;
        /**
         * Replaced as a whole by the copy applyFcm returns, never edited in place before
         * validation.
         */
        Map<String, Object> fields = new LinkedHashMap<>();

        Fcm(int id) {
            this.id = id;
        }
    }

    record Avatar(byte[] bytes, String contentType) {}

    /**
     * A plus sign, a non-zero digit, then 6 to 14 digits: "+4915112345678" is "+4" followed by 12
     * digits and matches; "+0123456789" does not.
     */
    static final Pattern PHONE = Pattern.compile("\\+[1-9][0-9]{6,14}");
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /**
     * 00:00 to 23:59 with optional seconds; "07:30:15" matches and setField keeps only "07:30".
     */
    static final Pattern TIME = Pattern.compile("([01][0-9]|2[0-3]):[0-5][0-9](:[0-5][0-9])?");
    /**
     * Codes stay valid for 600000 ms after they are sent.
     */
    static final long CODE_MILLIS = TimeUnit.MINUTES.toMillis(10);

    /**
     * Moshi's Object adapter reads JSON objects as maps and JSON numbers as Double, which is why
     * integer() accepts whole-valued doubles.
     */
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final SecureRandom random = new SecureRandom();
    /**
     * LinkedHashMaps keep insertion order, so "first match" lookups and listings go in creation
     * order.
     */
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /**
     * One pending code per normalized phone; sending again replaces it, so only the newest code
     * verifies.
     */
    private final Map<String, Code> codes = new LinkedHashMap<>();
    /**
     * Unlike codes, entries here survive verification, so lastCode still gives the code after it
     * was used.
     */
    private final Map<String, String> lastCodes = new LinkedHashMap<>();
    private final Map<String, Integer> codesSent = new LinkedHashMap<>();
    /**
     * Keyed as "backend:token", for example "facebook:abc", to the user id that social token signs
     * in.
     */
    private final Map<String, Integer> socialAccounts = new LinkedHashMap<>();
    private final Map<UUID, Device> devices = new LinkedHashMap<>();
    private final Map<String, Login> logins = new LinkedHashMap<>();
    private final Map<String, Fcm> fcmDevices = new LinkedHashMap<>();
    private final Map<String, Avatar> avatars = new LinkedHashMap<>();
    private final List<Map<String, Object>> countries = new ArrayList<>();
    private final Map<String, Object> support = new LinkedHashMap<>();
    /**
     * A single daemon thread runs the delayed device reports one at a time and does not keep the
     * JVM alive; each task locks this Backend before touching state.
     */
    private final ScheduledExecutorService deviceSim = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-device");
        t.setDaemon(true);
        return t;
    });
    private final Hub hub;
    private final PrintStream out;
    /**
     * Delay in milliseconds between a device PATCH being accepted and the simulated device's
     * "Updated" report.
     */
    private final long settleMillis;
    /**
     * Ids start at 1 and are never reused, even after a delete; convertToken relies on -1 never
     * being an id.
     */
    private int nextUserId = 1;
    private int nextFcmId = 1;
    /** Host and port that cloud logins name; set once the port is known. */
    volatile String cloudHost;
    /**
     * Until these are set, credentials hands out a null cloud host and port "0". volatile makes a
     * value written later from another thread visible to request threads.
     */
    volatile int cloudPort;

    /**
     * Reads countries.csv as name, iso, iso3, iso_numeric, phone, flag per line, and
     * support.properties for the support contact. A missing file throws IOException; a short line
     * or a non-numeric iso_numeric throws while building.
     */
    Backend(Path dataDir, long settleMillis, PrintStream out) throws IOException {
        this.settleMillis = settleMillis;
        this.out = out;
        // The hub resolves web-socket tokens through userOfWsToken, which locks this object like
        // handle does.
        this.hub = new Hub(this::userOfWsToken);
        try (BufferedReader in = Files.newBufferedReader(dataDir.resolve("countries.csv"))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Blank lines and lines starting with # are skipped.
                if (line.isBlank() || line.startsWith("#")) continue;
                // The -1 limit keeps trailing empty fields, so "x,y,z,1,+1," still gives six
                // fields with an empty flag.
                String[] f = line.split(",", -1);
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("name", f[0].trim());
                c.put("iso", f[1].trim());
                c.put("iso3", f[2].trim());
                c.put("iso_numeric", Integer.parseInt(f[3].trim()));
                c.put("phone", f[4].trim());
                c.put("flag", f[5].trim());
                countries.add(c);
            }
        }
        Properties p = new Properties();
        try (BufferedReader in = Files.newBufferedReader(dataDir.resolve("support.properties"))) {
            p.load(in);
        }
        // A key missing from the file is stored as null.
        support.put("email", p.getProperty("email"));
        support.put("phone_number", p.getProperty("phone_number"));
    }

    Hub hub() {
        return hub;
    }

    void stop() {
        // shutdownNow drops any device reports still waiting to run.
        deviceSim.shutdownNow();
        hub.stop();
    }

    // ---------------------------------------------------------------- REST

    /** A served answer: JSON, or raw bytes for avatars. */
    record Answer(int status, Object json, byte[] bytes, String contentType) {
        static Answer of(int status, Object json) {
            return new Answer(status, json, null, null);
        }
    }

    /**
     * Answers one request. path is the decoded path segments; host is the Host header, used for
     * the avatar links it hands out.
     */
    synchronized Answer handle(String method, List<String> path, String authorization, String contentType,
                               byte[] body, String host) {
        String route = String.join("/", path);
        String base = "http://" + host + "/";
        // Open routes: no session is needed, and the body is parsed only after post or get has
        // checked the method.
        switch (route) {
            case "auth/registration":
                return post(method, () -> register(object(body)));
            case "auth/send-otp":
                return post(method, () -> sendOtp(object(body)));
            case "auth/verify-otp":
                return post(method, () -> verifyOtp(object(body), base));
            case "oauth/convert-token":
                return post(method, () -> convertToken(object(body), base));
            case "utils/country":
                return get(method, () -> Answer.of(200, countries));
            case "utils/validate-phone":
                return post(method, () -> Answer.of(200, Map.of("phone_number",
                        phone(object(body).get("phone_number"), "phone_number"))));
            case "supports":
                return get(method, () -> Answer.of(200, support));
            // Authenticated by the device login in the body ("user", "token") rather than by a
            // session; the other keys may carry name, lat and lon.
            case "device/online":
                return post(method, () -> {
                    Map<String, Object> b = object(body);
                    return Answer.of(200, deviceJson(online(text(b.get("user")), text(b.get("token")), b)));
                });
            default:
                break;
        }
        // Only "media/avatars/<name>" with exactly three segments; a method other than GET gets
        // 404 here, not 405.
        if (path.size() == 3 && route.startsWith("media/avatars/")) {
            Avatar a = avatars.get(path.get(2));
            if (a == null || !method.equals("GET")) throw status(404, "Not found.");
            return new Answer(200, null, a.bytes(), a.contentType());
        }
        User user;
        Session session;
        // This switch only authenticates: the session is checked before the method, so a request
        // without a token gets 401 even with a wrong method. session() only returns sessions whose
        // user exists, so user is never null.
        switch (route) {
            case "auth/user", "auth/avatar-upload", "auth/change-phone", "auth/logout", "auth/delete",
                 "devices/device", "devices/credentials", "devices/disconnect", "fcm-devices" -> {
                session = session(authorization);
                user = users.get(session.userId());
            }
            default -> {
                // "fcm-devices/<registration id>" accepts PATCH and PUT alike, both as partial
                // updates.
                if (path.size() == 2 && path.get(0).equals("fcm-devices")) {
                    session = session(authorization);
                    user = users.get(session.userId());
                    if (!method.equals("PATCH") && !method.equals("PUT")) throw notAllowed(method);
                    return Answer.of(200, updateFcm(user, path.get(1), object(body)));
                }
                throw status(404, "Not found.");
            }
        }
        // Dispatch for the authenticated routes; every route reaching here was listed in the
        // previous switch.
        switch (route) {
            case "auth/user":
                if (method.equals("GET")) return Answer.of(200, userJson(user, base));
                // PUT and PATCH both change only the keys present in the body.
                if (method.equals("PUT") || method.equals("PATCH")) {
                    updateUser(user, object(body));
                    return Answer.of(200, userJson(user, base));
                }
                throw notAllowed(method);
            case "auth/avatar-upload":
                return post(method, () -> {
                    uploadAvatar(user, contentType, body);
                    return Answer.of(200, userJson(user, base));
                });
            case "auth/change-phone":
                return post(method, () -> changePhone(user, object(body)));
            case "auth/logout":
                return post(method, () -> {
                    // Ends only this session; the user's other sessions stay valid.
                    sessions.remove(session.token());
                    hub.disconnect(session.wsToken(), null);
                    return Answer.of(200, Map.of("detail", "Logged out."));
                });
            case "auth/delete":
                if (!method.equals("DELETE")) throw notAllowed(method);
                // 204 with no body.
                deleteUser(user);
                return Answer.of(204, null);
            case "devices/device":
                if (method.equals("GET")) {
                    List<Object> list = new ArrayList<>();
                    // Only the caller's devices, in creation order; a device with no owner is
                    // never listed.
                    for (Device d : devices.values()) {
                        if (Integer.valueOf(user.id).equals(d.owner)) list.add(deviceJson(d));
                    }
                    return Answer.of(200, list);
                }
                // Answers with the message id that the delayed "Updated" report will carry as
                // uuid_message.
                if (method.equals("PATCH")) return Answer.of(200, Map.of("uuid_message", patchDevice(user, object(body))));
                throw notAllowed(method);
            case "devices/credentials":
                return post(method, () -> Answer.of(200, credentials(user, object(body))));
            case "devices/disconnect":
                if (!method.equals("DELETE")) throw notAllowed(method);
                // The device must belong to the caller, or the answer is 404.
                Device d = ownDevice(user, object(body).get("id"));
                devices.remove(d.id);
                // Its cloud logins go too, so the device cannot come online again with them.
                logins.values().removeIf(l -> l.deviceId().equals(d.id));
                return Answer.of(204, null);
            // Only the bare "fcm-devices" route is left here.
            default: // fcm-devices
                return post(method, () -> createFcm(user, object(body)));
        }
    }

    /**
     * Lets post and get check the method before running the route, so parsing and validation only
     * happen for the right method.
     */
    private interface Call {
        Answer run();
    }

    private static Answer post(String method, Call call) {
        if (!method.equals("POST")) throw notAllowed(method);
        return call.run();
    }

    private static Answer get(String method, Call call) {
        if (!method.equals("GET")) throw notAllowed(method);
        return call.run();
    }

    private static Fail notAllowed(String method) {
        return status(405, "Method \"" + method + "\" not allowed.");
    }

    /**
     * "Token abc" looks up session "abc": substring(6) drops "Token " and trim drops stray spaces.
     * Other schemes or a missing header give 401.
     */
    private Session session(String authorization) {
        if (authorization == null || !authorization.startsWith("Token ")) {
            throw status(401, "Authentication credentials were not provided.");
        }
        Session s = sessions.get(authorization.substring(6).trim());
        // A session whose user no longer exists counts as invalid.
        if (s == null || !users.containsKey(s.userId())) throw status(401, "Invalid token.");
        return s;
    }

    /**
     * A linear scan of the sessions; an unknown ws token gives null.
     */
    synchronized Integer userOfWsToken(String wsToken) {
        for (Session s : sessions.values()) {
            if (s.wsToken().equals(wsToken)) return s.userId();
        }
        return null;
    }

    // ---------------------------------------------------------------- users and codes

    private Answer register(Map<String, Object> b) {
        // Phone and email are validated before any lookup.
        String phone = phone(b.get("phone_number"), "phone_number");
        String email = email(b.get("email"));
        User existing = userByPhone(phone);
        // Registering a phone that is still unverified reuses that user and overwrites its
        // details.
        if (existing != null && existing.verified) {
            throw invalid("phone_number", "A user with this phone number already exists.");
        }
        User other = userByEmail(email);
        // An email conflicts only with another verified user; an unverified user holding it is
        // left as it is.
        if (other != null && other != existing && other.verified) {
            throw invalid("email", "A user with this email already exists.");
        }
        // The country is checked before the user is stored.
        String country = country(b.get("country"));
        User u = existing != null ? existing : new User(nextUserId++);
        users.put(u.id, u);
        u.phone = phone;
        u.email = email;
        u.firstName = optionalText(b.get("first_name"), "first_name");
        u.lastName = optionalText(b.get("last_name"), "last_name");
        u.country = country;
        // The new or reused user stays unverified until verify-otp checks this code.
        sendCode(phone, null);
        Map<String, Object> echo = new LinkedHashMap<>();
        echo.put("email", u.email);
        echo.put("phone_number", u.phone);
        echo.put("first_name", u.firstName);
        echo.put("last_name", u.lastName);
        echo.put("country", u.country);
        // 201 echoing the stored details; no session is issued until the code is verified.
        return Answer.of(201, echo);
    }

    /**
     * Works for verified and unverified users alike and replaces any pending code for the phone.
     */
    private Answer sendOtp(Map<String, Object> b) {
        String phone = phone(b.get("phone_number"), "phone_number");
        if (userByPhone(phone) == null) {
            throw invalid("phone_number", "No account uses this phone number. Sign up first.");
        }
        sendCode(phone, null);
        return Answer.of(200, Map.of("detail", "Code sent."));
    }

    /**
     * The code goes to the new phone with changeFor set to the caller's id; the phone itself only
     * changes in verifyOtp.
     */
    private Answer changePhone(User user, Map<String, Object> b) {
        // Errors go under "phone_number", the key the app shows to the person.
        String phone = phone(b.get("new_phone_number"), "phone_number");
        User other = userByPhone(phone);
        if (other == user) throw invalid("phone_number", "This is already your phone number.");
        if (other != null && other.verified) {
            throw invalid("phone_number", "A user with this phone number already exists.");
        }
        // The code is sent even if an unverified user holds the phone; verifyOtp later removes
        // that user.
        sendCode(phone, user.id);
        return Answer.of(200, Map.of("detail", "Code sent."));
    }

    private void sendCode(String phone, Integer changeFor) {
        // Always four digits: nextInt(9000) gives 0 to 8999, so codes run from "1000" to "9999".
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, new Code(code, changeFor, System.currentTimeMillis() + CODE_MILLIS));
        lastCodes.put(phone, code);
        codesSent.merge(phone, 1, Integer::sum);
        // The printed line is the way to read the code, besides lastCode.
        out.println("OTP for " + phone + ": " + code);
        out.flush();
    }

    private Answer verifyOtp(Map<String, Object> b, String base) {
        String phone = phone(b.get("phone_number"), "phone_number");
        Object raw = b.get("otp_code");
        if (raw == null) throw invalid("otp_code", "This field is required.");
        // Accepts a number or numeric text: 1234, 1234.0 and "1234" all give 1234; "12a4" gives
        // 400.
        int given = integer(raw, "otp_code");
        Code code = codes.get(phone);
        // An expired code stays stored but no longer verifies; only a new code helps.
        if (code == null || code.expiresAt() < System.currentTimeMillis()) {
            throw invalid("otp_code", "No valid code was sent to this number. Ask for a new one.");
        }
        // The app sends the code as a number, so the comparison is numeric.
        if (given != Integer.parseInt(code.code())) throw invalid("otp_code", "Wrong code.");
        // A phone-change code verifies for the user who asked for it; any other code for the
        // phone's current holder.
        User u = code.changeFor() != null ? users.get(code.changeFor()) : userByPhone(phone);
        if (u == null) throw invalid("phone_number", "No account uses this phone number.");
        User other = userByPhone(phone);
        // Keeps each phone on one user: a verified holder blocks the change, and an unverified
        // holder (registered but never verified) is removed.
        if (other != null && other != u) {
            if (other.verified) throw invalid("phone_number", "A user with this phone number already exists.");
            users.remove(other.id);
        }
        // Optional details sent along with the code complete the profile.
        if (b.get("email") != null) u.email = email(b.get("email"));
        if (b.get("first_name") != null) u.firstName = optionalText(b.get("first_name"), "first_name");
        if (b.get("last_name") != null) u.lastName = optionalText(b.get("last_name"), "last_name");
        if (b.get("country") != null) u.country = country(b.get("country"));
        // Each code verifies once.
        codes.remove(phone);
        u.phone = phone;
        u.verified = true;
        // Each verification adds a new session; sessions issued earlier stay valid.
        return Answer.of(200, tokens(u, base));
    }

    private Answer convertToken(Map<String, Object> b, String base) {
        Object grant = b.get("grant_type");
        // grant_type may be left out; any other value than convert_token gives 400.
        if (grant != null && !"convert_token".equals(grant)) {
            throw invalid("grant_type", "Unsupported grant type: use convert_token.");
        }
        Object backend = b.get("backend");
        if (!"google-oauth2".equals(backend) && !"facebook".equals(backend)) {
            throw invalid("backend", "Unknown backend: use google-oauth2 or facebook.");
        }
        String token = text(b.get("token"));
        if (token == null || token.isBlank()) throw invalid("token", "This field is required.");
        // A social token stands for one account: the same backend and token sign in the same user.
        String key = backend + ":" + token;
        // getOrDefault's -1 is never a user id, so an unknown key makes users.get return null and
        // a new user is made.
        User u = users.get(socialAccounts.getOrDefault(key, -1));
        if (u == null) {
            u = new User(nextUserId++);
            u.verified = true;
            if (EMAIL.matcher(token).matches() && userByEmail(token) == null) u.email = token;
            users.put(u.id, u);
            socialAccounts.put(key, u.id);
        }
        return Answer.of(200, tokens(u, base));
    }

    private Map<String, Object> tokens(User u, String base) {
        // 20 random bytes give a 40-digit hex session token and 16 bytes a 32-digit ws token.
        Session s = new Session(hex(20), hex(16), u.id);
        sessions.put(s.token(), s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", userJson(u, base));
        m.put("token", s.token());
        m.put("ws_token", s.wsToken());
        return m;
    }

    private void updateUser(User u, Map<String, Object> b) {
        // Keys are applied in order. A present key with null value fails its check, so an email
        // cannot be cleared; unlike register, any user with the email, verified or not, blocks it,
        // compared without case.
        if (b.containsKey("email")) {
            String email = email(b.get("email"));
            User other = userByEmail(email);
            if (other != null && other != u) throw invalid("email", "A user with this email already exists.");
            u.email = email;
        }
        if (b.containsKey("first_name")) u.firstName = optionalText(b.get("first_name"), "first_name");
        if (b.containsKey("last_name")) u.lastName = optionalText(b.get("last_name"), "last_name");
        if (b.containsKey("country")) u.country = country(b.get("country"));
    }

    private void uploadAvatar(User u, String contentType, byte[] body) {
        // Takes the part named "file" from the multipart body; imageType gives the image's MIME
        // type from its bytes, or null when they are not a known image.
        Multipart.Part part = Multipart.filePart(contentType, body, "file");
        if (part == null || part.bytes().length == 0) throw invalid("file", "No file was submitted.");
        String type = Multipart.imageType(part.bytes());
        if (type == null) throw invalid("file", "Upload a valid image.");
        // User 3, random "0a1b2c3d" and type "image/png" give "u3-0a1b2c3d.png".
        String name = "u" + u.id + "-" + hex(4) + "." + type.substring(type.indexOf('/') + 1);
        // The old file is dropped, so each user has at most one avatar served.
        if (u.avatar != null) avatars.remove(u.avatar);
        avatars.put(name, new Avatar(part.bytes(), type));
        u.avatar = name;
    }

    /**
     * Removes everything tied to the user: sessions, pending codes for its own phone or a phone
     * change, social logins, owned devices, cloud logins, push registrations and the avatar, then
     * asks the hub to disconnect by user id.
     */
    private void deleteUser(User u) {
        users.remove(u.id);
        sessions.values().removeIf(s -> s.userId() == u.id);
        codes.values().removeIf(c -> Integer.valueOf(u.id).equals(c.changeFor()));
        if (u.phone != null) codes.remove(u.phone);
        socialAccounts.values().removeIf(id -> id == u.id);
        devices.values().removeIf(d -> Integer.valueOf(u.id).equals(d.owner));
        logins.values().removeIf(l -> l.userId() == u.id);
        fcmDevices.values().removeIf(f -> f.userId == u.id);
        if (u.avatar != null) avatars.remove(u.avatar);
        hub.disconnect(null, u.id);
    }

    private Map<String, Object> userJson(User u, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        // The username is always "user" plus the id.
        m.put("username", "user" + u.id);
        m.put("email", u.email);
        m.put("phone_number", u.phone);
        m.put("first_name", u.firstName);
        m.put("last_name", u.lastName);
        m.put("avatar", u.avatar == null ? null : base + "media/avatars/" + u.avatar);
        // The stored ISO3 code is expanded to the whole country entry from countries.csv, or null.
        m.put("country", countries.stream().filter(c -> c.get("iso3").equals(u.country)).findFirst().orElse(null));
        return m;
    }

    /** How many one-time codes were sent to this phone number. */
    synchronized int codesSent(String phone) {
        return codesSent.getOrDefault(phone, 0);
    }

    /** The push registration ids of the user with this phone number (none for an unknown one). */
    synchronized List<String> pushTokens(String phone) {
        // The phone is used as given, not normalized.
        User u = userByPhone(phone);
        List<String> ids = new ArrayList<>();
        if (u == null) return ids;
        for (Fcm f : fcmDevices.values()) {
            // A registration counts unless its active field is exactly false.
            if (f.userId == u.id && !Boolean.FALSE.equals(f.fields.get("active"))) ids.add(text(f.fields.get("registration_id")));
        }
        return ids;
    }

    private User userByPhone(String phone) {
        // The first match in insertion order; phone must be non-null.
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private User userByEmail(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- devices

    private Map<String, Object> credentials(User u, Map<String, Object> b) {
        // The device id is only checked for UUID form; the device itself is made when it comes
        // online.
        UUID id = uuid(b.get("id"));
        // Each call issues a new login; earlier logins for the same device stay valid.
        Login login = new Login("dev_" + hex(4), hex(16), id, u.id);
        logins.put(login.user(), login);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", login.user());
        m.put("token", login.token());
        m.put("cloud", cloudHost);
        // The port goes out as text, e.g. "1883", not as a number.
        m.put("port", String.valueOf(cloudPort));
        return m;
    }

    /** The device side: a device comes online with the cloud login issued for it. */
    synchronized Device online(String loginUser, String loginToken, Map<String, Object> extra) {
        // The login must exist, its token must match and its user must still exist.
        Login login = loginUser == null ? null : logins.get(loginUser);
        if (login == null || !login.token().equals(loginToken) || !users.containsKey(login.userId())) {
            throw status(401, "Invalid device login.");
        }
        // A device not seen before is created under the login's device id.
        Device d = devices.computeIfAbsent(login.deviceId(), Device::new);
        // The name sent now wins; otherwise the stored name is kept, and newState fills a default
        // when there is none.
        Map<String, Object> state = newState(d, extra.get("name") != null ? extra.get("name") : d.state.get("name"));
        for (String key : List.of("lat", "lon")) {
            if (extra.get(key) != null) setField(state, key, extra.get(key));
        }
        d.state = state;
        // The owner becomes the login's user, so a device coming online with another user's login
        // moves to that user.
        d.owner = login.userId();
        out.println("Device " + d.id + " is online for user " + login.userId());
        out.flush();
        publish(d, "Connected", null);
        return d;
    }

    /** A device made straight under the user with this phone, as if it had come online. */
    synchronized UUID addDevice(String phone, String name) {
        User u = userByPhone(normalizePhone(phone));
        if (u == null) throw invalid("phone_number", "No account uses this phone number.");
        Device d = new Device(UUID.randomUUID());
        d.state = newState(d, name);
        d.owner = u.id;
        devices.put(d.id, d);
        publish(d, "Connected", null);
        return d.id;
    }

    private Map<String, Object> newState(Device d, Object name) {
        Map<String, Object> s = new LinkedHashMap<>();
        // The default name uses the id's first four characters, e.g. "Device 3f2a".
        s.put("name", "Device " + d.id.toString().substring(0, 4));
        s.put("work", true);
        s.put("power", 50);
        s.put("mode", "eco");
        s.put("sunrise", "06:00");
        s.put("sunset", "20:00");
        s.put("wup_time", "07:00");
        s.put("shut_time", "22:00");
        s.put("day_time_start", "06:00");
        s.put("night_time_start", "20:00");
        s.put("day_time", "day");
        s.put("co2_level", "FULL");
        s.put("pressure", 0);
        s.put("rosette", false);
        s.put("temperature", 21);
        // Stored values override the defaults, so a device coming online again keeps its settings.
        s.putAll(d.state);
        // A given name is validated by setField, so a blank or over-long name throws.
        if (name != null) setField(s, "name", name);
        return s;
    }

    private String patchDevice(User u, Map<String, Object> b) {
        // Unknown ids and devices of other users both give 404.
        Device d = ownDevice(u, b.get("id"));
        // Every field is checked before any is kept, so a bad field changes nothing.
        Map<String, Object> next = new LinkedHashMap<>(d.state);
        for (Map.Entry<String, Object> e : b.entrySet()) {
            // id and null values are skipped; any other key must be a known field, e.g. {"id":
            // "…", "power": 80} sets power to 80.
            if (!e.getKey().equals("id") && e.getValue() != null) setField(next, e.getKey(), e.getValue());
        }
        d.state = next;
        String messageId = UUID.randomUUID().toString();
        // The device applies the change and reports back; the report carries the change's id.
        deviceSim.schedule(() -> {
            synchronized (Backend.this) {
                // A device disconnected, deleted or recreated under the same id in the meantime
                // gets no report: the identity check fails or the owner is gone.
                if (devices.get(d.id) == d && d.owner != null) publish(d, "Updated", messageId);
            }
        }, settleMillis, TimeUnit.MILLISECONDS);
        return messageId;
    }

    /** A change made on the device itself (from the command line or a test). */
    synchronized void setDeviceState(String idOrPrefix, String field, String value) {
        Device d = findDevice(idOrPrefix);
        // Turns command-line text into the types setField expects: "on" becomes true and "80"
        // becomes 80.0, which setField stores as 80. Text that does not convert is passed on as
        // is, so setField rejects it with its own message.
        Object v = switch (field) {
            case "work", "rosette" -> switch (value.toLowerCase()) {
                case "true", "on", "1", "yes" -> true;
                case "false", "off", "0", "no" -> false;
                default -> value;
            };
            case "power", "pressure", "temperature", "lat", "lon" -> {
                try {
                    yield Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    yield value;
                }
            }
            default -> value;
        };
        Map<String, Object> next = new LinkedHashMap<>(d.state);
        setField(next, field, v);
        d.state = next;
        // A device without an owner keeps the change but publishes nothing.
        if (d.owner != null) publish(d, "Updated", null);
    }

    private Device findDevice(String idOrPrefix) {
        List<Device> found = devices.values().stream()
                .filter(d -> d.id.toString().startsWith(idOrPrefix.toLowerCase())).toList();
        if (found.size() != 1) {
            // No match or several matches give 400.
            throw invalid("id", found.isEmpty() ? "No such device." : "More than one device starts so.");
        }
        return found.get(0);
    }

    private Device ownDevice(User u, Object rawId) {
        Device d = devices.get(uuid(rawId));
        // A device of another user answers like a missing one.
        if (d == null || !Integer.valueOf(u.id).equals(d.owner)) throw status(404, "Not found.");
        return d;
    }

    /** Checks one field of a device change and puts it, as the wire names it, into state. */
    private static void setField(Map<String, Object> state, String field, Object v) {
        // Unknown fields throw, so patchDevice rejects a body with any key it does not know.
        switch (field) {
            case "name" -> {
                // A name that is not text becomes "" and is rejected.
                String name = v instanceof String s ? s.trim() : "";
                if (name.isEmpty() || name.length() > 64) throw invalid("name", "Give a name of 1 to 64 characters.");
                state.put(field, name);
            }
            case "work", "rosette" -> {
                if (!(v instanceof Boolean)) throw invalid(field, "Must be true or false.");
                state.put(field, v);
            }
            case "power", "pressure", "temperature" -> {
                // Whole numbers only; power must be 0 to 100, while pressure and temperature take
                // any int.
                int n = integer(v, field);
                if (field.equals("power") && (n < 0 || n > 100)) throw invalid(field, "Must be from 0 to 100.");
                state.put(field, n);
            }
            case "lat", "lon" -> {
                double max = field.equals("lat") ? 90 : 180;
                // Text is not parsed here: lat must be a number within ±90 and lon within ±180,
                // kept as double.
                if (!(v instanceof Number n) || Math.abs(n.doubleValue()) > max) {
                    throw invalid(field, "Must be a number from -" + (int) max + " to " + (int) max + ".");
                }
                state.put(field, n.doubleValue());
            }
            case "mode" -> state.put(field, oneOf(v, field, "eco", "low", "high"));
            case "day_time" -> state.put(field, oneOf(v, field, "day", "night"));
            case "co2_level" -> state.put(field, oneOf(v, field, "FULL", "EMPTY"));
            case "sunrise", "sunset", "wup_time", "shut_time", "day_time_start", "night_time_start" -> {
                if (!(v instanceof String s) || !TIME.matcher(s).matches()) {
                    throw invalid(field, "Time has the wrong format: use HH:mm.");
                }
                state.put(field, s.substring(0, 5));
            }
            case "time_zone" -> {
                // Any text of up to 64 characters is kept; it is not checked against a list of
                // zones, and newState gives no default.
                if (!(v instanceof String s) || s.length() > 64) throw invalid(field, "Not a valid time zone.");
                state.put(field, s);
            }
            default -> throw invalid(field, "Unknown field.");
        }
    }

    private static String oneOf(Object v, String field, String... allowed) {
        for (String a : allowed) {
            // Exact and case-sensitive: "ECO" is not "eco".
            if (a.equals(v)) return a;
        }
        throw invalid(field, "Must be one of " + String.join(", ", allowed) + ".");
    }

    private Map<String, Object> deviceJson(Device d) {
        Map<String, Object> s = d.state;
        // A single history entry built from the current readings; the wire key is "CO2_level", and
        // timestamp is the time of this call.
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("CO2_level", s.get("co2_level"));
        history.put("pressure", s.get("pressure"));
        history.put("rosette", s.get("rosette"));
        history.put("temperature", s.get("temperature"));
        history.put("created_at", d.createdAt);
        history.put("timestamp", now());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id.toString());
        m.put("name", s.get("name"));
        m.put("device_history", List.of(history));
        for (String key : List.of("work", "lat", "lon", "power", "day_time_start", "night_time_start",
                "mode", "sunrise", "sunset", "wup_time", "shut_time")) {
            m.put(key, s.get(key));
        }
        return m;
    }

    /** Publishes the device's state as SocketData JSON to its owner's web-socket subscription. */
    private void publish(Device d, String status, String messageId) {
        // Only keys with non-null values are sent; callers publish only for devices that have an
        // owner.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", d.id.toString());
        for (String key : List.of("work", "power", "mode", "sunrise", "sunset", "wup_time", "shut_time", "lat",
                "lon", "day_time", "day_time_start", "night_time_start")) {
            if (d.state.get(key) != null) params.put(key, d.state.get(key));
        }
        // A change the app asked for names its message; one the device made itself says updpar.
        if (messageId != null) params.put("uuid_message", messageId);
        else params.put("updpar", true);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("params", params);
        data.put("status", status);
        // Sent to the owner's user id as UTF-8 JSON bytes.
        hub.publish(d.owner, json.toJson(data).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- push registrations

    private Answer createFcm(User u, Map<String, Object> b) {
        String id = text(b.get("registration_id"));
        // registration_id must be non-blank text and type must be present; applyFcm then checks
        // type is ios, android or web.
        if (id == null || id.isBlank()) throw invalid("registration_id", "This field is required.");
        if (b.get("type") == null) throw invalid("type", "This field is required.");
        // Registering a known id again takes the record over, as one phone signs in anew.
        Fcm f = fcmDevices.get(id);
        boolean created = f == null;
        // An existing record keeps its id and creation time; its fields are merged with the body.
        Map<String, Object> fields = applyFcm(created ? Map.of() : f.fields, b);
        if (created) f = new Fcm(nextFcmId++);
        f.fields = fields;
        // active defaults to true; the cast is safe because applyFcm already rejected a
        // non-Boolean active.
        f.fields.put("active", b.get("active") == null || (Boolean) b.get("active"));
        // The record moves to the caller even if it belonged to another user.
        f.userId = u.id;
        f.fields.put("registration_id", id);
        fcmDevices.put(id, f);
        // 201 for a new record, 200 for one taken over.
        return Answer.of(created ? 201 : 200, fcmJson(f));
    }

    private Map<String, Object> updateFcm(User u, String registrationId, Map<String, Object> b) {
        // Looked up by the path segment. For example, with a record "A" of type android, PATCH
        // fcm-devices/B with {"registration_id": "B", "type": "android"} finds nothing under B,
        // falls back to A's record and files it under B.
        Fcm f = fcmDevices.get(registrationId);
        if (f == null) {
            // An install's new token, sent under itself: it takes the place of the user's registration
            // of that type, so the user's pushes go to the new token from now on.
            Object type = b.get("type");
            // The caller's first registration of that type, in insertion order, or of any type
            // when none is given; none gives 404.
            f = fcmDevices.values().stream()
                    .filter(o -> o.userId == u.id && (type == null || type.equals(o.fields.get("type"))))
                    .findFirst().orElseThrow(() -> status(404, "Not found."));
            registrationId = text(f.fields.get("registration_id"));
        }
        // Another user's registration answers like a missing one.
        if (f.userId != u.id) throw status(404, "Not found.");
        // Without registration_id in the body the record keeps its id.
        String next = b.get("registration_id") == null ? registrationId : text(b.get("registration_id"));
        if (next == null || next.isBlank()) throw invalid("registration_id", "Not a valid string.");
        // Renaming onto an id used by another record gives 400.
        if (!next.equals(registrationId) && fcmDevices.containsKey(next)) {
            throw invalid("registration_id", "This registration id is already in use.");
        }
        f.fields = applyFcm(f.fields, b);
        // The record is filed again under its new id.
        fcmDevices.remove(registrationId);
        f.fields.put("registration_id", next);
        fcmDevices.put(next, f);
        return fcmJson(f);
    }

    /** The record's fields with the body's changes; throws before anything is kept if one is bad. */
    private static Map<String, Object> applyFcm(Map<String, Object> current, Map<String, Object> b) {
        // Works on a copy; null values in the body are ignored, so a field cannot be cleared.
        Map<String, Object> f = new LinkedHashMap<>(current);
        if (b.get("type") != null) f.put("type", oneOf(b.get("type"), "type", "ios", "android", "web"));
        if (b.get("name") != null) f.put("name", optionalText(b.get("name"), "name"));
        if (b.get("device_id") != null) f.put("device_id", optionalText(b.get("device_id"), "device_id"));
        if (b.get("active") != null) {
            if (!(b.get("active") instanceof Boolean)) throw invalid("active", "Must be true or false.");
            f.put("active", b.get("active"));
        }
        return f;
    }

    private static Map<String, Object> fcmJson(Fcm f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("name", f.fields.get("name"));
        m.put("registration_id", f.fields.get("registration_id"));
        m.put("device_id", f.fields.get("device_id"));
        m.put("active", f.fields.get("active"));
        m.put("date_created", f.dateCreated);
        m.put("type", f.fields.get("type"));
        return m;
    }

    // ---------------------------------------------------------------- for the command line and tests

    synchronized String lastCode(String phone) {
        // Normalizes first, so spaces, dashes, brackets and dots in the phone do not matter.
        return lastCodes.get(normalizePhone(phone));
    }

    synchronized String describe() {
        StringBuilder sb = new StringBuilder();
        // Users in creation order, each followed by the devices it owns.
        for (User u : users.values()) {
            sb.append("user ").append(u.id).append(' ').append(u.phone).append(' ')
                    .append(u.email == null ? "-" : u.email).append(u.verified ? "" : " (not verified)")
                    .append(u.avatar == null ? "" : " avatar " + u.avatar).append('\n');
            for (Device d : devices.values()) {
                if (Integer.valueOf(u.id).equals(d.owner)) {
                    sb.append("  device ").append(d.id).append(' ').append(d.state).append('\n');
                }
            }
        }
        // Then every login whose device is not online for the login's user: the device is missing
        // or owned by someone else.
        for (Login l : logins.values()) {
            if (!devices.containsKey(l.deviceId()) || !Integer.valueOf(l.userId()).equals(devices.get(l.deviceId()).owner)) {
                sb.append("login ").append(l.user()).append(' ').append(l.token()).append(" for device ")
                        .append(l.deviceId()).append(" of user ").append(l.userId()).append(" (not online)\n");
            }
        }
        // "nothing yet" when there are no users and no such logins.
        return sb.length() == 0 ? "nothing yet\n" : sb.toString();
    }

    // ---------------------------------------------------------------- JSON and field helpers

    Map<String, Object> object(byte[] body) {
        // An empty or missing body reads as an empty mutable map, so every field counts as
        // missing.
        if (body == null || body.length == 0) return new LinkedHashMap<>();
        Object parsed;
        try {
            parsed = json.fromJson(new String(body, StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw invalid("non_field_errors", "The body is not valid JSON.");
        }
        // A JSON array, number or string gives 400 rather than a map.
        if (!(parsed instanceof Map<?, ?> map)) throw invalid("non_field_errors", "The body must be a JSON object.");
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) map;
        return m;
    }

    String toJson(Object value) {
        // serializeNulls writes null-valued keys such as "avatar": null instead of leaving them
        // out.
        return json.serializeNulls().toJson(value);
    }

    static String normalizePhone(String phone) {
        // Removes whitespace, dashes, brackets and dots: "+49 (151) 1234-5678" gives
        // "+4915112345678".
        return phone == null ? null : phone.replaceAll("[\\s\\-().]", "");
    }

    private static String phone(Object v, String field) {
        if (v == null) throw invalid(field, "This field is required.");
        // Non-text values become "" and so fail the pattern.
        String p = v instanceof String s ? normalizePhone(s) : "";
        if (!PHONE.matcher(p).matches()) {
            throw invalid(field, "Enter a valid phone number with its country code, e.g. +4915112345678.");
        }
        return p;
    }

    private static String email(Object v) {
        if (v == null) throw invalid("email", "This field is required.");
        // Trimmed before checking, and stored trimmed.
        String e = v instanceof String s ? s.trim() : "";
        if (!EMAIL.matcher(e).matches()) throw invalid("email", "Enter a valid email address.");
        return e;
    }

    private String country(Object v) {
        // Null or "" clears the country; any other value must equal an ISO3 code exactly, case
        // included.
        if (v == null || "".equals(v)) return null;
        for (Map<String, Object> c : countries) {
            if (c.get("iso3").equals(v)) return (String) c.get("iso3");
        }
        throw invalid("country", "Unknown country: give its ISO3 code from utils/country/.");
    }

    private static String optionalText(Object v, String field) {
        if (v == null) return null;
        // The 150-character limit is checked before trimming.
        if (!(v instanceof String s) || s.length() > 150) throw invalid(field, "Not a valid string.");
        return s.trim();
    }

    private static String text(Object v) {
        // Non-text values, numbers included, read as null.
        return v instanceof String s ? s : null;
    }

    private static int integer(Object v, String field) {
        double d;
        if (v instanceof Number n) {
            d = n.doubleValue();
        } else {
            try {
                // Text is parsed as a number; null becomes "null" and fails.
                d = Double.parseDouble(String.valueOf(v).trim());
            } catch (NumberFormatException e) {
                throw invalid(field, "A valid integer is required.");
            }
        }
        // Rejects fractions and values beyond the int range: 12.0 gives 12, 12.5 and 3e10 give
        // 400.
        if (d != Math.rint(d) || Math.abs(d) > Integer.MAX_VALUE) throw invalid(field, "A valid integer is required.");
        return (int) d;
    }

    private static UUID uuid(Object v) {
        if (v == null) throw invalid("id", "This field is required.");
        try {
            // Any value is read through its string form.
            return UUID.fromString(String.valueOf(v));
        } catch (IllegalArgumentException e) {
            throw invalid("id", "Must be a valid UUID.");
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        // Two hex digits per byte, so hex(4) gives 8 characters.
        return HexFormat.of().formatHex(b);
    }

    private static String now() {
        // UTC time in ISO form, cut to whole seconds and ending in "Z".
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
    }
}
