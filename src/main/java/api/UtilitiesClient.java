package api;

/** The app's ApiClient (api.ApiClient) under the name its callers here use. */
public class UtilitiesClient extends api.ApiClient {
    public UtilitiesClient() {
        super(UTILITIES);
    }

    public static UtilitiesClient getInstance() {
        return new UtilitiesClient();
    }
}
