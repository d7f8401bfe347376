/*
 * Part of the backend stand-in (see BackendServer): articles, community news, personal data.
 */
package backend;

final class TopicApi {

    private TopicApi() {
    }

    static void register(BackendServer s) {
    }
}
