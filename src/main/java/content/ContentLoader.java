/*
 * Downloads one content file over HttpURLConnection and returns its body decoded as UTF-8. As a
 * Callable, it can be submitted to an executor.
 */
package content;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import app.splash.SplashPresenter;

/**
 * Downloads one content file for the splash and returns its text.
 */
public final class ContentLoader implements Callable<String> {
    public final SplashPresenter presenter;
    public final String url;

    public ContentLoader(SplashPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public String call() throws IOException {
        return load(url);
    }

    public static String load(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only 200 is accepted. Any other code, even another 2xx, throws an IOException naming
            // the URL and the code, for example "<url>: HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException(url + ": HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads in 8 KB chunks until read returns -1, so a body of any length is collected
                // whole before it is decoded.
                for (int n; (n = in.read(buffer)) != -1; )
                    out.write(buffer, 0, n);
                // Decoding the whole buffer at once keeps multi-byte UTF-8 characters intact when
                // they straddle chunk boundaries.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs after success and after every exception, releasing the connection.
            connection.disconnect();
        }
    }
}
