package api;

/** The app's ApiClient (api.ApiClient) under the name its callers here use. */
public class StoreClient extends api.ApiClient {
    public StoreClient() {
        super(STORES);
    }

    public static StoreClient getInstance() {
        return new StoreClient();
    }
}
