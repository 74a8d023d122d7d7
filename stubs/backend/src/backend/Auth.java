/* Part of the backend stand-in (see Backend.java): the app token and account calls. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class Auth {
    /** Mobiles that asked to register, with the OTP last sent to each. */
    private static final Map<String, String> registrations = new HashMap<>();
    /** The mobile number each UAE PASS session asked to link, by session id. */
    private static final Map<String, String> linkMobiles = new HashMap<>();
    /** The OTP last sent for each UAE PASS session's link, by session id. */
    private static final Map<String, String> linkOtps = new HashMap<>();
    /** UAE PASS profiles whose owner chose not to link a mobile account. */
    private static final Set<String> declinedUuids = new HashSet<>();

    private Auth() {
    }

    static void register(Backend backend) {
        backend.route("/auth/requestToken", request -> requestToken(backend.settings, request));
        backend.route("/auth/login", withToken(Auth::login));
        backend.route("/auth/checkMobileExists", withToken(Auth::checkMobileExists));
        backend.route("/auth/registerNewUser", withToken(Auth::registerNewUser));
        backend.route("/auth/verifyUserAcct", withToken(Auth::verifyUserAcct));
        backend.route("/auth/sendOTP", withToken(Auth::sendOTP));
        backend.route("/auth/preRegisterUser", withToken(Auth::preRegisterUser));
        backend.route("/auth/checkUserDetails", withToken(Auth::checkUserDetails));
        backend.route("/auth/uaePassCheckUserData", withToken(Auth::uaePassCheckUserData));
        backend.route("/auth/uaePassSendOTP", withToken(Auth::uaePassSendOTP));
        backend.route("/auth/uaePassLinkUserData", withToken(Auth::uaePassLinkUserData));
    }

    static void clear() {
        registrations.clear();
        linkMobiles.clear();
        linkOtps.clear();
        declinedUuids.clear();
    }

    /** Checks the app's credentials; a valid call gets a new token and the Android version required. */
    static Map<String, Object> requestToken(Settings settings, Backend.Request request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (!settings.apiKey.equals(request.get("apiKey")) || !settings.username.equals(request.get("username"))
                || !settings.password.equals(request.get("password"))) {
            reply.put("status", "invalid");
            reply.put("code", 401);
            reply.put("token", "");
            reply.put("message", "The app credentials are not valid");
            return reply;
        }
        String token = State.newToken();
        State.requestTokens.put(token, System.currentTimeMillis() + settings.tokenLifetimeSeconds * 1000L);
        Map<String, Object> versions = new LinkedHashMap<>();
        versions.put("android", String.valueOf(settings.requiredAndroidVersion));
        versions.put("iOS", "");
        reply.put("status", "valid");
        reply.put("code", 200);
        reply.put("token", token);
        reply.put("expires", settings.tokenLifetimeSeconds);
        reply.put("expiresReadable", settings.tokenLifetimeSeconds / 60 + " minutes");
        reply.put("versions", versions);
        return reply;
    }

    /** A registered mobile gets a new session and its OTP; the session is signed in by verifyUserAcct. */
    static Map<String, Object> login(Backend.Request request) {
        String mobile = request.get("mobile");
        if (!State.usersByMobile.containsKey(mobile)) return refused(404, "This mobile number is not registered");
        State.Session session = State.newSession(mobile, null);
        Map<String, Object> reply = valid();
        reply.put("sessionId", session.id);
        reply.put("otp", session.otp);
        reply.put("expires", 300);
        return reply;
    }

    /** "valid" when the mobile is free to register, "invalid" when an account has it. */
    static Map<String, Object> checkMobileExists(Backend.Request request) {
        if (State.usersByMobile.containsKey(request.get("mobile"))) return refused(409, "This mobile number is already registered");
        Map<String, Object> reply = valid();
        reply.put("message", "This mobile number is not registered");
        return reply;
    }

    /** Sends the OTP that starts the registration of a free mobile. */
    static Map<String, Object> registerNewUser(Backend.Request request) {
        String mobile = request.get("mobile");
        if (mobile.isEmpty() || State.usersByMobile.containsKey(mobile)) return refused(409, "This mobile number cannot be registered");
        String otp = State.newOtp();
        registrations.put(mobile, otp);
        Map<String, Object> reply = valid();
        reply.put("otp", otp);
        return reply;
    }

    /** Signs the session in when the OTP is the one sent for it. */
    static Map<String, Object> verifyUserAcct(Backend.Request request) {
        State.Session session = State.sessions.get(request.get("sessionId"));
        if (session == null || !session.otp.equals(request.get("otp"))) return refused(401, "The OTP is not valid");
        State.User user = State.usersByMobile.get(session.mobile);
        if (user == null) return refused(404, "This mobile number is not registered");
        session.user = user;
        Map<String, Object> reply = valid();
        reply.put("data", user.toJson());
        return reply;
    }

    /** A new OTP for the session signing in with this mobile, or for the mobile registering. */
    static Map<String, Object> sendOTP(Backend.Request request) {
        String mobile = request.get("mobile");
        State.Session session = State.sessions.get(request.get("sessionId"));
        String otp = State.newOtp();
        if (session != null && session.mobile.equals(mobile)) {
            session.otp = otp;
        } else if (registrations.containsKey(mobile)) {
            registrations.put(mobile, otp);
        } else {
            return refused(404, "No OTP was asked for this mobile number");
        }
        Map<String, Object> reply = valid();
        reply.put("otp", otp);
        return reply;
    }

    /** Creates the account of a mobile that registerNewUser sent an OTP to, signed in to a new session. */
    static Map<String, Object> preRegisterUser(Backend.Request request) {
        String mobile = request.get("mobile");
        if (State.usersByMobile.containsKey(mobile)) return refused(409, "This mobile number is already registered");
        if (!registrations.containsKey(mobile)) return refused(403, "Verify this mobile number first");
        String firstName = request.get("firstName").trim();
        String lastName = request.get("lastName").trim();
        String email = request.get("email").trim();
        if (firstName.isEmpty() || lastName.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return refused(400, "First name, last name and a valid e-mail are required");
        }
        registrations.remove(mobile);
        State.User user = State.addUser(mobile, firstName, lastName, email);
        State.Session session = State.newSession(mobile, user);
        Map<String, Object> reply = valid();
        reply.put("message", "Registered");
        reply.put("statusCode", "200");
        reply.put("code", "200");
        reply.put("sessionId", session.id);
        reply.put("userToken", user.userToken);
        return reply;
    }

    /** The account of a signed-in session, when the user token is that account's. */
    static Map<String, Object> checkUserDetails(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"), request.get("userToken"));
        if (user == null) return refused(401, "The session is not valid");
        Map<String, Object> reply = valid();
        reply.put("data", user.toJson());
        return reply;
    }

    /**
     * Signs in the account of a UAE PASS profile (userData, the profile as JSON text). A profile no
     * account has yet gets a new account from its names, e-mail and (when no account has it) mobile.
     * isNewUser is 1 until the owner links a mobile account to it or declines to.
     */
    static Map<String, Object> uaePassCheckUserData(Backend.Request request) {
        JsonObject profile;
        try {
            JsonElement parsed = JsonParser.parseString(request.get("userData"));
            profile = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            profile = null;
        }
        String uuid = text(profile, "uuid");
        if (uuid.isEmpty()) return refused(400, "No UAE PASS profile");
        State.User user = null;
        for (State.User each : State.usersByMobile.values()) {
            if (uuid.equals(each.uaePassUUID)) user = each;
        }
        if (user == null) {
            String mobile = text(profile, "mobile");
            boolean free = !mobile.isEmpty() && !State.usersByMobile.containsKey(mobile);
            user = State.addUser(free ? mobile : "uaepass:" + uuid, text(profile, "firstnameEN"),
                    text(profile, "lastnameEN"), text(profile, "email"));
            if (!free) user.mobile = "";
            user.uaePassUUID = uuid;
        }
        State.Session session = State.newSession(user.mobile, user);
        Map<String, Object> reply = valid();
        reply.put("sessionId", session.id);
        reply.put("uaePassUUID", uuid);
        reply.put("isNewUser", user.uaePassLinked == 0 && !declinedUuids.contains(uuid) ? 1 : 0);
        reply.put("data", user.toJson());
        return reply;
    }

    /**
     * Sends the OTP for linking the session's UAE PASS account to the registered account of a mobile;
     * a resend without a mobile goes to the number asked before.
     */
    static Map<String, Object> uaePassSendOTP(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"), request.get("userToken"));
        if (user == null) return refused(401, "The session is not valid");
        String mobile = request.get("mobile").isEmpty()
                ? linkMobiles.getOrDefault(request.get("sessionId"), "") : request.get("mobile");
        if (!State.usersByMobile.containsKey(mobile)) return refused(404, "This mobile number is not registered");
        linkMobiles.put(request.get("sessionId"), mobile);
        String otp = State.newOtp();
        linkOtps.put(request.get("sessionId"), otp);
        Map<String, Object> reply = valid();
        reply.put("otp", otp);
        return reply;
    }

    /**
     * dontLink "1": the UAE PASS account stays as it is. "0", with the OTP sent for the link: the
     * registered account of the mobile the OTP went to takes the UAE PASS profile and this session;
     * it keeps the user token the app holds, and the account made for the profile alone is removed.
     */
    static Map<String, Object> uaePassLinkUserData(Backend.Request request) {
        State.User user = State.userBySession(request.get("sessionId"), request.get("userToken"));
        String uuid = request.get("uaePassUUID");
        if (user == null || uuid.isEmpty() || !uuid.equals(user.uaePassUUID)) return refused(401, "The session is not valid");
        if ("1".equals(request.get("dontLink"))) {
            declinedUuids.add(uuid);
            return valid();
        }
        if (!request.get("otp").equals(linkOtps.get(request.get("sessionId")))) return refused(401, "The OTP is not valid");
        linkOtps.remove(request.get("sessionId"));
        String mobile = linkMobiles.remove(request.get("sessionId"));
        State.User account = mobile == null ? null : State.usersByMobile.get(mobile);
        if (account == null) return refused(403, "Verify the mobile number first");
        if (account != user) {
            State.usersByMobile.values().remove(user);
            account.userToken = user.userToken;
            for (State.Session session : State.sessions.values()) {
                if (session.user == user) {
                    session.user = account;
                    session.mobile = account.mobile;
                }
            }
        }
        account.uaePassUUID = uuid;
        account.uaePassLinked = 1;
        return valid();
    }

    /** A call that needs a valid request token; a bad one gets unauthorized(). */
    private static Backend.Route withToken(Backend.Route route) {
        return Backend.guard(request -> State.validApiToken(request.get("apiToken")), Auth::unauthorized, route);
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : "";
    }

    private static Map<String, Object> valid() {
        return Backend.reply("valid", 200, null);
    }

    private static Map<String, Object> refused(int code, String message) {
        return Backend.reply("invalid", code, message);
    }

    /** A bad request token: neither "valid" nor "invalid", which the app reads as answers about the mobile. */
    private static Map<String, Object> unauthorized() {
        return Backend.reply("unauthorized", 401, "The request token is not valid");
    }
}
