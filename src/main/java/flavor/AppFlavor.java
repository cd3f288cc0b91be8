package flavor;

/**
 * The build flavour the app is made for: its name picks the app's content file, and its id
 * switches flavour-specific behaviour. Both are settings, so a run can point at any flavour.
 */
public final class AppFlavor {
    public static String appName = "ordering";
    public static String flavor = "ordering";

    public static String getAppName() {
        return appName;
    }

    public static String getFlavor() {
        return flavor;
    }

    public static String getAppId() {
        return flavor;
    }
}
