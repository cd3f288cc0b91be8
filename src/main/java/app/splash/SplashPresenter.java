/*
 * Drives the splash screen's startup sequence: start either downloads content or, with cached
 * translations, goes straight to device registration and loading the application record. The
 * application response fills the session cache, triggers payment key, customer, financials and
 * slider requests, and may stop on a forced update; each call to its error handler clears the
 * cache and retries after three seconds. Menu syncing wipes the local menu tables, downloads the
 * categories, and saveCatalog queues all database inserts on one background thread before handing
 * off to navigateNext. navigateNext resets the order state, settles the language and device
 * registration, and lets the activity pick the next screen.
 */
package app.splash;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.handlers.ApplicationsHandler;
import com.ixravel.solosdk.api.handlers.CmsHandler;
import com.ixravel.solosdk.api.handlers.ConceptsHandler;
import com.ixravel.solosdk.api.handlers.IntegrationsHandler;
import com.ixravel.solosdk.api.handlers.UtilitiesHandler;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.AndroidForceUpdate;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.ForceUpdate;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.splash.SplashActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import api.ApiConfig;
import api.LanguageSettings;
import api.ResponseCallback;
import api.ServiceFactory;
import app.assetpack.FinancialsResponseHandler;
import app.menu.AllergenCdnListType;
import app.menu.AllergenSaveTask;
import app.menu.IngredientCdnListType;
import app.menu.IngredientSaveTask;
import app.menu.MenuCategoryItemListType;
import app.menu.ModifierGroupCdnListType;
import app.menu.ModifierGroupSaveTask;
import app.menu.ModifierItemCdnListType;
import app.menu.ModifierItemSaveTask;
import app.menu.SaveMenuListsTask;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.ImageUrlFormatter;
import app.prefs.SessionCache;
import callbacks.ContentFunction;
import callbacks.SuccessConsumer;
import content.ContentLoader;
import entities.AllergenEntity;
import entities.IngredientEntity;
import entities.MenuCategoryEntity;
import entities.MenuItemEntity;
import entities.ModifierGroupEntity;
import entities.ModifierItemEntity;
import env.AppEnvironment;
import flavor.AppFlavor;
import json.adapters.BooleanDeserializer;
import logging.Logger;
import requests.ApiClient;
import requests.ApiRequest;
import requests.CallbackAdapter;
import requests.ResponseObserver;
import ui.ErrorConsumer;

/**
 * Presenter for a view that must be a SplashActivity, since start and navigateNext cast it to call
 * activity methods.
 */
public final class SplashPresenter implements SplashContract {

    public final SplashView view;
    /**
     * When true and translations are already cached, start skips the content download.
     */
    public boolean useCache;
    public FirebaseRemoteConfig firebaseConfig;
    /**
     * Holds the content-loading subscription made in start.
     */
    public CompositeDisposable disposables;
    List<Throwable> errors = new ArrayList<>();

    /**
     * All fields are assigned before view.setPresenter runs, so a view that calls back at once
     * already sees them set.
     */
    public SplashPresenter(SplashView view) {
        disposables = new CompositeDisposable();
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Only records the flag; it takes effect on the next start call.
     */
    @Override
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Sets up the screen, then chooses between downloading fresh content and using cached
     * translations.
     */
    @Override
    public void start() {

        ((SplashActivity) view).setupViews();
        view.validateCountry();
        view.validateCampaign();
        view.openScreen(true, null);

        firebaseConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum interval lets any later fetch go to the server instead of returning
        // throttled cached values.
        firebaseConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());

        // Downloads content when the cache is not wanted or holds no translations; otherwise uses
        // the cached ones and moves straight to the device and application requests.
        if (!useCache || SessionCache.getInstance().getTranslations() == null) {

            // Built as host + "content/" + a staging or production folder + "app-<app name>.json";
            // an environment named "staging-1" and app "demo" give host +
            // "content/staging/app-demo.json".
            String contentUrl = AppEnvironment.getContentHost() + "content/" +
                    (AppEnvironment.getName().contains("staging") ? "staging/" : "production/") +
                    "app-" + AppFlavor.getAppName() + ".json";
            // An application record cached by an earlier run may override that URL with its own
            // non-empty content URI; fetchApplication has not cleared the cache yet at this point.
            if (SessionCache.getInstance().getApplication() != null && !SessionCache.getInstance().getApplication().getAttributes().getContentUri().isEmpty())
                contentUrl = SessionCache.getInstance().getApplication().getAttributes().getContentUri();

            // The second URL uses the same folder choice but a fixed file name.
            String contentUrl2 = AppEnvironment.getContentHost() + "content/" +
                    (AppEnvironment.getName().contains("staging") ? "staging/" : "production/") +
                    "vendor-app2.json";

            // The callable built from contentUrl2 produces the value that ContentFunction, built
            // with contentUrl, maps; the outcome goes to the success or error consumer, both bound
            // to this presenter, and the subscription is kept in disposables.
            disposables.add(Single.fromCallable(new ContentLoader(this, contentUrl2))
                    .map(new ContentFunction(this, contentUrl, 2))
                    .subscribe(new SuccessConsumer(this, 12), new ErrorConsumer(this, 9)));

        } else {

            // Same two calls that saveTranslations makes after storing fresh translations.
            fetchTranslations();
            fetchApplication();
        }
    }


