/*
 * Gson type token for the curbside CustomerCar JSON kept in preferences.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

class CustomerCarType extends TypeToken<CustomerCar> {

}
