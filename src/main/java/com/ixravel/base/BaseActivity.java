/*
 * Shared base for the app's screens. On create it picks a colour theme, a status bar style and a
 * language, and starts an analytics session that onDestroy stops and flushes. onResume sets the
 * static foregroundActivity and visibleActivity fields so other code can reach the screen on top,
 * and onPause clears only foregroundActivity. Pausing with items in the cart schedules an
 * abandoned-cart broadcast, and resuming cancels it, using the same request code so the two match.
 * The dialog helpers keep their dialogs in fields so dismissDialogs can close them before a new
 * one appears or when the screen pauses.
 */
package com.ixravel.base;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.pinpoint.analytics.SessionClient;
import com.daimajia.androidanimations.library.Techniques;
import com.exit.android.R;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.ixravel.cart.receivers.CartExpiryBroadcastReceiver;
import com.ixravel.cart.receivers.CartNotificationBroadcastReceiver;
import com.ixravel.chat.ChatDialogFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.upsell.UpsellActivity;

import f7.ResponseCallback;

import gi.ChatState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.prefs.ConfigProvider;
import app.prefs.DimenUtils;
import app.prefs.SessionCache;

import pi.PendingDialog;

import te.AnimationHost;
import te.ConfirmShowListener;

import wb.ChatRunnable;

import zg.ApiClient;
import androidx.core.content.ContextCompat;

public class BaseActivity extends AppCompatActivity implements AnimationHost {
    /**
     * alertDialog is shared by showMessageDialog, showAlertDialog and showTwoButtonDialog, so each
     * replaces the last. These three fields and pendingDialog are what dismissDialogs closes.
     */
    public AlertDialog alertDialog, auxDialog, loadingDialog;
    public PendingDialog pendingDialog;
    /**
     * dismissDialogs leaves this one open; only hideLoading closes it.
     */
    public android.app.Dialog progressDialog;
    /**
     * confirmDialog and choiceDialog are outside dismissDialogs, so a pause or another dialog
     * helper leaves them open. Each one is replaced only by its own show method.
     */
    public AlertDialog confirmDialog;
    public AlertDialog choiceDialog;
    /**
     * Built lazily by getPinpointManager and then shared by every screen in the process.
     */
    public static PinpointManager pinpointManager;
    /**
     * Set in onResume and cleared in onPause, so it is null while no BaseActivity is resumed.
     * showSessionExpiredDialog depends on it.
     */
    public static BaseActivity foregroundActivity;
    /**
     * Set in onResume but never cleared here, so it keeps pointing at the last resumed screen even
     * after that screen pauses.
     */
    public static BaseActivity visibleActivity;
    public ChatDialogFragment chatDialog;
    public String chatMessage;
    /**
     * Starts empty so the equals check in postChatMessage never meets null.
     */
    public String chatSessionId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so the theme is in place before a subclass inflates
        // its layout.
        applyDynamicTheme();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the rest of the pause work, so nothing run from here treats this screen
        // as the one in front.
        foregroundActivity = null;
        dismissDialogs();
        if (SessionCache.getInstance().getConcept() != null) {
            // A value of -1 turns the abandoned-cart reminder off. Any other value is a delay in
            // minutes; with a cart count of 0 no alarm is set.
            int alertTime = SessionCache.getInstance().getConcept().getAbandonedCartAlert();
            if (alertTime != -1 && SessionCache.getInstance().getCartItemCount() != 0) {
                // Request code 0 with the same receiver intent as onResume, so getBroadcast yields
                // a matching PendingIntent and the cancel there finds this alarm. The expiry alarm
                // uses code 1 to stay separate.
                int id = 0;
                // Get the AlarmManager Service
                AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                Intent mNotificationIntent = new Intent(this, CartNotificationBroadcastReceiver.class);
                PendingIntent mAlarmSender = PendingIntent.getBroadcast(this, id, mNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                if (mAlarmManager != null) {
                    // Cancelling first leaves a single pending reminder whose time restarts from
                    // this pause.
                    mAlarmManager.cancel(mAlarmSender);
                    // Minutes become milliseconds: an alert time of 30 fires 30 × 60000 =
                    // 1,800,000 ms after the pause.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Wakes up the device in Doze Mode
                        mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (60000 * alertTime), mAlarmSender);
                    } else {
                        mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (60000 * alertTime), mAlarmSender);

                    }
                }


            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        foregroundActivity = this;
        visibleActivity = this;

