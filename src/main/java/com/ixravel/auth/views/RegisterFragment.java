/*
 * Runs the registration screen: it inflates and binds the form, plays a one-time slide-in of its
 * rows on resume, and on a register tap collects the fields and passes them to the host activity's
 * authPresenter after showing a loading dialog. A RegisterPresenter created in onCreate is started
 * from onViewCreated, after binding, and reports back through the AuthPresenter callbacks, each of
 * which either writes a message into one field's error text or forwards to AuthActivity. Settings
 * come from the SessionCache and ConfigProvider singletons, and the host must be both an
 * AuthActivity and a BaseActivity, since the code casts to each.
 */
package com.ixravel.auth.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.daimajia.androidanimations.library.Techniques;
import com.exit.android.R;
import com.ixravel.base.BaseActivity;

import app.auth.AuthPresenter;
import auth.RegisterPresenter;
import app.auth.SignInView;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import java.util.HashMap;

import fragments.BaseFragment;

/**
 * Presenter callbacks arrive here: the message-style callbacks each own one error TextView, and
 * the sign-in, registration and finish callbacks forward to AuthActivity.
 */
public class RegisterFragment extends BaseFragment implements AuthPresenter {

    @BindView(R.id.first_name_error)
    public TextView firstNameError;
    @BindView(R.id.first_name_label)
    public TextView firstNameLabel;
    @BindView(R.id.first_name)
    public EditText firstName;
    @BindView(R.id.first_name_container)
    public CardView firstNameContainer;

