package base;

/** A host with a loading dialog. */
public interface LoadingView {
    void hideLoading();
}