        // Cancel Abandoned cart notification alarm
        int id = 0;
        // Built the same way as the intent in onPause, so the cancel below removes that pending
        // reminder.
        Intent notificationIntent = new Intent(BaseActivity.this, CartNotificationBroadcastReceiver.class);
        PendingIntent mAlarmSender = PendingIntent.getBroadcast(BaseActivity.this, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        AlarmManager mAlarmManager = (AlarmManager) BaseActivity.this.getSystemService(ALARM_SERVICE);
        if (mAlarmManager != null) {
            mAlarmManager.cancel(mAlarmSender);
        }

        // Only layouts that contain concept_image get the branding image.
        ImageView conceptImage = (ImageView) findViewById(R.id.concept_image);
        if (conceptImage != null) {
            // This header image is always replaced by one of the two below.
            conceptImage.setImageResource(R.drawable.header);
            // The key must be non-null here. Two fixed concept keys get notification_large, and
            // every other key gets splash.
            String key = SessionCache.getInstance().getConceptKey();
            if (key.equalsIgnoreCase("8BekUs4iUpc") || key.equalsIgnoreCase("Ula1ziyLKOo")) {
                conceptImage.setImageResource(R.drawable.notification_large);
            } else {
                conceptImage.setImageResource(R.drawable.splash);
            }
        }


    }

