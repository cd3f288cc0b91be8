package app.prefs;

/**
 * Makes an image path from the API loadable: spaces are escaped and a path without a scheme gets
 * "https:" ("//cdn/x.png" -> "https://cdn/x.png").
 */
public final class ImageUrlFormatter {

    public static String formatImageUrl(String url) {
        if (url == null) return null;
        url = url.trim().replace(" ", "%20");
        return url.startsWith("//") ? "https:" + url : url;
    }
}
