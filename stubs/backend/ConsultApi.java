/*
 * Part of the backend stand-in (see BackendServer): consults, chat, messages.
 */
package backend;

final class ConsultApi {

    private ConsultApi() {
    }

    static void register(BackendServer s) {
    }
}
