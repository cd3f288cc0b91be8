package config;

/**
 * Where the ordering server is: the base URL every API call goes to. A setting, read on each
 * request: the system property "app.api.url" at start, or whatever setBaseUrl last gave (the
 * start command and the tests point it at the stand-in server on loopback).
 */
public final class ApiEndpoints {
    private static String baseUrl = System.getProperty("app.api.url", "http://localhost:8080/");

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }
}
