package androidx.lifecycle;

/**
 * MutableLiveData under its minified name; j posts a value from any thread.
 */
public class t_2<T> extends MutableLiveData<T> {

    public void j(T value) {
        postValue(value);
    }
}
