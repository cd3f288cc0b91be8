package requests;

/** The app's ApiClient (api.ApiClient) for utilities (the default) or CMS calls. */
public class ApiRequest extends api.ApiClient {
    public ApiRequest(int kind) {
        super(kind);
    }

    public static ApiRequest defaultRequest() {
        return new ApiRequest(UTILITIES);
    }

    public static ApiRequest cmsRequest() {
        return new ApiRequest(CMS);
    }
}
