/*
 * Fetches one payment with a blocking OkHttp call and reports the outcome in the split way a
 * Kotlin suspend function does. A parsed PaymentInformation is returned directly. Every failure
 * goes through completion.resumeWith and is followed by returning COROUTINE_SUSPENDED.
 * GetPaymentInformationUseCase resumes its own continuation only when the return value is not that
 * marker, so each call completes it exactly once.
 */
package com.peldalio.shared.datasource.network.services;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldalio.shared.datasource.network.model.paymentinfo.PaymentInformation;
import com.peldalio.shared.datasource.services.PaymentService;
import com.peldalio.shared.errorhandling.AppException;
import com.peldalio.shared.errorhandling.errortype.NoConnectionException;
import com.peldalio.shared.errorhandling.errortype.TimeOutException;
import com.peldalio.shared.errorhandling.errortype.UnAuthorizedException;
import com.peldalio.shared.errorhandling.errortype.UnexpectedException;
import com.peldalio.shared.util.Environment;

import java.io.IOException;
import java.io.InterruptedIOException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a payment from the payment API: GET payments/{id} answers {"data": PaymentInformation}
 * or {"error": {"status", "detail"}}. Runs the request on the calling thread; a failure resumes
 * the continuation with an AppException.
 */
public final class PaymentServiceImpl implements PaymentService {
    private final Environment environment;
    private final OkHttpClient client;

    public PaymentServiceImpl(Environment environment, OkHttpClient client) {
        this.environment = environment;
        this.client = client;
    }

    @Override
    public Object getPaymentInformation(String id, Continuation<? super PaymentInformation> completion) {
        AppException failure;
        // The URL is Environment.baseUrl + "payments/" + id, so baseUrl must end with a slash.
        Request request = new Request.Builder().url(Environment.baseUrl + "payments/" + id).build();
        // try-with-resources closes the response, and its body with it, on every path out of the
        // block.
        try (Response response = client.newCall(request).execute()) {
            // The body is parsed before the status is checked because error details are in the
            // body too. An empty body parses to null, and malformed JSON throws; both cases end in
            // the RuntimeException branch or the message fallback below.
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (response.isSuccessful()) {
                return new Gson().fromJson(body.get("data"), PaymentInformation.class);
            }
            // For example, a 404 with {"error": {"detail": "Not found"}} gives
            // UnexpectedException(404, "Not found") with IOException "HTTP 404" as its cause.
            // Without an error object, the HTTP reason phrase is used.
            String detail = body != null && body.has("error") ? body.getAsJsonObject("error").get("detail").getAsString() : response.message();
            IOException cause = new IOException("HTTP " + response.code());
            // Only 401 gets its own exception type; every other non-2xx code is reported as
            // unexpected.
            failure = response.code() == 401 ? new UnAuthorizedException(401, detail, cause) : new UnexpectedException(response.code(), detail, cause);
        } catch (InterruptedIOException e) {
            // InterruptedIOException must be caught before IOException because it is a subclass.
            // OkHttp throws it when the call timeout expires.
            failure = new TimeOutException(0, "The payment service did not answer in time.");
        } catch (IOException e) {
            // Any other I/O failure, such as a refused connection or an unknown host, is reported
            // as no connection.
            failure = new NoConnectionException(0, "The payment service can't be reached.");
        } catch (RuntimeException e) {
            // Catches parse failures and null dereferences caused by an unreadable or empty body.
            failure = new UnexpectedException(0, "The payment service gave an answer that can't be read.", new IOException(e));
        }
        completion.resumeWith(ResultKt.createFailure(failure));
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
