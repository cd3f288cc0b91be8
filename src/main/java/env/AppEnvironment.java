package env;

/**
 * The environment the app runs against: its name picks the content folder ("staging" or
 * production), and the content host is a setting that a run points at its server.
 */
public final class AppEnvironment {
    public static String name = "production";
    public static String contentHost = "https://cdn.vendor.example/";

    public static String getName() {
        return name;
    }

    public static String getContentHost() {
        return contentHost;
    }
}
