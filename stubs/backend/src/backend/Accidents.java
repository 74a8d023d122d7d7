/* Part of the backend stand-in (see Backend.java): accident reports (known and unknown other party), licences and report checks. */
package backend;

final class Accidents {
    private Accidents() {
    }

    static void register(Backend backend) {
    }

    static void clear() {
    }
}