    @BindView(R.id.last_name_error)
    public TextView lastNameError;
    @BindView(R.id.last_name_label)
    public TextView lastNameLabel;
    @BindView(R.id.last_name)
    public EditText lastName;
    @BindView(R.id.last_name_container)
    public CardView lastNameContainer;

    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.phone_number_prefix)
    public TextView phoneNumberPrefix;
    @BindView(R.id.phone_number_container)
    public CardView phoneNumberContainer;

    @BindView(R.id.username_error)
    public TextView emailAddressError;
    @BindView(R.id.username_label)
    public TextView emailAddressLabel;
    @BindView(R.id.username)
    public EditText emailAddress;
    @BindView(R.id.username_container)
    public CardView emailAddressContainer;

    @BindView(R.id.password_error)
    public TextView passwordError;
    @BindView(R.id.password_label)
    public TextView passwordLabel;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.password_container)
    public CardView passwordContainer;

    @BindView(R.id.confirm_password_error)
    public TextView confirmPasswordError;
    @BindView(R.id.confirm_password_label)
    public TextView confirmPasswordLabel;
    @BindView(R.id.confirm_password)
    public EditText confirmPassword;
    @BindView(R.id.confirm_password_container)
    public CardView confirmPasswordContainer;

    @BindView(R.id.register)
    public Button register;

    @BindView(R.id.or)
    public TextView or;
    @BindView(R.id.google)
    public Button google;

    @BindView(R.id.container)
    public LinearLayout container;

    @BindView(R.id.language_container)
    public ConstraintLayout languageContainer;

    @BindView(R.id.language_segmented)
    public SegmentedButtonGroup languageSegmented;

    /**
     * Typed as SignInView; it is set to a RegisterPresenter in onCreate and can be replaced
     * through setPresenter.
     */
    public SignInView presenter;

    /**
     * This is cleared on the first resume, so the slide-in sequence plays at most once per
     * created view. It is set again whenever a retained configuration change rebuilds the view.
     */
    public boolean entryAnimationPending = true;


    @Override
    public void setPresenter(Object p) {
        // Unchecked cast: passing anything that is not a SignInView throws ClassCastException
        // here.
        this.presenter = (SignInView) p;
    }

    @Override
    public void onSignedIn(boolean deeplink, String email, String password, String signInType, String token) {
        // Assumes the host is an AuthActivity; a detached fragment gets null from getActivity and
        // the next call throws.
        AuthActivity activity = ((AuthActivity) getActivity());
        activity.completeLogin(deeplink, email, password, signInType, token);
    }

    @Override
    public void onRegistered(String email, String name, String token) {
        // The registration result is passed on unchanged, and the activity finishes the flow.
        AuthActivity activity = ((AuthActivity) getActivity());
        activity.completeRegistration(email,name,  token);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, so the presenter keeps its
        // value while the view is rebuilt.
        setRetainInstance(true);
        // Created only here, so with the instance retained a rotation rebuilds the view but keeps
        // this same presenter.
        presenter = new RegisterPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding has to happen before onViewCreated starts the presenter, so anything the
        // presenter triggers finds the fields already set.
        ButterKnife.bind(this, view);
        entryAnimationPending = true;

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();


        // Only the first resume of each view runs this block; later resumes, such as returning
        // from another screen, leave the rows as they are.
        if (entryAnimationPending) {
            entryAnimationPending = false;

            // The container is shown at once and its rows are handed to animateView one at a time.
            // Each call passes a value 50 higher than the last, from 300 for the first-name label
            // to 900 for the register button, then 950 and 1000 for the social row and 1100 for
            // the language row.
            container.setVisibility(View.VISIBLE);


            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 300, firstNameLabel, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 350, firstNameContainer, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 400, lastNameLabel, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 450, lastNameContainer, View.GONE);
            SessionCache.getInstance().getConceptKey();
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 500, emailAddressLabel, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 550, emailAddressContainer, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 600, phoneNumberLabel, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 650, phoneNumberContainer, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 700, passwordLabel, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 750, passwordContainer, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 800, confirmPasswordLabel, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 850, confirmPasswordContainer, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 900, register, View.GONE);
            ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 1100, languageContainer, View.GONE);

            // The social row has three outcomes: no options hides both views, a list containing
            // "google" animates them, and any other list also hides them.
            if (SessionCache.getInstance().getConcept().getSocialLoginOption().isEmpty()) {
                or.setVisibility(View.GONE);
                google.setVisibility(View.GONE);
            } else {
                if (SessionCache.getInstance().getConcept().getSocialLoginOption().contains("google")) {
                    ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 950, or, View.GONE);
                    ((BaseActivity) getActivity()).animateView(Techniques.SlideInUp, 1000, google, View.GONE);
                } else {
                    google.setVisibility(View.GONE);
                    or.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Ends the whole auth flow through the host activity rather than only removing this fragment.
     */
    @Override
    public void finishView() {
        ((AuthActivity) getActivity()).finishAuth();
    }
        
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onCreate so the views are bound; on a retained instance this
        // runs again for each rebuilt view.
        presenter.start();
    }

    @Override
    public void setupTranslations() {

        SessionCache cache = SessionCache.getInstance();

        // Most labels use plain translate, while the last-name label and the register button pass
        // fixed English text as a default through translateOrDefault.
        firstNameLabel.setText(cache.translate("first_name"));

        lastNameLabel.setText(cache.translateOrDefault("last_name", "LAST NAME"));

        phoneNumberLabel.setText(cache.translate("phone_number"));


        emailAddressLabel.setText(cache.translate("email_address"));

        passwordLabel.setText(cache.translate("password"));

        confirmPasswordLabel.setText(cache.translate("confirm_password"));

        register.setText(SessionCache.getInstance().translateOrDefault("register", "REGISTER"));

        or.setText(cache.translate("or"));

        google.setText(SessionCache.getInstance().translate("sign_in_with_google"));

    }

    @Override
    public void setupViews() {

        // A missing or empty secondary language leaves only one language, so the switcher row is
        // made INVISIBLE, which, unlike GONE, keeps its space in the layout.
        String SecondaryLanguage = SessionCache.getInstance().getConcept().getSecondaryLanguage();


        if (SecondaryLanguage == null || SecondaryLanguage.isEmpty()) {

            languageContainer.setVisibility(View.INVISIBLE);

        }

        // This only turns the social row on; onResume hides it again when the option list lacks
        // "google".
        if(SessionCache.getInstance().getConcept().getSocialLoginOption().contains("google")){
            or.setVisibility(View.VISIBLE);
            google.setVisibility(View.VISIBLE);
        }

        SessionCache.getInstance().getApplication();

        // The dialing code is used twice: it is shown as the prefix, and its length is taken out
        // of the number field's character budget.
        String dialingCode = SessionCache.getInstance().getConcept().getDialingCode();


        // A code stored without "+" gets one before formatting, so "971" is formatted as "+971".
        if (dialingCode.contains("+"))
            phoneNumberPrefix.setText(PriceFormatter.formatPhoneNumber(dialingCode));
        else
            phoneNumberPrefix.setText(PriceFormatter.formatPhoneNumber("+" + dialingCode));


        // Counts only the code's digits, so "+971" and "971" both give 3, and the field then
        // accepts at most 13 - 3 = 10 characters.
        int size = dialingCode.replace("+", "").length();


        // The filter also applies when the watcher writes the formatted text back, so any
        // characters formatPhoneNumber adds count toward the same limit.
        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - size)});

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

                // The watcher detaches itself first so that setText does not re-enter
                // afterTextChanged in a loop, then reattaches once the new text is in place.
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(PriceFormatter.formatPhoneNumber(phoneNumber.getText().toString()));
                // setText resets the caret, so it is moved back to the end to let typing continue.
                phoneNumber.setSelection(phoneNumber.getText().length());
                phoneNumber.addTextChangedListener(this);


            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };

        phoneNumber.addTextChangedListener(textWatcher);

        confirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is handled; for any other action it returns false, which
                // lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Going through performClick runs the same path as a tap on the button, and
                    // the keyboard is hidden afterwards.
                    register.performClick();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(confirmPassword.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        register.setOnClickListener(view -> {

            AuthActivity activity = ((AuthActivity) getActivity());
            // Names and passwords are trimmed, but the email is passed as typed, surrounding
            // spaces included.
            String firstName = this.firstName.getText().toString().trim();
            String lastName = this.lastName.getText().toString().trim();
            // The phone value joins the displayed prefix to the typed number before
            // normalizePhone, so both the country code and the formatting pass through it.
            String phoneNumber = PriceFormatter.normalizePhone(this.phoneNumberPrefix.getText().toString() + this.phoneNumber.getText().toString().trim());
            String emailAddress = this.emailAddress.getText().toString();
            String password = this.password.getText().toString().trim();
            String confirmPassword = this.confirmPassword.getText().toString().trim();
            // The loading dialog is shown before submission, and nothing in this class hides it
            // again.
            activity.showLoadingDialog();
            // Submits through the activity's authPresenter, not through this fragment's own
            // presenter field.
            activity.authPresenter.onRegisterData(firstName, lastName, phoneNumber, emailAddress, password, confirmPassword);

        });

        google.setOnClickListener(view -> {
            AuthActivity activity = ((AuthActivity) getActivity());
            activity.signInWithGoogle();
        });

        // Position 1 means Arabic and 0 means English, matching the "ar" and "en" codes passed to
        // changeLanguage below.
        languageSegmented.setPosition((ConfigProvider.getInstance().isArabic() ? 1 : 0), true);
        languageSegmented.setOnPositionChangedListener(position -> {
            switch (position) {
                case 0:
                    // Each case calls changeLanguage only when the choice differs from the current
                    // language, so selecting the current position, including the one set above,
                    // does nothing.
                    if (ConfigProvider.getInstance().isArabic()) {
                        ((AuthActivity) getActivity()).changeLanguage("en");
                    }

                    break;
                case 1:
                    if (!ConfigProvider.getInstance().isArabic()) {
                        ((AuthActivity) getActivity()).changeLanguage("ar");
                    }

                    break;


            }
        });
    }

    @Override
    public void showMessage(String message) {
        try {
            // An empty message hides the confirm-password error and any other text is shown there.
            // A null message or an unbound view raises a NullPointerException, which is caught and
            // ignored, leaving the screen unchanged.
            if (message.isEmpty()) {
                confirmPasswordError.setVisibility(View.GONE);
            } else {
                confirmPasswordError.setText(message);
                confirmPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }

    }

    @Override
    public void showEmailSent(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showWarning(String message) {
        try {
            // Same show-or-hide rule as showMessage, applied to the first-name error text.
            if (message.isEmpty()) {
                firstNameError.setVisibility(View.GONE);
            } else {
                firstNameError.setText(message);
                firstNameError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showFieldError(String message) {
        try {
            // Targets the email error text, the same view showSuccess writes to, so whichever of
            // the two runs last decides what is shown.
            if (message.isEmpty()) {
                emailAddressError.setVisibility(View.GONE);
            } else {
                emailAddressError.setText(message);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showInfo(String message) {
        try {
            // Same rule, applied to the last-name error text.
            if (message.isEmpty()) {
                lastNameError.setVisibility(View.GONE);
            } else {
                lastNameError.setText(message);
                lastNameError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }

    }

    @Override
    public void navigateTo(String message) {
        try {
            // Only sets or hides the phone-number error text; no navigation happens in this
            // method.
            if (message.isEmpty()) {
                phoneNumberError.setVisibility(View.GONE);
            } else {
                phoneNumberError.setText(message);
                phoneNumberError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }

    }

    @Override
    public void showSuccess(String message) {
        try {
            if (message.isEmpty()) {
                emailAddressError.setVisibility(View.GONE);
            } else {
                emailAddressError.setText(message);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }

    }

    @Override
    public void showToast(String message) {
        try {
            // Same rule, applied to the password error text.
            if (message.isEmpty()) {
                passwordError.setVisibility(View.GONE);
            } else {
                passwordError.setText(message);
                passwordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void trackEvent(String event, HashMap<String, String> params, String currency_code, double value) {
        try {
            AuthActivity activity = ((AuthActivity) getActivity());
            // When the fragment is detached there is no activity and the event is dropped; any
            // exception from logging is printed and does not propagate.
            if (activity != null) {
                activity.logEvent(event, params, currency_code, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
