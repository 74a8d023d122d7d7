/* Part of the backend stand-in (see Backend.java): what the backend holds in memory that several calls share. */
package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class State {
    /** An account, as the app's UserDetailModel reads it. */
    public static final class User {
        public String id;
        public String firstName = "";
        public String lastName = "";
        public String email = "";
        public String mobile = "";
        public String userToken;
        public String uaePassUUID = "";
        public int uaePassLinked;

        public Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            json.put("userId", id);
            json.put("firstName", firstName);
            json.put("lastName", lastName);
            json.put("email", email);
            json.put("mobile", mobile);
            json.put("userToken", userToken);
            json.put("uaePassUUID", uaePassUUID);
            json.put("uaePassLinked", uaePassLinked);
            json.put("status", 1);
            return json;
        }
    }

    /** A signed-in (or signing-in) session: the mobile it is for, its OTP and, once known, its user. */
    public static final class Session {
        public String id;
        public String mobile = "";
        public String otp = "";
        public User user;
    }

    /** Request tokens handed out by requestToken, with the time (ms) each expires. */
    public static final Map<String, Long> requestTokens = new HashMap<>();
    public static final Map<String, User> usersByMobile = new LinkedHashMap<>();
    public static final Map<String, Session> sessions = new HashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();
    private static int nextUserId = 1;

    private State() {
    }

    static void clear() {
        synchronized (State.class) {
            requestTokens.clear();
            usersByMobile.clear();
            sessions.clear();
            nextUserId = 1;
        }
    }

    static String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Integer.toHexString(RANDOM.nextInt(16)));
        return token.toString();
    }

    static String newOtp() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** Whether a request token is one this backend handed out and has not expired. */
    public static boolean validApiToken(String token) {
        Long expires = requestTokens.get(token);
        return expires != null && expires > System.currentTimeMillis();
    }

    public static User addUser(String mobile, String firstName, String lastName, String email) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.mobile = mobile;
        user.firstName = firstName;
        user.lastName = lastName;
        user.email = email;
        user.userToken = newToken();
        usersByMobile.put(mobile, user);
        return user;
    }

    public static Session newSession(String mobile, User user) {
        Session session = new Session();
        session.id = newToken();
        session.mobile = mobile;
        session.otp = newOtp();
        session.user = user;
        sessions.put(session.id, session);
        return session;
    }

    public static User userByToken(String userToken) {
        for (User user : usersByMobile.values()) {
            if (user.userToken.equals(userToken)) return user;
        }
        return null;
    }

    /** The user of a session, or null when the session is unknown or not signed in. */
    public static User userBySession(String sessionId) {
        Session session = sessions.get(sessionId);
        return session == null ? null : session.user;
    }

    /** The user of a session when the user token the call names is that user's, else null. */
    static User userBySession(String sessionId, String userToken) {
        User user = userBySession(sessionId);
        return user != null && user.userToken.equals(userToken) ? user : null;
    }

    /** The signed-in user a call's apiToken, sessionId and userToken name, or null. */
    static User signedIn(Backend.Request request) {
        return validApiToken(request.get("apiToken")) ? userBySession(request.get("sessionId"), request.get("userToken")) : null;
    }

    interface UserCall<T> {
        T handle(User user);
    }

    /** Runs a call for the signed-in user the call names (see signedIn), or answers with the area's refusal. */
    static <T> T withUser(Backend.Request request, T refusal, UserCall<T> call) {
        User user = signedIn(request);
        return user == null ? refusal : call.handle(user);
    }
}
