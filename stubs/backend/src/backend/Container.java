/* Part of the backend stand-in (see Backend.java): the main container calls: about, history, notifications, reviews, app feedback. */
package backend;

final class Container {
    private Container() {
    }

    static void register(Backend backend) {
    }

    static void clear() {
    }
}