    /**
     * Schedules the cart-expiry broadcast under request code 1, apart from the reminder's 0, so
     * both alarms can be pending at once. Calling it again restarts the countdown. Zero or
     * negative minutes leave any earlier expiry alarm in place, and a missing concept only prints
     * a stack trace.
     */
    public final void scheduleCartExpiryAlarm() {
        try {
            int expiryMinutes = SessionCache.getInstance().getConcept().getCartExpiryMinutes();
            if (expiryMinutes > 0) {
                int id = 1;
                AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                Intent mNotificationIntent = new Intent(this, CartExpiryBroadcastReceiver.class);

                PendingIntent mAlarmSender = PendingIntent.getBroadcast(this, id, mNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                if (mAlarmManager != null) {

                    mAlarmManager.cancel(mAlarmSender);
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Wakes up the device in Doze Mode
                        mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (60000 * expiryMinutes), mAlarmSender);
                    } else {
                        mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (60000 * expiryMinutes), mAlarmSender);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the session started in applyDynamicTheme and sends the queued events. The manager
        // is the shared static one.
        PinpointManager mPinpointManager = getPinpointManager(this);
        SessionClient mSessionClient = mPinpointManager.getSessionClient();
        mSessionClient.stopSession();
        AnalyticsClient mAnalyticsClient = mPinpointManager.getAnalyticsClient();
        mAnalyticsClient.submitEvents();

    }

    /**
     * Creates the manager on the first call and returns the same instance after that. The AWS
     * client reports its initialisation through the callback, but the Pinpoint configuration is
     * built as soon as initialize returns.
     */
    public static PinpointManager getPinpointManager(final Context applicationContext) {

        if (pinpointManager == null) {
            final AWSConfiguration awsConfiguration = new AWSConfiguration(applicationContext);

            // Initialize the AWS Mobile Client
            AWSMobileClient.getInstance().initialize(
                    applicationContext,
                    awsConfiguration,
                    new Callback<UserStateDetails>() {
                        @Override
                        public void onResult(final UserStateDetails userStateDetails) {
                            userStateDetails.getUserState().toString();
                        }

                        @Override
                        public void onError(final Exception e) {
                            e.printStackTrace();
                        }
                    });

            PinpointConfiguration config = new PinpointConfiguration(
                    applicationContext,
                    AWSMobileClient.getInstance(),
                    awsConfiguration);

            pinpointManager = new PinpointManager(config);
        }

        return pinpointManager;
    }

    /**
     * Must run before the layout is inflated, because setTheme only affects views created after
     * it. The style applied is T_ plus the colour stored by the previous call, or AppTheme when that
     * colour is light, so a newly derived colour takes effect on the next create.
     */
    public final void applyDynamicTheme() {
        SharedPreferences themePrefs = getSharedPreferences("DynamicTheme", Context.MODE_PRIVATE);
        // Used when nothing has been saved yet. Stored values are six hex digits without the #.
        String color = themePrefs.getString("color", "F26224");
        int c = Color.parseColor("#" + color);
        // A plain RGB average decides. Above 210 counts as too light for a coloured theme: a
        // stored eeeeee averages 238 and falls back to AppTheme.
        int avg = (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
        if (avg > 210) {
            setTheme(R.style.AppTheme);
        } else {
            // The style is looked up by name at run time; getIdentifier returns 0 when no style of
            // that name exists.
            setTheme(getResources().getIdentifier("T_" + color, "style", getPackageName()));
        }

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        // Reads the chosen theme's colorPrimaryDark to colour the status bar.
        theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(typedValue.data);


            // Weighted luma from 0 to 1, where (1 - luma) < 0.5 means luma above 0.5. For #202020
            // the luma is about 0.13, so the light-icon default stays; a pale bar gets dark icons
            // on API 23 and up.
            final double luma = (0.299 * Color.red(typedValue.data) + 0.587 * Color.green(typedValue.data)
                    + 0.114 * Color.blue(typedValue.data)) / 255;
            boolean isLight = (1 - luma) < 0.5;
            if (isLight && sdk >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }


        // Snaps each channel down to a multiple of 15, so only a limited set of colours is ever
        // stored and looked up as T_ styles.
        int seekarc_color = 15;
        int div = seekarc_color;
        // getColorMain is read as #RRGGBB, so substrings 1–3, 3–5 and 5–7 are the red, green and
        // blue pairs.
        int red = Integer.valueOf(SessionCache.getInstance().getColorMain().substring(1, 3), 16);
        int green = Integer.valueOf(SessionCache.getInstance().getColorMain().substring(3, 5), 16);


        int blue = Integer.parseInt(SessionCache.getInstance().getColorMain().substring(5, 7), 16);
        // Integer division already rounds down, so Math.round changes nothing. For #8C3A1B: 140
        // becomes 135, 58 becomes 45 and 27 becomes 15.
        red = Math.round(red / div) * div;
        green = Math.round(green / div) * div;
        blue = Math.round(blue / div) * div;
        // For that example toHexString of the opaque colour gives ff872d0f. Dropping the alpha
        // pair stores 872d0f, which the next create uses as style T_872d0f.
        String hexRed = Integer.toHexString(Color.rgb(red, green, blue)).substring(2);
        SharedPreferences.Editor editor = themePrefs.edit();
        editor.putString("color", hexRed);
        editor.apply();

        //re-init pinpoint
        PinpointManager mPinpointManager = getPinpointManager(this);
        SessionClient mSessionClient = mPinpointManager.getSessionClient();
        mSessionClient.startSession();

        // ConfigProvider must be initialised with this context before isEnglish is read.
        ConfigProvider.getInstance().init(this);
        if (ConfigProvider.getInstance().isEnglish()) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            // Updates this activity's resources so strings loaded afterwards use the chosen
            // language. Locale.setDefault also changes the process-wide default used for
            // formatting.
            getResources().updateConfiguration(config, null);
        } else {
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getResources().updateConfiguration(config, null);
        }
        DimenUtils.applyTheme(findViewById(android.R.id.content));
    }

    public static void hideKeyboard(Activity act) {
        InputMethodManager inputManager =
                (InputMethodManager) act.
                        getSystemService(INPUT_METHOD_SERVICE);

        // Without a focused view, the token passed comes from a new View that is not attached to
        // any window.
        if (act.getCurrentFocus() == null) {
            View view = new View(act);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            inputManager.hideSoftInputFromWindow((null == act.getCurrentFocus()) ? null :
                            act.getCurrentFocus().getWindowToken(), 0
            );
        }

    }

    /**
     * Both instance versions call the static hideKeyboard with this activity.
     */
    public void hideKeyboard() { hideKeyboard(this); }

    public void closeKeypad() { hideKeyboard(this); }

    /**
     * Records one event twice: as a Firebase Performance trace, started and stopped around the
     * attribute copying, and as a Pinpoint event that is queued until submitEvents in onDestroy.
     * Every event carries the concept id, so a session concept must be loaded.
     */
    public final void trackEvent(String eventName, @Nullable HashMap<String, String> attributes, String valueName, double value) {
        Trace trace = FirebasePerformance.getInstance().newTrace(eventName);
        trace.start();
        PinpointManager pinpointManager = getPinpointManager(this);
        AnalyticsEvent event = pinpointManager
                .getAnalyticsClient()
                .createEvent(eventName);
        if (attributes == null) attributes = new HashMap<>();
        trace.putAttribute("ConceptID", SessionCache.getInstance().getConcept().getId());
        event.addAttribute("Concept ID", SessionCache.getInstance().getConcept().getId());
        for (String key : attributes.keySet()) {
            String val = attributes.get(key);
            if (val != null) {
                // Trace attribute names lose their spaces, while Pinpoint keeps the original key.
                // Entries with null values are skipped for both.
                trace.putAttribute(key.replace(" ", ""), val);
                event.addAttribute(key, val);
            }
        }
        // When valueName is null, value is ignored.
        if (valueName != null) {
            trace.putAttribute(valueName, String.valueOf(value));
            event.addMetric(valueName, value);
        }
        trace.stop();

        pinpointManager
                .getAnalyticsClient()
                .recordEvent(event);

    }

    /**
     * Replaces any shared dialog with a titled message that has one OK button, labelled with the
     * translated "ok" text.
     */
    public final void showMessageDialog(String title, String message) {
        try {
            dismissDialogs();
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(title);
            alert.setMessage(message);

            alertDialog = alert.create();
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, SessionCache.getInstance().translate("ok"), new OkClickListener());
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    // Styling happens in onShow because AlertDialog creates its buttons only when
                    // shown. When the main colour is white, the label uses primary_text instead of
                    // the theme colour.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                            (!SessionCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) ?
                                    DimenUtils.getThemeColor(BaseActivity.this) :
                                    ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable prompt in confirmDialog and closes only a previous confirm dialog. An
     * empty title leaves that button out, and both titles must be non-null.
     */
    public final void showConfirmDialog(String message, String positiveTitle, DialogInterface.OnClickListener positiveListener, String negativeTitle, DialogInterface.OnClickListener negativeListener) {
        try {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("");
        alert.setMessage(message);
        confirmDialog = alert.create();
        if (!positiveTitle.equals(""))
            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveTitle, positiveListener);
        if (!negativeTitle.equals(""))
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeTitle, negativeListener);
        confirmDialog.setOnShowListener(new ConfirmShowListener(this, positiveTitle, negativeTitle));

        confirmDialog.show();
    }

    /**
     * Same as showConfirmDialog but kept in choiceDialog, so a confirm prompt and a choice prompt
     * can be open at the same time.
     */
    public final void showChoiceDialog(String message, String positiveTitle, DialogInterface.OnClickListener positiveListener, String negativeTitle, DialogInterface.OnClickListener negativeListener) {
        try {
            if (choiceDialog != null && choiceDialog.isShowing()) {
                choiceDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("");
        alert.setMessage(message);

        choiceDialog = alert.create();
        if (!positiveTitle.equals(""))
            choiceDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveTitle, positiveListener);
        if (!negativeTitle.equals(""))
            choiceDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeTitle, negativeListener);
        choiceDialog.setOnShowListener(new ConfirmShowListener(this, positiveTitle, negativeTitle));

        choiceDialog.show();

    }

    /**
     * Closes the shared dialogs and shows a cancelable dialog with one button, which is always
     * added even when its title is empty.
     */
    public final void showAlertDialog(String message, String positiveTitle, DialogInterface.OnClickListener positiveListener) {
        try {
            dismissDialogs();
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("");
            alert.setMessage(message);
            alertDialog = alert.create();
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveTitle, positiveListener);
            alertDialog.setOnShowListener(new ConfirmShowListener(this, positiveTitle, ""));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelable two-button dialog kept in alertDialog. Unlike the other alertDialog helpers, it
     * does not catch exceptions.
     */
    public final void showTwoButtonDialog(String message, String positiveTitle, DialogInterface.OnClickListener positiveListener, String negativeTitle, DialogInterface.OnClickListener negativeListener) {
        dismissDialogs();
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("");
        alert.setMessage(message);
        alertDialog = alert.create();
        if (!positiveTitle.equals(""))
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveTitle, positiveListener);
        if (!negativeTitle.equals(""))
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeTitle, negativeListener);
        alertDialog.setOnShowListener(new ConfirmShowListener(this, positiveTitle, negativeTitle));
        alertDialog.show();
    }

    /**
     * Non-cancelable dialog built from the loading layout, with a transparent window background so
     * only the layout shows.
     */
    public void showLoadingDialog() {
        try {
            dismissDialogs();

            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.loading, null);
            alert.setView(view);

            loadingDialog = alert.create();
            // Has to be requested before show, when the dialog sets up its window content.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() { showLoadingDialog(); }

    public void showProgress() { showLoadingDialog(); }

    /**
     * Dismisses the shared dialogs and the progress dialog a screen may have put up instead.
     */
    public void hideLoading() {
        dismissDialogs();
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void hideProgress() { hideLoading(); }

    /**
     * showMessage, showAlert and showErrorDialog are three names for showMessageDialog.
     */
    public void showMessage(String title, String message) { showMessageDialog(title, message); }

    public void showAlert(String title, String message) { showMessageDialog(title, message); }

    public void showErrorDialog(String title, String message) { showMessageDialog(title, message); }

    /**
     * Stores the message. When sessionId differs from chatSessionId, it posts a ChatRunnable for
     * this activity to the UI thread of visibleActivity, which may be a different screen. Nothing
     * happens after ChatState.closed is set or before any screen has resumed.
     */
    public final void postChatMessage(String sessionId, String message) {

        try {
            if (visibleActivity == null || ChatState.closed)
                return;
            try {
                this.chatMessage = message;
                if (!chatSessionId.equals(sessionId))
                    visibleActivity.runOnUiThread(new ChatRunnable(this, sessionId, 6));
            } catch (Exception e) {
                Log.e("ChatError", "AA:", e);
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * RevealLayoutListener receives this activity, the view and the dimen resource, which
     * RevealAnimatorListener later adds to the spring target.
     */
    @Override
    public final void animateView(Techniques animation, long duration, View view, int dimen) {
        // When the view is displayed
        // taking up the space it needs, get it's offset
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new RevealLayoutListener(this, view, animation, duration, dimen));
    }

    /**
     * Does nothing while no screen is resumed. On the upsell, payment, order summary and Mukafaa
     * OTP screens it only sets the cart-expired flag. Anywhere else it cancels an open Mukafaa
     * transaction, clears the cart, coupons and promotions, and shows a blocking dialog.
     */
    public final void showSessionExpiredDialog() {
        if (foregroundActivity != null) {
            if (!(foregroundActivity instanceof UpsellActivity) && !(foregroundActivity instanceof PaymentActivity) && !(foregroundActivity instanceof OrderSummaryActivity) && !(foregroundActivity instanceof MukafaaOTPActivity)) {
                //Clear Mukafaa Transaction
                String mukafaaTrxId = SessionCache.getInstance().getMukafaaTransactionId();
                // Only a non-empty transaction id is reset and sent for cancellation.
                if (mukafaaTrxId != null && !mukafaaTrxId.isEmpty()) {
                    SessionCache.getInstance().resetMukafaaTransaction();
                    ApiClient.getInstance().cancelMukafaaTransaction(mukafaaTrxId, new ResponseCallback());
                }

                //Clear Cart Items
                SessionCache.getInstance().saveCartMenuItems(new ArrayList<>());
                SessionCache.getInstance().saveUpsell(true);

                //Clear Coupons & Promotions
                SessionCache.getInstance().saveCoupon(null);
                SessionCache.getInstance().savePromotion(null);
                SessionCache.getInstance().savePromotionMenuItem(null);
                SessionCache.getInstance().saveCampaignPromo(null);
                SessionCache.getInstance().saveCampaignPromotion(null);
                SessionCache.getInstance().saveCampaignPromotionMenuItem(null);


                dismissDialogs();

                // The dialog is built on this activity, even though the check above used
                // foregroundActivity.
                final AlertDialog.Builder alert = new AlertDialog.Builder(this);

                alert.setCancelable(false);
                alert.setTitle("");
                alert.setMessage(SessionCache.getInstance().translateOrDefault("order_session_expired", "Order session has expired"));
                final AlertDialog dialog = alert.create();

                //Handle positive button clicks
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, SessionCache.getInstance().translateOrDefault("continue_title", "Continue"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Returns to MainActivity with the home and menu extras. CLEAR_TOP and
                        // finishAffinity remove the screens stacked above it.
                        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                        intent.putExtra("home", true);
                        intent.putExtra("menu", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finishAffinity();
                    }
                });

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog2) {
                        // Same button styling as in showMessageDialog.
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                (!SessionCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) ?
                                        DimenUtils.getThemeColor(BaseActivity.this) :
                                        ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                    }
                });

                dialog.show();
            } else {
                // The checkout screens keep running, and only the flag is stored.
                SessionCache.getInstance().saveCartExpired(true);
            }
        }
    }

    /**
     * Dismisses each dialog that is non-null and showing. All four checks share one try, so an
     * exception is printed and the remaining dialogs are skipped.
     */
    public final void dismissDialogs() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (auxDialog != null && auxDialog.isShowing()) {
                auxDialog.dismiss();
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (pendingDialog != null && pendingDialog.isShowing()) {
                pendingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
