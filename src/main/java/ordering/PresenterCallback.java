package ordering;

import io.reactivex.ObservableEmitter;
import yg.ResponseCallback;

/**
 * Failures go to the presenter. On success the sink emits the data and then completes.
 */
public final class PresenterCallback implements ResponseCallback{

    public final CartPresenter presenter;
    public final ObservableEmitter<Object> resultSink;

    public PresenterCallback(CartPresenter presenter, ObservableEmitter<Object> resultSink) {
        this.presenter = presenter;
        this.resultSink = resultSink;
    }

    @Override
    public void onFailure(Object data) {
        presenter.handleFailure(data);
    }

    @Override
    public void onSuccess(Object data) {
        resultSink.onNext(data);
        resultSink.onComplete();
    }
}
