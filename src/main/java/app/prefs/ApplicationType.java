package app.prefs;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

/**
 * Gson type for the saved application, read by getApplication.
 */
class ApplicationType extends TypeToken<Application> {

}
