package zg;

/** The app's ApiClient (api.ApiClient) under the name its callers here use. */
public class ApiClient extends api.ApiClient {
    public ApiClient() {
        super(CUSTOMERS);
    }

    public static ApiClient getInstance() {
        return new ApiClient();
    }
}
