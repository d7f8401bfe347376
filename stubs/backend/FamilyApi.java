/*
 * Part of the backend stand-in (see BackendServer): family members, health files and records.
 */
package backend;

final class FamilyApi {

    private FamilyApi() {
    }

    static void register(BackendServer s) {
    }
}
