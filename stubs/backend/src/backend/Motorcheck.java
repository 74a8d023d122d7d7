/* Part of the backend stand-in (see Backend.java): Motorcheck inspection bookings. */
package backend;

final class Motorcheck {
    private Motorcheck() {
    }

    static void register(Backend backend) {
    }

    static void clear() {
    }
}
