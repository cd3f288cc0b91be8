/*
 * Gson type token for the saved set of favorite string ids.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class StringSetType extends TypeToken<Set<String>> {

}
