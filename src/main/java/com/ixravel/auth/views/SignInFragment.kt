/*
 * Runs the sign-in screen: it builds a typed binding from the inflated layout, receives outcome
 * callbacks and forwards them to a host Listener. onAttach resolves the listener, onCreate creates
 * the presenter with this fragment as its target, onCreateView fills the binding and onViewCreated
 * starts the presenter. onResume plays a staggered entrance animation once per inflated view. The
 * error callbacks share one rule: an empty message hides its inline label, and any other message
 * shows it. The fields binding, listener, presenter and animateOnResume are shared state, and most
 * methods need onAttach and onCreateView to have run first.
 */
package com.ixravel.auth.views

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import base.AnimationView
import fragments.BaseFragment
import base.LoadingView
import base.NavigationView
import bindings.LanguageSwitchBinding
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.daimajia.androidanimations.library.Techniques
import com.exit.android.R
import com.google.android.material.button.MaterialButton
import com.nguyenhoanglam.imagepicker.ui.imagepicker.f_2
import app.prefs.ConfigProvider
import app.textfield.ActionClickListener
import app.textfield.MultiActionClickListener
import app.prefs.SessionCache
import app.prefs.PriceFormatter
import databinding.FragmentSignInBinding
import editor.EditorActionListener
import layoututil.ViewLookup
import segments.LanguageChangeListener
import app.auth.AuthPresenter
import signin.AuthPresenterImpl
import app.auth.SignInView
import ui.ButtonStyler

class SignInFragment : BaseFragment(), AuthPresenter {
    companion object {
        /**
         * Used as the language segment position when ConfigProvider does not report Arabic; Arabic
         * uses position 1.
         */
        const val zero = 0
    }

    /**
     * Assigned only in onCreateView, so any callback that touches it before the view is inflated
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignInBinding
    /**
     * Set in onCreate and replaceable through setPresenter; onViewCreated dereferences it with !!,
     * so it must be non-null by then.
     */
    private var presenter: SignInView? = null
    /**
     * Resolved in onAttach and cleared in onDestroy; callbacks use !!, so a callback after
     * onDestroy, or with no Listener host, throws NullPointerException.
     */
    @JvmField var listener: Listener? = null
    /**
     * This class only reads this public field, dismissing it in showEmailSent when it is set.
     */
    @JvmField var forgotPasswordDialog: ForgotPasswordDialogFragment? = null
    /**
     * Reset to true in onCreateView and cleared by the first onResume afterwards.
     */
    private var animateOnResume: Boolean = true

    /**
     * Drives the password error label; only the non-empty branch hides loading, so an empty
     * message leaves any loading state as it is.
     */
    override fun showToast(error: String) {
        if (error.isEmpty()) binding.passwordError.visibility = View.GONE
        else {
            binding.passwordError.text = error
            binding.passwordError.visibility = View.VISIBLE
            listener!!.hideLoading()
        }
    }

    /**
     * Passes all five values unchanged to the host's register.
     */
    override fun onSignedIn(
        saveCredentials: Boolean,
        customerId: String,
        email: String,
        password: String,
        phoneNumber: String
    ) {
        listener!!.register(saveCredentials, customerId, email, password, phoneNumber)
    }

    override fun showLoading() {
    }

    override fun showMessage(error: String) {
    }

