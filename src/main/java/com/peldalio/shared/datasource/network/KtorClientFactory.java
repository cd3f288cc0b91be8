/*
 * Builds the OkHttp client that the payment SDK uses, with a call timeout and optional request
 * logging.
 */
package com.peldalio.shared.datasource.network;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client of the payment SDK.
 */
public final class KtorClientFactory {

    public OkHttpClient build(boolean enableLogs) {
        // callTimeout caps the whole call, from connecting to reading the body, at 30 seconds;
        // PaymentServiceImpl reports an expired call as a TimeOutException.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS);
        if (enableLogs) {
            // With logs on, each request's method and URL are logged under the tag "PeldaLio", and
            // the request is passed on unchanged.
            builder.addInterceptor(chain -> {
                Log.d("PeldaLio", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        return builder.build();
    }
}
