package mvp;

/**
 * The presenter side of a presenter pair (the names are swapped in this code base).
 */
public interface MvpView {

    void start();
}
