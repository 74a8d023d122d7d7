/* Part of the backend stand-in (see Backend.java): Motorcheck export and remote inspection requests. */
package backend;

final class Export {
    private Export() {
    }

    static void register(Backend backend) {
    }

    static void clear() {
    }
}
