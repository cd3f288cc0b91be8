package functions;

import io.reactivex.functions.Function;

/** A modifier group's excluded location as the store id it names. */
public final class GroupLocationFunctions {
    public static final Function<Object, Object> LOCATION = location -> String.valueOf(location);
}
