/* Part of the backend stand-in (see Backend.java): everything the backend holds, in memory. */
package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class State {
    /** Request tokens handed out by requestToken, with the time (ms) each expires. */
    public static final Map<String, Long> requestTokens = new HashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private State() {
    }

    static void clear() {
        synchronized (State.class) {
            requestTokens.clear();
        }
    }

    static String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Integer.toHexString(RANDOM.nextInt(16)));
        return token.toString();
    }
}
