/* Part of the backend stand-in (see Backend.java): road-side assistance (recovery) requests. */
package backend;

final class Recovery {
    private Recovery() {
    }

    static void register(Backend backend) {
    }

    static void clear() {
    }
}
