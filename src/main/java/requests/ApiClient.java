package requests;

/** The app's ApiClient (api.ApiClient) under the name its callers here use. */
public class ApiClient extends api.ApiClient {
    public ApiClient(int kind) {
        super(kind);
    }
}
