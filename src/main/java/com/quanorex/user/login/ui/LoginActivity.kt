/*
 * Runs the sign-in screen. It inflates the layout, sends every field edit and button click to the
 * injected LoginPresenter, and implements LoginViewController so the presenter can push field
 * values, error banners, form switches and navigation back into it. The presenter gets isBooking
 * before onAttach, and it is attached again on every resume. Biometric outcomes arrive as a flow
 * from the prompt manager and go on to the presenter. Social-network sign-in and registration run
 * in other activities launched for a result, and two launchers route their replies to redirect or
 * error handling.
 */
package com.quanorex.user.login.ui

import activitystarter.Arg
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.SplashActivity
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic.BiometricResult
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic.BiometricTarget
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.databinding.ActivityLoginBinding
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.user.UserNavigator
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity
import com.quanorex.user.login.logic.LoginPresenter
import com.quanorex.user.login.logic.viewModel.LoginViewModel
import com.quanorex.user.redirectLogin.ui.RedirectLoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity(), LoginViewController {

    /**
     * Hilt fills this during super.onCreate, so every use inside onCreate's body comes after
     * injection.
     */
    @Inject
    lateinit var presenter: LoginPresenter
    /**
     * Created on first use, which is the collector set up in onCreate. It is bound to this
     * activity.
     */
    private val biometricPromptManager by lazy {
        BiometricPromptManagerForClassic(this)
    }
    /**
     * Browser package that the custom tab in navigateToRegisterWithRRSS is pinned to.
     */
    private var package_name = "com.android.chrome"
    private lateinit var binding: ActivityLoginBinding

    /**
     * Supplied by the activitystarter Arg mechanism. It decides whether the user-only controls are
     * shown and how back and profile navigation end the screen.
     */
    @Arg
    lateinit var flow: Flow

    @Arg(optional = true)
    var invitationCode: String? = null

    /**
     * Hands the injected presenter to the base activity.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupBinding supplies the parent view, and inflate attaches the layout to it directly.
        binding = setupBinding {
            ActivityLoginBinding.inflate(layoutInflater, it, true)
        }

        if (supportActionBar != null) {
            showToolbarSeparator(false)
            supportActionBar?.hide()
        }
        // Any flow other than USER hides the forgot-PIN, sign-up and register controls and marks
        // the presenter as booking. This runs before onAttach, so the presenter knows the mode
        // from its first callback.
        if (flow != Flow.USER) {
            with(binding) {
                forgotPin.visibility = View.GONE
                loginSignup.visibility = View.GONE
                registerLayout.visibility = View.GONE
            }
            presenter.isBooking = true
        } else {
            presenter.isBooking = false
        }
        presenter.onAttach(this)

        // launchWhenStarted suspends collection while the activity is below STARTED. A success
        // passes its type and cipher to the presenter, and every other result only refreshes the
        // view.
        lifecycleScope.launchWhenStarted {
            biometricPromptManager.promptResults.collect {
                if (it is BiometricResult.AuthenticationSuccess) {
                    presenter.onSuccessBiometric(it.type, it.cipher)
                } else presenter.updateView()
            }
        }
        // Also repeated in onResume, so biometric availability is checked again each time the
        // screen returns to the foreground.
        presenter.checkRegisteredFingerprint(biometricPromptManager.isBiometricAvailable())
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        presenter.onReattach(this)
        presenter.checkRegisteredFingerprint(biometricPromptManager.isBiometricAvailable())
    }

    /**
     * Declared as a property initializer so the launcher is registered before the activity starts,
     * as the Activity Result API requires. It receives the reply from RedirectLoginActivity
     * launched in navigateToRedirectLogin.
     */
    private val responseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            try {
                // A missing state falls back to "3". That value is neither "5" nor "6", so it
                // takes the profile-or-mail branch in redirectAfterSocialMediaLogin.
                val state = result.data?.getStringExtra("resultStateKey")
                // If the case extra is absent or of another type, this cast throws and the catch
                // below only logs it, so nothing navigates.
                val redirectCode = result.data?.getSerializableExtra(
                    "resultCaseKey"
                ) as Constants.SocialNetwork.Case
                redirectAfterSocialMediaLogin(redirectCode, state ?: "3")
            } catch (e: Exception) {
                Timber.e("redirectLogin error obtainData")
            }
        } else if (result.resultCode == 4) {
            showErrorChrome()
        }
    }
    private val responseLauncherRegister = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only an explicit isUserAlready=true shows the "user exists" banner. A missing intent
            // or a false flag goes on to profile-or-mail.
            if (result.data != null && result.data!!.getBooleanExtra("isUserAlready", false)) {
                showErrorRegister()
            } else presenter.navigateToProfileOrMail(true)
        }
    }

    /**
     * Each text field reports its edits tagged with a LoginViewController.Id. The presenter holds
     * the form state and writes it back through update(). The social-network container is hidden
     * here on every creation.
     */
    private fun setListeners() {
        binding.userNumber.onTextChange {
            presenter.onFieldUpdated(
                LoginViewController.Id.USERNAME,
                it
            )
        }
        binding.userPass.onTextChange {
            presenter.onFieldUpdated(
                LoginViewController.Id.PASSWORD,
                it
            )
        }
        binding.ffNumberTextField.onTextChange {
            presenter.onFieldUpdated(
                LoginViewController.Id.FFNUMBER,
                it
            )
        }
        binding.emailTextField.onTextChange {
            presenter.onFieldUpdated(
                LoginViewController.Id.EMAIL,
                it
            )
        }
        binding.accessWithFF.onClicked {
            presenter.login()
        }
        binding.updateEmailButton.onClicked {
            presenter.updateEmail()
        }
        binding.loginSignup.setOnClickListener {
            presenter.onRegisterClick()
        }
        binding.forgotPin.onClicked {
            onForgotPinClicked()
        }
        binding.rrssContainer.visibility = View.GONE
        binding.registerLayout.setOnClickListener { navigateToRegisterForResult() }
        binding.access.onClicked { onAccessClick() }
        binding.back.setOnClickListener {
            onBackClick()
        }
        // A click does nothing while presenter.biometricIv is null. Otherwise the IV is wrapped in
        // a Login target for the prompt.
        binding.fingerprintAccess.setOnClickListener {
            presenter.biometricIv?.let {
                onFingerprintAccessClick(BiometricTarget.Login(biometricIv = it))
            }
        }
    }

    /**
     * When error is null, the description shows the same string as the header.
     */
    override fun showError(error: String?) {
        prepareViewToError()
        binding.textHeaderFail.update(getString(R.string.label_multiple_email_title))
        binding.textDescriptionFail.update(
            error ?: getString(R.string.label_multiple_email_title)
        )
    }

    /**
     * Swaps the normal header for the failure banner. It also hides the retry row, which only
     * showErrorRegister shows again afterwards.
     */
    fun prepareViewToError() {
        binding.logoHeader.visibility = View.GONE
        binding.textHeader.visibility = View.GONE
        binding.bgEdifications.visibility = View.INVISIBLE
        binding.logoHeaderFail.visibility = View.VISIBLE
        binding.lyBannerHeaderFail.visibility = View.VISIBLE
        binding.lyTryAgainRegister.visibility = View.GONE
    }

    override fun showErrorCredentials() {
        prepareViewToError()
        binding.textHeaderFail.update(getString(R.string.label_title_error_pass_login))
        binding.textDescriptionFail.update(getString(R.string.label_body_error_pass_login))
    }

    override fun showErrorChrome() {
        showError(R.string.alert_message_generic_error)
    }

    fun showErrorRegister() {
        prepareViewToError()
        // Line breaks in both strings become spaces so each text shows as continuous prose.
        binding.textHeaderFail.update(getString(R.string.label_invalid_user_exists).replace("\n", " "))
        binding.textDescriptionFail.update(
            getString(R.string.label_invalid_user_exists_description).replace(
                "\n",
                " "
            )
        )
        binding.lyTryAgainRegister.visibility = View.VISIBLE
        // The retry row launches registration again through the same result launcher.
        binding.lyTryAgainRegister.setOnClickListener { navigateToRegisterForResult() }
    }

    private fun onAccessClick() {
        AndroidUtils.hideKeyboard(this@LoginActivity)
        presenter.login()
    }

    /**
     * The presenter records the flow and case before launch, and the reply is handled by
     * responseLauncher.
     */
    fun navigateToRedirectLogin(redirectCode: Constants.SocialNetwork.Case) {
        presenter.setCaseAndFlow(flow, redirectCode)
        val intent = Intent(this, RedirectLoginActivity::class.java)
        intent.putExtra("isCalledFromActivity", true)
        responseLauncher.launch(intent)
    }

    /**
     * Only states "5" and "6" reach the case switch; any other state goes straight to
     * profile-or-mail. For example, REGISTER_PLUS with "5" completes the long enrolment, while
     * with "6" it opens plain registration and closes this screen. REGISTER_ZERO cases complete
     * the short enrolment for either state, and LOGIN_COMMON cases go to profile-or-mail.
     */
    private fun redirectAfterSocialMediaLogin(
        redirectCode: Constants.SocialNetwork.Case,
        stateFromURL: String
    ) {
        if (stateFromURL != "5" && stateFromURL != "6") {
            presenter.navigateToProfileOrMail(true)
            return
        } else {
            when (redirectCode) {
                Constants.SocialNetwork.Case.REGISTER_PLUS_FB -> {
                    if (stateFromURL == "5") {
                        navigateToRegisterComplete(
                            enrollmentActivityResultType = "SUCCESS_LONG_ENROL_RRSS",
                            "facebook"
                        )
                    } else if (stateFromURL == "6") {
                        navigateToRegister()
                        finish()
                    }
                    return
                }
                Constants.SocialNetwork.Case.REGISTER_PLUS_GOOGLE -> {
                    if (stateFromURL == "5") {
                        navigateToRegisterComplete(
                            enrollmentActivityResultType = "SUCCESS_LONG_ENROL_RRSS",
                            "google"
                        )
                    } else if (stateFromURL == "6") {
                        navigateToRegister()
                        finish()
                    }
                    return
                }
                Constants.SocialNetwork.Case.REGISTER_ZERO_FB -> {
                    navigateToRegisterComplete(
                        enrollmentActivityResultType = "SUCCESS_SHORT_ENROL_RRSS",
                        "facebook"
                    )
                    return
                }
                Constants.SocialNetwork.Case.REGISTER_ZERO_GOOGLE -> {
                    navigateToRegisterComplete(
                        enrollmentActivityResultType = "SUCCESS_SHORT_ENROL_RRSS",
                        "google"
                    )
                    return
                }
                Constants.SocialNetwork.Case.LOGIN_COMMON_FB,
                Constants.SocialNetwork.Case.LOGIN_COMMON_GOOGLE -> {
                    presenter.navigateToProfileOrMail(true)
                    return
                }
            }
        }
    }

    /**
     * Copies the presenter's model into the four input fields.
     */
    override fun update(viewModel: LoginViewModel) {
        binding.userNumber.update(viewModel.userName)
        binding.userPass.update(viewModel.password)
        binding.ffNumberTextField.update(viewModel.ffNumber)
        binding.emailTextField.update(viewModel.email)
    }

    /**
     * Pre-fills the forgotten-password screen with the typed user number only when the field is
     * not empty.
     */
    fun onForgotPinClicked() {
        val userNumberText = binding.userNumber.editText.text.toString()
        val intent = Intent(this@LoginActivity, ForgottenPasswordActivity::class.java)
        if (userNumberText.isNotEmpty()) {
            intent.putExtra("frequent_flyer", userNumberText)
        }
        startActivity(intent)
    }

    /**
     * finish() removes the login screen, so the completion screen does not return here on back.
     */
    fun navigateToRegisterComplete(
        enrollmentActivityResultType: String,
        socialMediatype: String?
    ) {
        UserNavigator.navigateToRegisterComplete(
            this,
            enrollmentActivityResultType,
            socialMediatype
        )
        finish()
    }

    override fun navigateToRegister() {
        UserNavigator.navigateToRegister(this)
    }
    /**
     * Opens the registration route in a composable host. Its result is handled by
     * responseLauncherRegister.
     */
    override fun navigateToRegisterForResult() {
        val intent = Intent(this, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.LoginRoutes.RegisterRoute)
        responseLauncherRegister.launch(intent)
    }

    override fun navigateToAddMail() {
        UserNavigator.navigateToAddMail(this)
    }

    override fun navigateToBlockedUser(errorType: UserLockedError.TYPE) {
        UserNavigator.navigateToBlockedUser(this, errorType)
    }

    /**
     * The typed identifier is passed only when it contains "@". Otherwise the change-password
     * screen receives null.
     */
    override fun navigateToExpiredPassword() {
        var userName: String? = null
        binding.userNumber.binding.editText.text?.let {
            if (it.contains("@")) {
                userName = binding.userNumber.binding.editText.text.toString()
            }
        }
        UserNavigator.navigateToChangePassword(this, userName)
    }

    /**
     * Shows loading, then opens the authorization URL in a custom tab restricted to package_name,
     * with title and share action enabled.
     */
    override fun navigateToRegisterWithRRSS(authorizationUrl: String) {
        showLoading()
        val builder = CustomTabColorSchemeParams.Builder()
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(builder.build())
            .setShowTitle(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .setInstantAppsEnabled(true)
            .build()
        val uri: Uri
        customTabsIntent.intent.setPackage(package_name)
        uri = Uri.parse(authorizationUrl)
        customTabsIntent.launchUrl(this, uri)
    }

    /**
     * Sets the result that the caller of this activity receives when it finishes.
     */
    override fun setLoginResult(result: Int) {
        setResult(result)
    }

    /**
     * Logs out before leaving. BOOKING closes with finishDown, and every other flow uses a plain
     * finish.
     */
    fun onBackClick() {
        presenter.logoutOnGoBack()
        when (flow) {
            Flow.BOOKING -> finishDown()
            Flow.USER -> finish()
            else -> finish()
        }
    }

    /**
     * Publishes a dynamic launcher shortcut with id "id1" that opens SplashActivity with the
     * SHORTCUT_MYIBCARD action; adding it again under the same id updates the existing shortcut.
     * Afterwards, BOOKING closes with finishDown, USER opens the profile before finishing, and
     * other flows just finish.
     */
    override fun navigateToIberiaPlusProfile() {
        val context = this
        val myIntent = Intent(context, SplashActivity::class.java)
        myIntent.action = "SHORTCUT_MYIBCARD"
        val shortcut =
            ShortcutInfoCompat.Builder(context, "id1")
                .setShortLabel(this.getString(R.string.label_view_ibplus))
                .setLongLabel(this.getString(R.string.label_view_ibplus))
                .setIcon(
                    IconCompat.createWithResource(
                        this,
                        R.drawable.ic_ib_card
                    )
                )
                .setIntent(myIntent)
                .build()
        ShortcutManagerCompat.addDynamicShortcuts(this, listOf(shortcut))
        when (flow) {
            Flow.BOOKING -> finishDown()
            Flow.USER -> {
                Navigator.navigateToIberiaPlusProfile(this)
                finish()
            }
            else -> finish()
        }
    }


    /**
     * Only shows the prompt. The outcome comes back through promptResults, which is collected in
     * onCreate.
     */
    override fun onFingerprintAccessClick(target: BiometricTarget) {
        biometricPromptManager.showBiometricPrompt(target)
    }

    override fun showFingerprintLoginButton() {
        binding.fingerprintAccess.visibility = View.VISIBLE
    }

    /**
     * Replaces the sign-in controls with the email form. That form's updateEmailButton calls
     * presenter.updateEmail.
     */
    override fun showEmailForm() {
        binding.fingerprintRegisterContainer.visibility = View.GONE
        binding.emailForm.visibility = View.VISIBLE
        binding.forgotPin.visibility = View.GONE
        binding.access.visibility = View.GONE
    }

    /**
     * Replaces the sign-in controls with the frequent-flyer form. Its accessWithFF button calls
     * presenter.login.
     */
    override fun showFFnumberForm() {
        binding.fingerprintRegisterContainer.visibility = View.GONE
        binding.access.visibility = View.GONE
        binding.forgotPin.visibility = View.GONE
        binding.ffNumberForm.visibility = View.VISIBLE
    }

    /**
     * Logs out before the base class tears down, on every destruction including after onBackClick
     * has already logged out.
     */
    override fun onDestroy() {
        presenter.logoutOnGoBack()
        super.onDestroy()
    }

}
