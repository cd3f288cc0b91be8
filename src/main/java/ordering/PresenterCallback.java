package ordering;

import al.ResponseHandler;
import qk.ResultSink;
import yg.ResponseCallback;

/**
 * Failures go to the presenter. On success the sink, which must be a ResponseHandler, handles the
 * data and then complete is called.
 */
public final class PresenterCallback implements ResponseCallback{

    public final CartPresenter presenter;
    public final ResultSink resultSink;

    public PresenterCallback(CartPresenter presenter, ResultSink resultSink) {
        this.presenter = presenter;
        this.resultSink = resultSink;
    }

    @Override
    public void onFailure(Object data) {
        presenter.handleFailure(data);
    }

    @Override
    public void onSuccess(Object data) {
        ((ResponseHandler)resultSink).handleResponse(data);
        ((ResponseHandler)resultSink).complete();
    }
}
