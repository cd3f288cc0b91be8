package functions;

import io.reactivex.functions.Function;

/** A modifier item's excluded location as the store id it names (see GroupLocationFunctions). */
public final class ItemLocationFunctions {
    public static final Function<Object, Object> LOCATION = GroupLocationFunctions.LOCATION;
}
