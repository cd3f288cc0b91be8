/*
 * Gson type token for deserializing the Coupon JSON kept in preferences.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Coupon;

class CouponType extends TypeToken<Coupon> {

}
