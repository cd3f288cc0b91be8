package api;

/** The app's ApiClient (api.ApiClient) under the name its callers here use. */
public class MenuClient extends api.ApiClient {
    public MenuClient() {
        super(MENU);
    }

    public static MenuClient getInstance() {
        return new MenuClient();
    }
}
