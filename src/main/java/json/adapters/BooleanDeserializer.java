/*
 * Turns a JSON primitive into a Boolean. Booleans are read as they are, a string is true only when
 * it reads "true" in any case, a nonzero number is true, and anything else is false.
 */
package json.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.Locale;

public final class BooleanDeserializer implements JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        boolean result = false;
        // The element must be a JSON primitive; an object, an array or null would fail this cast
        // with ClassCastException.
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;
        if (jsonPrimitive.isBoolean()) {
            result = jsonPrimitive.getAsBoolean();
        } else if (jsonPrimitive.isString()) {
            String asString = jsonPrimitive.getAsString();
            Locale locale = Locale.getDefault();
            // Lowercasing uses the default locale, so "TRUE" gives true, while "yes" or "1" given
            // as strings give false.
            String str = asString.toLowerCase(locale);
            if (str.equals("true")) {
                result = true;
            } else {
                result = false;
            }
        } else if ((jsonPrimitive.isNumber()) && jsonPrimitive.getAsInt() != 0) {
            result = true;
        }

        return result;
    }
}
