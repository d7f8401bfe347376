/*
 * Part of the backend stand-in (see BackendServer): doctors, expert teams, family doctors and signing, hospitals.
 */
package backend;

final class DoctorApi {

    private DoctorApi() {
    }

    static void register(BackendServer s) {
    }
}