    /**
     * Drives the phone number error label with the same empty-hides rule, but unlike the password
     * and username variants it never hides loading.
     */
    override fun navigateTo(error: String) {
        if (error.isEmpty()) binding.phoneNumberError.visibility = View.GONE
        else {
            binding.phoneNumberError.text = error
            binding.phoneNumberError.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters: the dialog closes and loading hides before showAlert is called with an empty
     * first argument and the success text.
     */
    override fun showEmailSent(success: String) {
        if (forgotPasswordDialog != null) forgotPasswordDialog!!.dismiss()
        listener!!.hideLoading()
        listener!!.showAlert("", success)
    }

    /**
     * Hands the message to the host and leaves the inline error labels and the loading state
     * untouched.
     */
    override fun showError(error: String) {
        listener!!.reportError(error)
    }

    override fun showWarning(error: String) {
    }

    override fun showSuccess(error: String) {
    }

    /**
     * Drives the username error label; a non-empty message also hides loading.
     */
    override fun showFieldError(error: String) {
        if (error.isEmpty()) binding.usernameError.visibility = View.GONE
        else {
            binding.usernameError.text = error
            binding.usernameError.visibility = View.VISIBLE
            listener!!.hideLoading()
        }
    }

    override fun showInfo(error: String) {
    }

    /**
     * The host activity wins when it implements Listener; otherwise the parent fragment is tried,
     * and if neither implements it, listener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when (context) {
            is Listener -> context
            else -> parentFragment as? Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)

        // Every required view is looked up in turn; the first missing one is reported
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A missing ID throws a NullPointerException naming that resource, while a view of the
        // wrong type makes the as cast throw ClassCastException instead.
        val forgotPassword = ViewLookup.findChildViewById(view, R.id.forgot_password) as TextView?
            ?: throw missingView(view, R.id.forgot_password)
        val google = ViewLookup.findChildViewById(view, R.id.google) as MaterialButton?
            ?: throw missingView(view, R.id.google)
        val guest = ViewLookup.findChildViewById(view, R.id.guest) as MaterialButton?
            ?: throw missingView(view, R.id.guest)
        // Kept untyped because its children are looked up inside it; it is cast to
        // ConstraintLayout only after those lookups.
        val languageView = ViewLookup.findChildViewById(view, R.id.language)
            ?: throw missingView(view, R.id.language)
        val arabic = ViewLookup.findChildViewById(languageView, R.id.arabic) as SegmentedButton?
            ?: throw missingView(languageView, R.id.arabic)
        val english = ViewLookup.findChildViewById(languageView, R.id.english) as SegmentedButton?
            ?: throw missingView(languageView, R.id.english)
        // Unchecked cast, passed as both the first and the fourth argument of
        // LanguageSwitchBinding.
        val languageContainer = languageView as ConstraintLayout
        val languageSegmented =
            ViewLookup.findChildViewById(languageView, R.id.language_segmented) as SegmentedButtonGroup?
                ?: throw missingView(languageView, R.id.language_segmented)
        val language = LanguageSwitchBinding(
            languageContainer,
            arabic,
            english,
            languageContainer,
            languageSegmented
        )
        val or = ViewLookup.findChildViewById(view, R.id.or) as TextView?
            ?: throw missingView(view, R.id.or)
        val password = ViewLookup.findChildViewById(view, R.id.password) as EditText?
            ?: throw missingView(view, R.id.password)
        val passwordContainer = ViewLookup.findChildViewById(view, R.id.password_container) as CardView?
            ?: throw missingView(view, R.id.password_container)
        val passwordError = ViewLookup.findChildViewById(view, R.id.password_error) as TextView?
            ?: throw missingView(view, R.id.password_error)
        val passwordLabel = ViewLookup.findChildViewById(view, R.id.password_label) as TextView?
            ?: throw missingView(view, R.id.password_label)
        val phoneNumber = ViewLookup.findChildViewById(view, R.id.phone_number) as EditText?
            ?: throw missingView(view, R.id.phone_number)
        // Checked only for presence; the result is discarded because FragmentSignInBinding has no
        // slot for this container.
        ViewLookup.findChildViewById(view, R.id.phone_number_container) as CardView?
            ?: throw missingView(view, R.id.phone_number_container)
        val phoneNumberError = ViewLookup.findChildViewById(view, R.id.phone_number_error) as TextView?
            ?: throw missingView(view, R.id.phone_number_error)
        val phoneNumberLabel = ViewLookup.findChildViewById(view, R.id.phone_number_label) as TextView?
            ?: throw missingView(view, R.id.phone_number_label)
        val phoneNumberPrefix = ViewLookup.findChildViewById(view, R.id.phone_number_prefix) as TextView?
            ?: throw missingView(view, R.id.phone_number_prefix)
        val signIn = ViewLookup.findChildViewById(view, R.id.sign_in) as MaterialButton?
            ?: throw missingView(view, R.id.sign_in)
        val username = ViewLookup.findChildViewById(view, R.id.username) as EditText?
            ?: throw missingView(view, R.id.username)
        val usernameContainer = ViewLookup.findChildViewById(view, R.id.username_container) as CardView?
            ?: throw missingView(view, R.id.username_container)
        val usernameError = ViewLookup.findChildViewById(view, R.id.username_error) as TextView?
            ?: throw missingView(view, R.id.username_error)
        val usernameLabel = ViewLookup.findChildViewById(view, R.id.username_label) as TextView?
            ?: throw missingView(view, R.id.username_label)

        // The layout root must be a ScrollView, or this cast throws before the binding is
        // assigned.
        binding = FragmentSignInBinding(
            view as ScrollView,
            forgotPassword,
            google,
            guest,
            language,
            or,
            password,
            passwordContainer,
            passwordError,
            passwordLabel,
            phoneNumber,
            phoneNumberError,
            phoneNumberLabel,
            phoneNumberPrefix,
            signIn,
            username,
            usernameContainer,
            usernameError,
            usernameLabel
        )
        // Each newly inflated view gets one entrance animation, including when the view is
        // recreated for the same retained instance.
        animateOnResume = true
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the presenter persists and
        // onCreate does not create a second presenter.
        retainInstance = true
        // Because of retainInstance, onCreate runs once per instance, so one presenter lives
        // across view recreation.
        presenter = AuthPresenterImpl(this)
    }

    override fun onDestroy() {
        // Cleared before super so that later callbacks cannot reach a host that is going away.
        listener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started only after onCreateView, because the presenter's callbacks write to binding.
        presenter!!.start()
    }

    override fun onResume() {
        super.onResume()
        // Flipped on first use, so the entrance animation runs only on the first resume after
        // each view is inflated.
        if (animateOnResume) {
            animateOnResume = false
            // Only these two views are made visible here before their animation starts.
            binding.usernameLabel.visibility = View.VISIBLE
            binding.usernameContainer.visibility = View.VISIBLE
            // Worked delays: usernameLabel 300, usernameContainer 350, passwordLabel 400,
            // passwordContainer 450, signIn 500, forgotPassword 550 and language container 800 ms.
            var delay = 300L
            listener!!.animate(Techniques.SlideInUp, delay, binding.usernameLabel, 8)
            delay += 50L
            listener!!.animate(Techniques.SlideInUp, delay, binding.usernameContainer, 8)
            delay += 50L
            listener!!.animate(Techniques.SlideInUp, delay, binding.passwordLabel, 8)
            delay += 50L
            listener!!.animate(Techniques.SlideInUp, delay, binding.passwordContainer, 8)

            delay += 50L
            listener!!.animate(Techniques.SlideInUp, delay, binding.signIn, 8)
            delay += 50L
            listener!!.animate(Techniques.SlideInUp, delay, binding.forgotPassword, 8)
            delay += 250L
            listener!!.animate(Techniques.SlideInUp, delay, binding.language.languageContainer, 8)
            // The exact-equality test governs only the or label, while guest and google use
            // contains, so one value can enable several options.
            if (SessionCache.getInstance().concept.socialLoginOption.isNotEmpty()) {
                // Reset rather than added to, so the or, guest and google views start at 600, 650
                // and 700 ms, before the language container at 800.
                delay = 600L
                if (SessionCache.getInstance().concept.socialLoginOption != "apple") listener!!.animate(
                    Techniques.SlideInUp,
                    delay,
                    binding.or,
                    8
                )
                delay += 50L
                if (SessionCache.getInstance().concept.socialLoginOption.contains("solo-guest")) listener!!.animate(
                    Techniques.SlideInUp,
                    delay,
                    binding.guest,
                    8
                )
                else binding.guest.visibility = View.GONE
                delay += 50L
                if (SessionCache.getInstance().concept.socialLoginOption.contains("google")) listener!!.animate(
                    Techniques.SlideInUp,
                    delay,
                    binding.google,
                    8
                )
                else binding.google.visibility = View.GONE
            } else {
                // With no social option configured, all three social views are hidden and none are
                // animated.
                binding.or.visibility = View.GONE
                binding.google.visibility = View.GONE
                binding.guest.visibility = View.GONE
            }
        }
    }

    /**
     * Delegates to the host without touching the presenter.
     */
    override fun finishView() {
        listener!!.finishView()
    }

    override fun trackEvent(
        eventMetricName: String,
        properties: HashMap<String, String>,
        category: String,
        value: Double
    ) {
        TODO()
    }

    /**
     * hideLoading, showAlert, animate and finishView, which this class calls, are not declared
     * here, so they come from the three extended interfaces.
     */
    interface Listener : AnimationView, LoadingView, NavigationView {
        fun displayMessage(error: String)
        fun resetPassword(customerId: String, email: String)
        fun register(
            saveCredentials: Boolean,
            customerId: String,
            email: String,
            password: String,
            phoneNumber: String
        )

        fun onForgotPassword()
        fun reportError(error: String)
        fun onGuestSignIn()
        fun submitCredentials(customerId: String, email: String, password: String)
        fun onSignIn(login: String, password: String)
        fun onSecondaryActionClicked()
    }

    /**
     * Mirrors the visibility rules in onResume, but here guest and google are only ever turned
     * visible; hiding them when their option is absent happens in onResume.
     */
    override fun setupViews() {
        if (SessionCache.getInstance().concept.socialLoginOption.isEmpty()) {
            binding.or.visibility = View.GONE
            binding.google.visibility = View.GONE
            binding.guest.visibility = View.GONE
        } else {
            if (SessionCache.getInstance().concept.socialLoginOption == "apple") binding.or.visibility =
                View.GONE else binding.or.visibility = View.VISIBLE
            if (SessionCache.getInstance().concept.socialLoginOption.contains("solo-guest")) {
                binding.guest.visibility = View.VISIBLE
            }
            if (SessionCache.getInstance().concept.socialLoginOption.contains("google")) {
                binding.google.visibility = View.VISIBLE
            }
        }
        // The plus sign is added only when missing, so 971 becomes +971; contains accepts a plus
        // sign anywhere in the string, not just at the start.
        val code =
            if (SessionCache.getInstance().concept.dialingCode.contains("+")) SessionCache.getInstance().concept.dialingCode
            else "+" + SessionCache.getInstance().concept.dialingCode
        binding.phoneNumberPrefix.text = PriceFormatter.formatPhoneNumber(code)
        // The maximum is 12 minus the dialing code's length without the plus sign; for +971 that
        // is 12 - 3 = 9 characters in the field.
        binding.phoneNumber.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                12 - SessionCache.getInstance().concept.dialingCode.replace(
                    "+",
                    ""
                ).length
            )
        )
        // Reformats the phone number while typing without re-triggering itself
        val phoneWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Detaching first stops setText from calling this watcher again recursively; the
            // cursor is then moved to the end, so an edit in the middle jumps the cursor there.
            override fun afterTextChanged(editable: Editable) {
                binding.phoneNumber.removeTextChangedListener(this)
                binding.phoneNumber.setText(PriceFormatter.formatPhoneNumber(binding.phoneNumber.text.toString()))
                binding.phoneNumber.setSelection(binding.phoneNumber.text.length)
                binding.phoneNumber.addTextChangedListener(this)
            }
        }

