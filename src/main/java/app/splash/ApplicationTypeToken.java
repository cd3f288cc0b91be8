package app.splash;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

/**
 * Gson type of the application document.
 */
public final class ApplicationTypeToken extends TypeToken<Application> {
}
