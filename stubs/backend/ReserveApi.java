/*
 * Part of the backend stand-in (see BackendServer): outpatient, physical-check and follow-up bookings.
 */
package backend;

final class ReserveApi {

    private ReserveApi() {
    }

    static void register(BackendServer s) {
    }
}
