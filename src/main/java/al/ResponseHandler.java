package al;

import io.reactivex.ObservableEmitter;

import qk.ResultSink;

/**
 * The emitter of an Observable.create source (RxJava's CreateEmitter under its minified name): handleResponse
 * emits a value, complete ends the stream.
 */
public final class ResponseHandler implements ResultSink {
    public final ObservableEmitter<Object> emitter;

    public ResponseHandler(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    public void handleResponse(Object data) {
        emitter.onNext(data);
    }

    public void complete() {
        emitter.onComplete();
    }
}
