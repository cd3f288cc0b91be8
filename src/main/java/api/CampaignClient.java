package api;

/** The app's ApiClient (api.ApiClient) under the name its callers here use. */
public class CampaignClient extends api.ApiClient {
    public CampaignClient() {
        super(CAMPAIGNS);
    }

    public static CampaignClient getInstance() {
        return new CampaignClient();
    }
}
