// Stand-in for the app's REST API server (can't be had): the list of its route groups.
package stub.server;

/** Registers every area's endpoints on the stand-in API server; each area adds its line. */
final class Routes {

    private Routes() {
    }

    static void register(ApiServer server) {
        VideoRoutes.register(server);
        CourseRoutes.register(server);
        UserRoutes.register(server);
        MainRoutes.register(server);
        PlaybackRoutes.register(server);
        ShareRoutes.register(server);
    }
}
