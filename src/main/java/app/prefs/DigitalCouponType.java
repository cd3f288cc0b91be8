/*
 * Gson type token for the Campaign stored under the DigitalCoupon key.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

class DigitalCouponType extends TypeToken<Campaign> {

}