    /**
     * Works only on device state: a known device id gets a language update, otherwise a device
     * with a phone token is registered. With neither an id nor a token nothing is sent.
     */
    public void fetchTranslations() {

        if (!AppSession.getCurrentSession().getDeviceId().isEmpty()) {

            ApiRequest.defaultRequest().updateLanguage(
                    AppSession.getCurrentSession().getDeviceId(),
                    ConfigProvider.get().getLanguageCode(),
                    new LogOnlyCallback());
        } else {
            if (!AppSession.getCurrentSession().getPhoneToken().isEmpty()) {
                String uuid = AppSession.getCurrentSession().getGuestId();
                // A guest id is generated once and stored, so later registrations reuse the same
                // UUID.
                if (uuid.isEmpty()) {
                    uuid = UUID.randomUUID().toString();
                    AppSession.getCurrentSession().setGuestId(uuid);
                }

                String customerId = null;
                String customerPhone = null;
                // Customer id and phone stay null for guests and are only sent with the
                // registration when the session is logged in.
                if (AppSession.getCurrentSession().isLoggedIn()) {
                    customerId = AppSession.getCurrentSession().getCustomer().getId();
                    customerPhone = AppSession.getCurrentSession().getCustomer().getAttributes().getMobile();
                }
                // DeviceRegistrationCallback stores the returned device id and then sends the
                // language update, so a later call with that session takes the first branch.
                ApiRequest.defaultRequest().registerDevice(AppSession.getCurrentSession().getPhoneToken(), uuid, customerPhone, customerId, new DeviceRegistrationCallback());
            }
        }
    }


    /**
     * Requests integration keys only for the two gateways named below, compared
     * case-insensitively; any other gateway sends nothing. It reads the cached application, so it
     * must run after saveApplication, as fetchApplication does.
     */
    public void fetchPaymentKeys() {
        String paymentGateway = SessionCache.getInstance().getApplication().getAttributes().getPaymentGateway();

        if (paymentGateway.equalsIgnoreCase("checkout") || paymentGateway.equalsIgnoreCase("foodics-online")) {
            IntegrationsHandler integrationsHandler = ServiceFactory.instance.create(IntegrationsHandler.class);
            // The response is saved as an Integration by IntegrationKeysCallback.
            integrationsHandler.getKeys(paymentGateway, ApiConfig.instance.getLocale())
                    .enqueue(new ResponseObserver.Wrapper(new IntegrationKeysCallback()));
        }
    }

