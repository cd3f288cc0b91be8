/*
 * Gson type token that parses the saved customer cards JSON into a list.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

public class CustomerCardListType extends TypeToken<List<CustomerCard>> {

}
