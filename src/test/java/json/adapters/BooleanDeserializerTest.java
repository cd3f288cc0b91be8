/*
 * Registers BooleanDeserializer for boxed Boolean and checks the conversions: JSON booleans, the
 * string "TRUE" gives true and "yes" gives false, 2 gives true and 0 gives false.
 */
package json.adapters;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.junit.Test;

public class BooleanDeserializerTest {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, new BooleanDeserializer()).create();

    private Boolean read(String json) {
        return gson.fromJson(json, Boolean.class);
    }

    @Test
    public void readsBooleansStringsAndNumbers() {
        assertEquals(true, read("true"));
        assertEquals(false, read("false"));
        assertEquals(true, read("\"TRUE\""));
        assertEquals(false, read("\"yes\""));
        assertEquals(true, read("2"));
        assertEquals(false, read("0"));
    }

    /**
     * A JSON object is not converted and fails with ClassCastException instead of a parse error.
     */
    @Test(expected = ClassCastException.class)
    public void refusesAnObject() {
        read("{\"value\":true}");
    }
}
