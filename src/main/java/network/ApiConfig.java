package network;

/** The app's ApiConfig (api.ApiConfig), read here as INSTANCE. */
public final class ApiConfig {
    public static final api.ApiConfig INSTANCE = api.ApiConfig.instance;
}
