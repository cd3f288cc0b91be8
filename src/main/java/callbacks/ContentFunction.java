package callbacks;

import org.json.JSONObject;

import java.util.Iterator;

import app.splash.SplashPresenter;
import content.ContentLoader;
import io.reactivex.functions.Function;

/**
 * Takes the vendor-wide translations and lays the app's own content file over them: a key that
 * both have takes the app's entry. The result is the translations JSON the app keeps.
 */
public final class ContentFunction implements Function<String, String> {
    public final SplashPresenter presenter;
    public final String url;
    public final int kind;

    public ContentFunction(SplashPresenter presenter, String url, int kind) {
        this.presenter = presenter;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public String apply(String vendorContent) throws Exception {
        JSONObject translations = new JSONObject(vendorContent);
        JSONObject appContent = new JSONObject(ContentLoader.load(url));
        for (Iterator<String> keys = appContent.keys(); keys.hasNext(); ) {
            String key = keys.next();
            translations.put(key, appContent.get(key));
        }
        return translations.toString();
    }
}
