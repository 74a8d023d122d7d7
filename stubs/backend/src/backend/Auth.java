/* Part of the backend stand-in (see Backend.java): the app token and account calls. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class Auth {
    private Auth() {
    }

    static void register(Backend backend) {
        backend.route("/auth/requestToken", request -> requestToken(backend.settings, request));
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
}
