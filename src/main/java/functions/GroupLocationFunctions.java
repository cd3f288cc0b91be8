package functions;

import io.reactivex.functions.Function;

/** A modifier group's excluded location as the store id it names (the same mapper as v6.p.D). */
public final class GroupLocationFunctions {
    public static final Function<Object, Object> LOCATION = v6.p.D;
}
