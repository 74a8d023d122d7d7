/* Part of the backend stand-in (see Backend.java): the plate tables, the vehicle registry lookup and each user's saved vehicles. */
package backend;

final class Vehicles {
    private Vehicles() {
    }

    static void register(Backend backend) {
    }

    static void clear() {
    }
}
