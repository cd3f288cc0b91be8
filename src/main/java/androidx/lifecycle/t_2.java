package androidx.lifecycle;

/**
 * MutableLiveData under its minified name; j sets the value (on the main thread).
 */
public class t_2<T> extends MutableLiveData<T> {

    public void j(T value) {
        setValue(value);
    }
}