    /**
     * Starts from a cleared session cache, so nothing from a previous run survives into the fields
     * saved below, then requests the application for the current locale.
     */
    public void fetchApplication() {

        SessionCache.getInstance().clearCache();

        ApiClient client = new ApiClient(0);
        client.execute(((ApplicationsHandler) client.handler).getApplication(ApiConfig.instance.getLocale()), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Application application;
                        try {
                            JSONObject jsonObject = new JSONObject(data.toString());

                            JSONObject resultData = jsonObject.getJSONObject("data");
                            // Only the "data" object is mapped to Application; the top-level JSON
                            // stays available for the "included" array below.
                            application = new Gson().fromJson(resultData.toString(), new ApplicationTypeToken().getType());
                            SessionCache.getInstance().saveApplication(application);

                            // Runs after saveApplication because it reads the payment gateway from
                            // the cached application.
                            fetchPaymentKeys();

                            // Only a logged-in session has a customer to refresh; CustomerCallback
                            // receives this presenter.
                            if (AppSession.getCurrentSession().isLoggedIn()) {
                                ApiClient.shared().fetchCustomer(AppSession.getCurrentSession().getCustomer().getId(), new CustomerCallback(SplashPresenter.this));
                            }

                            // Stores the theme colour, slider id and default menu id; the two ids
                            // are saved as strings, so a number 7 is stored as "7".
                            SessionCache.getInstance().saveColorMain(application.getAttributes().getTheme().getPrimaryColor());
                            SessionCache.getInstance().saveSlider(String.valueOf(application.getAttributes().getSliderId()));
                            SessionCache.getInstance().saveMenuId(String.valueOf(application.getAttributes().getDefaultMenuId()));

                            // A missing, null or empty "included" array calls onError, which
                            // restarts fetchApplication. The handler then returns, so the
                            // force-update check and the sliders request do not run.
                            if (jsonObject.has("included") && !jsonObject.isNull("included")) {
                                JSONArray included = jsonObject.getJSONArray("included");

                                if (included.length() > 0) {

                                    // This Gson reads booleans through BooleanDeserializer and
                                    // concepts through the concept adapter factory.
                                    Gson gson = new GsonBuilder()
                                            .setPrettyPrinting()
                                            .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                                            .registerTypeAdapterFactory(new com.ixravel.solosdk.api.models.objects.ConceptTypeAdapterFactory())
                                            .create();

                                    // Each included entry is dispatched by its "type",
                                    // case-insensitively; other types are skipped, and a missing
                                    // type gives an empty string that matches neither branch.
                                    for (int i = 0; i < included.length(); i++) {

                                        if (included.getJSONObject(i).optString("type").equalsIgnoreCase("concept")) {
                                            // The concept is built from the entry's attributes
                                            // only, so its id has to be copied from the entry
                                            // itself.
                                            Concept concept = gson.fromJson(included.getJSONObject(i).getJSONObject("attributes").toString(), Concept.class);
                                            concept.setId(included.getJSONObject(i).getString("id"));
                                            SessionCache.getInstance().saveConcept(concept);

                                            String image = concept.getLogo();
                                            // Only a non-empty logo is handed to the view for
                                            // loading.
                                            if (image != null && !image.isEmpty())
                                                view.loadImage(image, RequestOptions.fitCenterTransform());

                                        } else if (included.getJSONObject(i).optString("type").equalsIgnoreCase("popup")) {
                                            // Popups are saved as raw JSON objects.
                                            SessionCache.getInstance().savePopup(included.getJSONObject(i));
                                        }
                                    }

                                    // Requested once after every entry is processed, so the
                                    // concept key is read after the concepts have been saved.
                                    ConceptsHandler conceptsHandler = ServiceFactory.instance.create(ConceptsHandler.class);
                                    conceptsHandler.getFinancials(SessionCache.getInstance().getConceptKey(), ApiConfig.instance.getAuthToken())
                                            .enqueue(new ResponseObserver.Wrapper(new FinancialsResponseHandler()));

                                } else {
                                    onError("");
                                    return;
                                }

                            } else {
                                onError("");
                                return;
                            }

                        } catch (JSONException ex) {
                            // A JSON error in any step above also takes the retry path and skips
                            // the rest of this handler; requests already sent above are not
                            // cancelled.
                            ex.printStackTrace();
                            onError(ex);
                            return;
                        }

                        // The force-update check has its own catch-all, so a bad version string or
                        // missing field skips the check and the sliders are still requested.
                        try {
                            ForceUpdate forceUpdate = application.getAttributes().getForceUpdate();
                            if (forceUpdate != null && forceUpdate.getAndroid() != null) {
                                AndroidForceUpdate androidForceUpdate = forceUpdate.getAndroid();
                                String version = androidForceUpdate.getVersion();

                                // Dots are removed and the digits compared as one integer against
                                // the built-in version: "4.1.0" becomes 410, greater than 404, so
                                // the dialog shows when needUpdate is set. An empty string or the
                                // literal "null" skips the check.
                                if (androidForceUpdate.getNeedUpdate() && !version.isEmpty() && !version.equalsIgnoreCase("null") && Integer.parseInt(version.replace(".", "")) > Integer.parseInt("4.0.4".replace(".", ""))) {

                                    // The message follows the configured language: English text
                                    // when it is English, Arabic otherwise.
                                    if (ConfigProvider.get().isEnglish())
                                        view.showForceUpdate(androidForceUpdate.getMessageEnglish(), androidForceUpdate.getUrl());
                                    else
                                        view.showForceUpdate(androidForceUpdate.getMessageArabic(), androidForceUpdate.getUrl());
                                    // Returning here leaves the sliders unrequested, so startup
                                    // stops at the update dialog.
                                    return;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Reached only when no forced update is shown; SlidersCallback receives
                        // this presenter.
                        ApiRequest request = ApiRequest.cmsRequest();
                        request.execute(((CmsHandler) request.handler).getSliders(ApiConfig.instance.getAuthToken()), new SlidersCallback(SplashPresenter.this));

                    }

                    @Override
                    public void onError(Object data) {
                        Logger.log(data.toString());
                        // Every failure restarts the whole fetch after a few seconds, with no
                        // attempt limit. Each restart clears the session cache again.
                        new Handler(Looper.getMainLooper()).postDelayed(SplashPresenter.this::fetchApplication, 3000);
                    }
                });
    }


    /**
     * Resets the order in progress before leaving the splash: order and payment type to NONE,
     * store, address, delivery, coupon and promotion fields to null, digital coupons to an empty
     * string, and the upsell and rating flags to true.
     */
    public void navigateNext() {
        SessionCache.getInstance().saveUpsell(true);
        SessionCache.getInstance().saveOrderType(OrderType.NONE);
        SessionCache.getInstance().saveOrderStore(null);
        SessionCache.getInstance().saveCurbsideCar(null);
        SessionCache.getInstance().saveOrderAddress(null);
        SessionCache.getInstance().saveOrderDeliveryAddress(null);
        SessionCache.getInstance().saveOrderDeliveryLatitude(null);
        SessionCache.getInstance().saveOrderDeliveryLongitude(null);
        SessionCache.getInstance().saveOrderDeliveryTelephone(null);
        SessionCache.getInstance().saveOrderDeliveryLabel(null);
        SessionCache.getInstance().saveOrderDeliveryInstructions(null);
        SessionCache.getInstance().saveOrderPayment(PaymentType.NONE);
        SessionCache.getInstance().saveCoupon(null);
        SessionCache.getInstance().saveCampaignPromo(null);
        SessionCache.getInstance().saveDigitalCoupons("");
        SessionCache.getInstance().saveCampaignPromotion(null);
        SessionCache.getInstance().saveCampaignPromotionMenuItem(null);
        SessionCache.getInstance().savePromotion(null);
        SessionCache.getInstance().savePromotionMenuItem(null);
        SessionCache.getInstance().saveOrderRatings(true);
        // Posted to the main looper, so the widget update runs on the main thread whichever thread
        // calls navigateNext.
        new Handler(Looper.getMainLooper()).post(() -> AppWidgetLauncher.updatePromos());

        // Any non-zero force-location value counts as true.
        boolean forceLocation = SessionCache.getInstance().getApplication().getAttributes().getForceLocation() != 0;
        String primaryLanguage = SessionCache.getInstance().getConcept().getPrimaryLanguage();
        String secondaryLanguage = SessionCache.getInstance().getConcept().getSecondaryLanguage();

        // With no secondary language the app is fixed to the primary one; the language code is the
        // part before the first dash, so "en-US" gives "en", while the full tag goes to
        // LanguageSettings.
        if (secondaryLanguage == null || secondaryLanguage.isEmpty()) {
            SessionCache.getInstance().saveLanguage();
            ConfigProvider.get().setLanguageCode(primaryLanguage.split("-")[0]);
            LanguageSettings.instance.setLanguage(primaryLanguage);
            SessionCache.getInstance().saveLanguage();


            // Mirrors fetchTranslations so the chosen language code reaches the server, either by
            // updating a known device or by registering it.
            if (!AppSession.getCurrentSession().getDeviceId().isEmpty()) {

                ApiRequest.defaultRequest().updateLanguage(
                        AppSession.getCurrentSession().getDeviceId(),
                        ConfigProvider.get().getLanguageCode(),
                        new LogOnlyCallback());
            } else {
                if (!AppSession.getCurrentSession().getPhoneToken().isEmpty()) {
                    String uuid = AppSession.getCurrentSession().getGuestId();
                    if (uuid.isEmpty()) {
                        uuid = UUID.randomUUID().toString();
                        AppSession.getCurrentSession().setGuestId(uuid);
                    }

                    String customerId = null;
                    String customerPhone = null;
                    if (AppSession.getCurrentSession().isLoggedIn()) {
                        customerId = AppSession.getCurrentSession().getCustomer().getId();
                        // For one concept key the phone is rebuilt as the concept's dialing code
                        // plus the mobile number without its first character, so "+99" and "0123"
                        // give "+99123"; other concepts send the mobile as stored.
                        String companyId = SessionCache.getInstance().getConceptKey();
                        if (companyId.equalsIgnoreCase("CQcFAwgLDA0"))
                            customerPhone = SessionCache.getInstance().getConcept().getDialingCode() + AppSession.getCurrentSession().getCustomer().getAttributes().getMobile().substring(1);
                        else
                            customerPhone = AppSession.getCurrentSession().getCustomer().getAttributes().getMobile();
                    }

                    ApiRequest.defaultRequest().registerDevice(AppSession.getCurrentSession().getPhoneToken(), uuid, customerPhone, customerId, new DeviceRegistrationCallback());
                }
            }
        }

        boolean changedLanguage = SessionCache.getInstance().getLanguage();
        // The activity chooses the next screen from these two flags and forceLocation.
        boolean showOnboarding = SessionCache.getInstance().getOnboarding();
        ((SplashActivity) view).navigateToMainOrLanguage(changedLanguage, showOnboarding, forceLocation);
    }


    /**
     * Rebuilds the local menu from the server: existing menu data is wiped first, then the
     * categories for the application's menu reference are downloaded and passed to saveCatalog.
     */
    public void syncMenuCategories() {

        // If any category is stored, every menu table and the cart are emptied and the method
        // starts over; once the category table reads empty it goes on to the request.
        boolean dataSeed = AppDatabase.getInstance().menuCategoryDao().hasEntries();
        if (dataSeed) {
            AppDatabase.getInstance().menuCategoryDao().deleteAll();
            AppDatabase.getInstance().menuItemDao().deleteAll();
            AppDatabase.getInstance().modifierGroupDao().deleteAll();
            AppDatabase.getInstance().modifierItemDao().deleteAll();
            AppDatabase.getInstance().allergenDao().deleteAll();
            AppDatabase.getInstance().ingredientDao().deleteAll();
            AppDatabase.getInstance().cartDao().deleteAll();

            syncMenuCategories();
            return;
        }

        // Needs the application in the session cache, so it has to run after fetchApplication has
        // saved it.
        String menuRef = SessionCache.getInstance().getApplication().getAttributes().getMenuRef();

        ApiRequest request = ApiRequest.defaultRequest();
        (request.call = ((UtilitiesHandler) request.handler).getMenuCategories(menuRef)).enqueue(new CallbackAdapter(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // An unparseable body is routed to onError, so the user still gets past the
                    // splash.
                    saveCatalog(jsonObject);

                } catch (JSONException ex) {
                    ex.printStackTrace();
                    onError("");
                }
            }

            @Override
            public void onError(Object data) {
                // Failures show a translated generic error and still continue to navigateNext, so
                // the app proceeds with the menu tables the wipe above has left empty.
                Logger.log(data.toString());
                view.showMessageDialog("", SessionCache.getInstance().translate("an_error_occurred"));
                navigateNext();
            }
        }));
    }


    /**
     * Stores the raw translations JSON under "Translations" with apply, which writes to disk in
     * the background, then runs the same device and application requests as a cached start.
     */
    public void saveTranslations(String jsonResults) {
        SharedPreferences.Editor editor = SessionCache.getInstance().getPreferences().edit();
        editor.putString("Translations", jsonResults);
        editor.apply();

        fetchTranslations();
        fetchApplication();
    }

    /**
     * Converts the menu response into database rows. Every insert is queued on one single-thread
     * executor, so they run one at a time in the order queued, and the navigation task queued last
     * runs after all of them.
     */
    public void saveCatalog(JSONObject jsonObject) {

        // A new executor per call; the shutdown at the end lets the queued tasks finish but
        // accepts no new ones.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        AppDatabase db = AppDatabase.getInstance();

        try {
            // "data" must be an array of categories and "included" an object; if either is
            // missing, the JSONException skips everything after it inside the try, though the
            // navigation task is still queued.
            JSONArray resultsArray = jsonObject.getJSONArray("data");
            Type categoryListType = new MenuCategoryItemListType().getType();
            List<MenuCategoryItem> menuCategories = new Gson().fromJson(resultsArray.toString(), categoryListType);


            JSONObject included = jsonObject.getJSONObject("included");

            // Each included list is optional: a missing or null key leaves an empty array, which
            // parses to an empty list and saves nothing.
            JSONArray allergens = new JSONArray();
            if (included.has("allergens") && !included.isNull("allergens"))
                allergens = included.getJSONArray("allergens");
            Type allergenListType = new AllergenCdnListType().getType();
            List<AllergenCdn> allergensCdn = new Gson().fromJson(allergens.toString(), allergenListType);

            for (AllergenCdn allergen : allergensCdn) {
                AllergenEntity allergenEntity = new AllergenEntity();
                // Local id and remote id are both the server id, and json keeps the whole
                // serialized object.
                allergenEntity.id = allergen.getId();
                allergenEntity.remoteId = allergen.getId();
                allergenEntity.json = new Gson().toJson(allergen);
                ex.execute(new AllergenSaveTask(db, allergenEntity));
            }


            JSONArray ingredients = new JSONArray();
            if (included.has("ingredients") && !included.isNull("ingredients"))
                ingredients = included.getJSONArray("ingredients");
            Type ingredientListType = new IngredientCdnListType().getType();
            List<IngredientCdn> ingredientsCdn = new Gson().fromJson(ingredients.toString(), ingredientListType);

            for (IngredientCdn ingredient : ingredientsCdn) {
                IngredientEntity ingredientEntity = new IngredientEntity();
                ingredientEntity.id = ingredient.getId();
                ingredientEntity.remoteId = ingredient.getId();
                ingredientEntity.json = new Gson().toJson(ingredient);
                ex.execute(new IngredientSaveTask(db, ingredientEntity));
            }


            JSONArray modifierGroups = new JSONArray();
            if (included.has("modifierGroups") && !included.isNull("modifierGroups"))
                modifierGroups = included.getJSONArray("modifierGroups");
            Type modifierGroupListType = new ModifierGroupCdnListType().getType();
            List<ModifierGroupCdn> modifierGroupsCdn = new Gson().fromJson(modifierGroups.toString(), modifierGroupListType);


            for (ModifierGroupCdn modifierGroup : modifierGroupsCdn) {
                // Spaces are stripped everywhere, including inside values, so "top_bun = x"
                // becomes "top_bun=x".
                String customField = modifierGroup.getAttributes().customField.toString().replace(" ", "");

                try {
                    // A value starting with "[" is an array and leaves customFieldObjectMap
                    // untouched; anything else is parsed as an object, and an empty string throws
                    // at charAt and falls through to the fallback parser.
                    if (String.valueOf(customField.charAt(0)).equals("[")) ;
                    else {
                        modifierGroup.getAttributes().customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                    }
                } catch (Exception e) {
                    // Fallback for a "{key=value,key=value}" string: braces are dropped, each
                    // comma-separated part is split on "=", and only parts with exactly one "="
                    // are used; unknown keys are ignored, and the two flags are true only for
                    // "true" in any case.
                    String[] fields = customField.split(",");
                    for (int i = 0; i < fields.length; i++) {
                        String[] keyVal = fields[i].replace("{", "").replace("}", "").split("=");
                        if (keyVal.length == 2) {
                            if (keyVal[0].equalsIgnoreCase("top_bun"))
                                modifierGroup.getAttributes().customFieldObjectMap.topBun = keyVal[1];
                            else if (keyVal[0].equalsIgnoreCase("bottom_bun"))
                                modifierGroup.getAttributes().customFieldObjectMap.bottomBun = keyVal[1];
                            else if (keyVal[0].equalsIgnoreCase("is-ingredient"))
                                modifierGroup.getAttributes().customFieldObjectMap.isIngredient = keyVal[1];
                            else if (keyVal[0].equalsIgnoreCase("modifier-group"))
                                modifierGroup.getAttributes().customFieldObjectMap.modifierGroup = keyVal[1];
                            else if (keyVal[0].equalsIgnoreCase("label"))
                                modifierGroup.getAttributes().customFieldObjectMap.label = keyVal[1];
                            else if (keyVal[0].equalsIgnoreCase("category-highlight"))
                                modifierGroup.getAttributes().customFieldObjectMap.categoryHighlight = keyVal[1].equalsIgnoreCase("true");
                            else if (keyVal[0].equalsIgnoreCase("cannot-switch-meal-sandwich"))
                                modifierGroup.getAttributes().customFieldObjectMap.isNotItemable = keyVal[1].equalsIgnoreCase("true");
                            else if (keyVal[0].equalsIgnoreCase("pattys"))
                                modifierGroup.getAttributes().customFieldObjectMap.patty = keyVal[1];
                            else if (keyVal[0].equalsIgnoreCase("disable-pos-android"))
                                modifierGroup.getAttributes().customFieldObjectMap.disablePosAndroid = keyVal[1];
                            else if (keyVal[0].equalsIgnoreCase("kiosk_address_id"))
                                modifierGroup.getAttributes().customFieldObjectMap.kioskAddressId = keyVal[1];
                        }
                    }

                    try {
                        // "patty=" is six characters, so the index points at the "[": for
                        // "patty=[a,b]" the loop copies "[a,b]" up to the first "]", which becomes
                        // the JSON list ["a","b"] and replaces any value the "pattys" key set.
                        int pattyLocation = customField.indexOf("patty=[") + 6;
                        StringBuilder patty = new StringBuilder();
                        for (int i = pattyLocation; i < customField.length(); i++) {
                            patty.append(customField.charAt(i));
                            if (Character.toString(customField.charAt(i)).equalsIgnoreCase("]"))
                                break;
                        }
                        String[] patties = patty.toString().replace("[", "").replace("]", "").split(",");
                        List<String> pattiesArr = new ArrayList<>();
                        for (int i = 0; i < patties.length; i++)
                            pattiesArr.add(patties[i]);

                        modifierGroup.getAttributes().customFieldObjectMap.patty = new Gson().toJson(pattiesArr);
                    } catch (Exception ex1) {
                        ex1.printStackTrace();
                    }
                    e.printStackTrace();
                }

                // Code, type and label are trimmed and lower-cased, null counting as empty; any
                // one equal to "sizes", such as a label " Sizes ", marks the group SIZES,
                // otherwise OPTIONS.
                String code = modifierGroup.getAttributes().getCode() != null ? modifierGroup.getAttributes().getCode().trim().toLowerCase() : "";
                String modifierType = modifierGroup.getAttributes().getType() != null ? modifierGroup.getAttributes().getType().trim().toLowerCase() : "";
                String label = modifierGroup.getAttributes().getLabel() != null ? modifierGroup.getAttributes().getLabel().trim().toLowerCase() : "";
                if (code.equals("sizes") || modifierType.equals("sizes") || label.equals("sizes"))
                    modifierGroup.setType(ModifierGroupType.SIZES);
                else
                    modifierGroup.setType(ModifierGroupType.OPTIONS);

                ModifierGroupEntity modifierGroupEntity = new ModifierGroupEntity();
                modifierGroupEntity.id = modifierGroup.getId();
                modifierGroupEntity.remoteId = modifierGroup.getId();
                // The entity keeps the chosen type's value alongside the JSON.
                modifierGroupEntity.type = modifierGroup.getType().getValue();
                modifierGroupEntity.json = new Gson().toJson(modifierGroup);
                ex.execute(new ModifierItemSaveTask(db, modifierGroupEntity));
            }



            // Modifiers follow the same optional-list rule as allergens.
            JSONArray modifiers = new JSONArray();
            if (included.has("modifiers") && !included.isNull("modifiers"))
                modifiers = included.getJSONArray("modifiers");
            Type modifierListType = new ModifierItemCdnListType().getType();
            List<ModifierItemCdn> modifierItemsCdn = new Gson().fromJson(modifiers.toString(), modifierListType);

            for (ModifierItemCdn modifier : modifierItemsCdn) {
                ModifierItemEntity modifierEntity = new ModifierItemEntity();
                modifierEntity.id = modifier.getId();
                modifierEntity.remoteId = modifier.getId();
                modifierEntity.json = new Gson().toJson(modifier);
                ex.execute(new ModifierGroupSaveTask(db, modifierEntity));
            }


            // Categories and items are collected here and saved together in one task after the
            // loop.
            ArrayList<MenuCategoryEntity> menuCategoryEntities = new ArrayList<>();
            ArrayList<MenuItemEntity> menuItemEntities = new ArrayList<>();

            for (MenuCategoryItem menuCategoryItem : menuCategories) {

                // A missing, "null", empty or default-image path is replaced by the fixed default
                // image URL, and others go through ImageUrlFormatter; the result is passed to the
                // view for loading, fit-centred for categories and centre-cropped for items.
                String image = menuCategoryItem.getAttributes().getMenuCategory().getImage();
                if (image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png"))
                    image = "https://cdn.vendor.example/system/default-image.png";
                else
                    image = ImageUrlFormatter.formatImageUrl(image);

                view.loadImage(image, RequestOptions.fitCenterTransform());

                MenuCategoryEntity menuCategoryEntity = new MenuCategoryEntity();
                menuCategoryEntity.id = menuCategoryItem.getAttributes().getMenuCategory().getId();
                menuCategoryEntity.json = new Gson().toJson(menuCategoryItem.getAttributes().getMenuCategory());

                menuCategoryEntities.add(menuCategoryEntity);


                // Items reuse the same image rule, then their customField goes through the same
                // parsing as modifier groups.
                for (MenuItem menuItem : menuCategoryItem.getAttributes().getMenuItems()) {
                    image = menuItem.getImage();
                    if (image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png"))
                        image = "https://cdn.vendor.example/system/default-image.png";
                    else
                        image = ImageUrlFormatter.formatImageUrl(image);

                    view.loadImage(image, RequestOptions.centerCropTransform());
                    String customField = menuItem.customField.toString().replace(" ", "");

                    try {
                        if (String.valueOf(customField.charAt(0)).equals("[")) ;
                        else {
                            menuItem.customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                        }
                    } catch (Exception e) {
                        String[] fields = customField.split(",");
                        for (int i = 0; i < fields.length; i++) {
                            String[] keyVal = fields[i].replace("{", "").replace("}", "").split("=");
                            if (keyVal.length == 2) {

                                if (keyVal[0].equalsIgnoreCase("top_bun"))
                                    menuItem.customFieldObjectMap.topBun = keyVal[1];
                                else if (keyVal[0].equalsIgnoreCase("bottom_bun"))
                                    menuItem.customFieldObjectMap.bottomBun = keyVal[1];
                                else if (keyVal[0].equalsIgnoreCase("is-ingredient"))
                                    menuItem.customFieldObjectMap.isIngredient = keyVal[1];
                                else if (keyVal[0].equalsIgnoreCase("modifier-group"))
                                    menuItem.customFieldObjectMap.modifierGroup = keyVal[1];
                                else if (keyVal[0].equalsIgnoreCase("label"))
                                    menuItem.customFieldObjectMap.label = keyVal[1];
                                else if (keyVal[0].equalsIgnoreCase("category-highlight"))
                                    menuItem.customFieldObjectMap.categoryHighlight = keyVal[1].equalsIgnoreCase("true");
                                else if (keyVal[0].equalsIgnoreCase("cannot-switch-meal-sandwich"))
                                    menuItem.customFieldObjectMap.isNotItemable = keyVal[1].equalsIgnoreCase("true");
                                else if (keyVal[0].equalsIgnoreCase("pattys"))
                                    menuItem.customFieldObjectMap.patty = keyVal[1];
                                else if (keyVal[0].equalsIgnoreCase("disable-pos-android"))
                                    menuItem.customFieldObjectMap.disablePosAndroid = keyVal[1];
                                else if (keyVal[0].equalsIgnoreCase("kiosk_address_id"))
                                    menuItem.customFieldObjectMap.kioskAddressId = keyVal[1];
                            }
                        }

                        try {
                            int pattyLocation = customField.indexOf("patty=[") + 6;
                            StringBuilder patty = new StringBuilder();
                            for (int i = pattyLocation; i < customField.length(); i++) {
                                patty.append(customField.charAt(i));
                                if (Character.toString(customField.charAt(i)).equalsIgnoreCase("]"))
                                    break;
                            }
                            String[] patties = patty.toString().replace("[", "").replace("]", "").split(",");
                            List<String> pattiesArr = new ArrayList<>();
                            for (int i = 0; i < patties.length; i++)
                                pattiesArr.add(patties[i]);

                            menuItem.customFieldObjectMap.patty = new Gson().toJson(pattiesArr);
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                        e.printStackTrace();
                    }

                    MenuItemEntity menuItemEntity = new MenuItemEntity();
                    menuItemEntity.id = menuItem.getId();
                    // Each item points at the category it was listed under.
                    menuItemEntity.categoryId = menuCategoryEntity.id;
                    menuItemEntity.json = new Gson().toJson(menuItem);
                    // For one flavor only, the view also gets each item's JSON as it is built.
                    if (AppFlavor.getFlavor().equalsIgnoreCase("hrMlNK4f86x"))
                        view.updateItemJson(menuItem.getId(), menuItemEntity.json);

                    menuItemEntities.add(menuItemEntity);
                }
            }
            // Queued once the lists are complete, so the insert never reads a list still growing.
            ex.execute(new SaveMenuListsTask(db, menuCategoryEntities, menuItemEntities));

            // The cache time is the current epoch milliseconds, taken once the tasks are queued
            // rather than when they finish, and only if parsing reached this line.
            SessionCache.getInstance().saveMenuCached(new Date().getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The app moves on once the queued inserts have run, so the home page reads the stored menu.
        ex.execute(() -> new Handler(Looper.getMainLooper()).post(this::navigateNext));
        ex.shutdown();
    }
}
