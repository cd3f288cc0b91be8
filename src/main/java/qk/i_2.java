package qk;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * RxJava's Observable under its minified name, with the calls the app makes on it handed on to
 * io.reactivex: e = fromIterable, f = map, d = filter, c = any, h = toList, m = blockingGet (of the
 * single answer that c and h give).
 */
public final class i_2 {
    private final Observable<Object> observable;
    private final Single<?> single;

    private i_2(Observable<Object> observable, Single<?> single) {
        this.observable = observable;
        this.single = single;
    }

    @SuppressWarnings("unchecked")
    public static i_2 e(Iterable<?> items) {
        return new i_2(Observable.fromIterable((Iterable<Object>) items), null);
    }

    public i_2 f(Function<Object, Object> mapper) {
        return new i_2(observable.map(mapper), null);
    }

    public i_2 d(Predicate<Object> predicate) {
        return new i_2(observable.filter(predicate), null);
    }

    public i_2 c(Predicate<Object> predicate) {
        return new i_2(null, observable.any(predicate));
    }

    public i_2 h() {
        return new i_2(null, observable.toList());
    }

    public Object m() {
        return single.blockingGet();
    }
}
