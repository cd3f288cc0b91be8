/*
 * Wraps an OkHttp Call so that its outcome reaches a ResponseCallback through the factory's
 * executor. adapt pairs the call with the executor, enqueue hands OkHttp a ForwardingCallback, and
 * that callback reads the response before passing it on.
 */
package app.http;

import app.engine.DispatchTask;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Wraps HTTP calls so that their callbacks run on the given executor.
 */
public final class ExecutorCallAdapterFactory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public ExecutorCallbackCall adapt(Call call) {
        return new ExecutorCallbackCall(callbackExecutor, call);
    }

    public static final class ExecutorCallbackCall {
        public final Executor callbackExecutor;
        public final Call delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Call delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        public void enqueue(ResponseCallback callback) {
            // Nothing is posted to the executor until OkHttp answers; cancel goes straight to the
            // same delegate.
            delegate.enqueue(new ForwardingCallback(this, callback));
        }

        public void cancel() {
            delegate.cancel();
        }

        /**
         * Reads the answer on the HTTP thread and hands it to the callback on the executor.
         */
        public static final class ForwardingCallback implements Callback {
            public final ExecutorCallbackCall outer;
            public final ResponseCallback callback;

            public ForwardingCallback(ExecutorCallbackCall outer, ResponseCallback callback) {
                this.outer = outer;
                this.callback = callback;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full here, on OkHttp's thread, before any hop to the
                // executor; a response without a body gives null body text.
                HttpResponse answer = new HttpResponse(response.code(), response.body() != null ? response.body().string() : null);
                outer.callbackExecutor.execute(new DispatchTask(this, callback, answer, 3));
            }

            @Override
            public void onFailure(Call call, IOException failure) {
                // The IOException is handed on unchanged, and the callback receives the wrapper
                // outer rather than the OkHttp Call.
                outer.callbackExecutor.execute(() -> callback.onFailure(outer, failure));
            }
        }
    }
}
