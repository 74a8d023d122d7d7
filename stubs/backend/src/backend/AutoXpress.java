/* Part of the backend stand-in (see Backend.java): AutoXpress workshop and mobile service bookings. */
package backend;

final class AutoXpress {
    private AutoXpress() {
    }

    static void register(Backend backend) {
    }

    static void clear() {
    }
}
