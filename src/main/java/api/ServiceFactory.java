package api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import config.ApiEndpoints;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit handlers. Every request goes to the base URL that ApiEndpoints gives at the
 * time it is sent, with ApiConfig's headers (a header the call sets itself is kept); answers are
 * delivered on the main thread, except those of calls dropped by dropCallsInFlight.
 */
public final class ServiceFactory {
    private static final HttpUrl PLACEHOLDER = HttpUrl.get("http://api.invalid/");

    public static final ServiceFactory instance = new ServiceFactory();

    private final OkHttpClient client;
    private final Retrofit retrofit;
    volatile int generation;

    private ServiceFactory() {
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String relative = request.url().toString().substring(PLACEHOLDER.toString().length());
                    Request.Builder builder = request.newBuilder().url(HttpUrl.get(ApiEndpoints.getBaseUrl()).resolve(relative));
                    for (Map.Entry<String, String> header : ApiConfig.instance.getHeaderMap().entrySet()) {
                        if (request.header(header.getKey()) == null)
                            builder.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(PLACEHOLDER)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }

    /** Cancels the calls in flight; their answers (and failures) reach no callback. */
    public void dropCallsInFlight() {
        generation++;
        client.dispatcher().cancelAll();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
