package v6;

/**
 * Merged mappers of the app (R8 lambda group): D gives an excluded location as the store id it
 * names.
 */
public final class p implements tk.c_2 {
    public static final p D = new p();

    @Override
    public Object apply(Object location) {
        return String.valueOf(location);
    }
}