        binding.phoneNumber.addTextChangedListener(phoneWatcher)
        // Each handler is constructed with this fragment and an integer, and the handler class
        // decides what runs on the action.
        binding.password.setOnEditorActionListener(EditorActionListener(this))
        binding.signIn.setOnClickListener(MultiActionClickListener(this, 5))
        binding.forgotPassword.setOnClickListener(f_2(this, 2))
        binding.guest.setOnClickListener(com.nguyenhoanglam.imagepicker.ui.imagepicker.d_2(this, 1))
        binding.google.setOnClickListener(ActionClickListener(this, 3))
        binding.language.languageSegmented.setPosition(
            if (ConfigProvider.getInstance().isArabic) 1 else zero,
            true
        )
        binding.language.languageSegmented.setOnPositionChangedListener(LanguageChangeListener(this, 8))
        // Focuses the username field, which holds a mobile number or an email address according to
        // its hint.
        binding.username.requestFocus()

    }

    /**
     * Passes the three values unchanged to the host's submitCredentials.
     */
    override fun onRegistered(customerId: String, email: String, password: String) {
        listener!!.submitCredentials(customerId, email, password)
    }

    /**
     * Some keys come with an explicit fallback text; for the username hint the fallback is the key
     * itself.
     */
    override fun setupTranslations() {
        ButtonStyler.setTranslatedText("username_caps", "USERNAME", binding.usernameLabel)
        binding.username.hint = SessionCache.getInstance().translateOrDefault("enter_mobile_or_email_address", "enter_mobile_or_email_address")
        ButtonStyler.setTranslatedText("phone_number", binding.phoneNumberLabel)
        ButtonStyler.setTranslatedText("password", binding.passwordLabel)
        binding.password.hint = SessionCache.getInstance().translateOrDefault("please_type_your_password_here", "Please type your password here")
        ButtonStyler.setTranslatedText("sign_in", binding.signIn)
        ButtonStyler.setTranslatedText("forgot_password", binding.forgotPassword)
        ButtonStyler.setTranslatedText("or", binding.or)
        ButtonStyler.setTranslatedText("sign_in_as_guest", "SIGN IN AS GUEST", binding.guest)
        ButtonStyler.setTranslatedText("sign_in_with_google", binding.google)
    }

    /**
     * A null or any object that is not a SignInView makes the cast throw, so presenter is never
     * left holding another type.
     */
    override fun setPresenter(presenter: Any?) {
        this.presenter = presenter as SignInView
    }
}
