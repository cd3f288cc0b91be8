package qk;

/**
 * The emitting end of an Observable.create source (RxJava's ObservableEmitter under its minified name), as a
 * response callback holds it.
 */
public interface ResultSink {
}
