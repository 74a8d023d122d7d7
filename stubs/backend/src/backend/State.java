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
}
