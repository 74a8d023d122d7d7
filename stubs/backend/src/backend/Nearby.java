/* Part of the backend stand-in (see Backend.java): nearby accidents, police stations, customer positions and the directions call. */
package backend;

final class Nearby {
    private Nearby() {
    }

    static void register(Backend backend) {
    }

    static void clear() {
    }
}
