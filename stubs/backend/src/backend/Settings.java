/* Part of the backend stand-in (see Backend.java): the backend's own settings, which a test may change. */
package backend;

public final class Settings {
    /** The app credentials the token call must carry (the app's AuthApiServices values). */
    public String apiKey;
    public String username;
    public String password;
    /** The lowest Android app version the backend accepts, reported with each token. */
    public int requiredAndroidVersion;
    public int tokenLifetimeSeconds;

    Settings() {
        reset();
    }

    void reset() {
        apiKey = "YOUR_AUTH_API_KEY";
        username = "YOUR_AUTH_USERNAME";
        password = "YOUR_AUTH_PASSWORD";
        requiredAndroidVersion = 70;
        tokenLifetimeSeconds = 3600;
    }
}
