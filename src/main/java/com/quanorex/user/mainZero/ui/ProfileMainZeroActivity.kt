/*
 * Shows the user profile menu screen and forwards its clicks and biometric results to an injected
 * ProfileMainZeroPresenter, which calls back through the ProfileMainZeroViewController methods to
 * render or navigate. The presenter is attached in onCreate, reattached in every onResume, and
 * then pushes a ProfileMainZeroViewModel into update, which binds each menu view. Fingerprint
 * login is a loop: turning the switch on opens the biometric prompt, and its results come back
 * through a flow that is collected while the activity is started. Some menu rows navigate directly
 * through UserNavigator without asking the presenter.
 */
package com.quanorex.user.mainZero.ui

import activitystarter.Arg

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope

import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.quanorex.SplashActivity
import com.quanorex.android.R
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.databinding.ActivityProfileMainZeroBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.user.UserNavigator
import com.quanorex.user.changepass.ui.ChangePassActivityStarter
import com.quanorex.user.common.ui.LinkEmailDialog
import com.quanorex.user.common.ui.TermsAndConditionsDialog
import com.quanorex.user.mainZero.logic.ProfileMainZeroPresenter
import com.quanorex.user.mainZero.logic.viewmodel.ProfileMainZeroViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ProfileMainZeroActivity : Hilt_ProfileMainZeroActivity(), ProfileMainZeroViewController {

    /**
     * Set in onCreate; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: ActivityProfileMainZeroBinding

    /**
     * Optional launch argument; only the value "fromLoginRemainder" changes behaviour, in
     * onBackPressed.
     */
    @Arg(optional = true)
    var from: String? = null

    @Arg(optional = true)
    var openIberiaPlusCard = false

    /**
     * When true, onCreate shows a password-changed toast once on creation.
     */
    @Arg(optional = true)
    var showPasswordResetToast = false

    @Inject
    lateinit var presenter: ProfileMainZeroPresenter

    @Inject
    lateinit var initialNavigator: InitialNavigator

    /**
     * Created lazily on first use, which is in onCreate, after the activity exists to be passed
     * in.
     */
    private val biometricPromptManager by lazy { BiometricPromptManagerForClassic(this) }

    /**
     * Returns null, so the presenter is attached by hand in onCreate and onResume and not through
     * this hook.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    /**
     * Kept as fields so the matching hide methods can dismiss them; a hide call before any show is
     * a no-op through the safe call.
     */
    private var termsAndConditionsDialog: TermsAndConditionsDialog? = null
    private var linkEmailDialog: LinkEmailDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileMainZeroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Lays content out behind the status bar; update later ORs in an extra flag so these two
        // are kept.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Attaches before the listeners are set, so clicks always reach an attached presenter.
        presenter.onAttach(this)
        // Collection suspends while the activity is below STARTED, so prompt results are not
        // handled in the background.
        lifecycleScope.launchWhenStarted {
            biometricPromptManager.promptResults.collect { result ->
                when (result) {
                    is BiometricPromptManagerForClassic.BiometricResult.AuthenticationSuccess -> {
                        // The cipher from a successful Store prompt goes to the presenter, which
                        // decides what to save.
                        presenter.onSuccessBiometric(result.type, result.cipher)
                    }
                    else -> {
                        // Any non-success result, such as a cancel or an error, only asks the
                        // presenter to refresh the view.
                        presenter.updateView()
                    }
                }
            }
        }
        // The switch shows only when the device supports biometrics and userHasNoToken() is true;
        // otherwise it takes no space.
        binding.profileMainZeroSwitchFingerprint.setVisibility(
            if (biometricPromptManager.isBiometricAvailable() && presenter.userHasNoToken()) View.VISIBLE else View.GONE
        )
        setListeners()
        if (showPasswordResetToast) {
            showToast(
                getString(R.string.label_password_change_success), null, false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-attaching on each resume lets the presenter drive this instance again after returning
        // from another screen.
        presenter.onReattach(this)
        // Tells the presenter on each resume whether biometrics are currently available, since
        // enrolment can change while the app is paused.
        presenter.checkRegisteredFingerprint(biometricPromptManager.isBiometricAvailable())
    }

    private fun setListeners() {
        // Passes the scroll position and the invisible header's height so the header can compute
        // its own collapse.
        binding.profileMainZeroScrollView.setOnScrollListener { binding.profileMainZeroHeaderView
                .onScrollChanged(it, binding.profileMainZeroInvisibleHeaderView.height)
        }
        binding.profileMainZeroHeaderView.setOnBackClick { finish() }
        binding.profileMainZeroMenuUserInfo.setOnClickListener {
            presenter.onItemClick(ProfileMainZeroViewController.Id.USER_INFO)
        }
        binding.profileMainZeroMenuDocuments.setOnClickListener {
            UserNavigator.navigateToDocuments(this)
        }
        binding.profileMainZeroMenuProfileCards.setOnClickListener {
            presenter.onItemClick(ProfileMainZeroViewController.Id.PROFILE_CARDS)
        }
        binding.profileMainZeroMenuBeneficiaries.setOnClickListener {
            presenter.getFrequentCompanionAndNavigate()
        }
        binding.profileMainZeroBonds.setOnClickListener {
            UserNavigator.navigateToPLainsBonds(this)
        }
        binding.profileMainZeroMenuAccountConfiguration.setOnClickListener {
            presenter.onItemClick(ProfileMainZeroViewController.Id.ACCOUNT_CONFIGS)
        }
        binding.profileMainZeroMenuFlightPreferences.setOnClickListener {
            UserNavigator.navigateToFlightPreferences(this)
        }

        // The claims row is forced visible regardless of the view model, which has no field for
        // it.
        binding.claimsLayout.visibility = View.VISIBLE
        binding.claimsLayout.setOnClickListener {
            UserNavigator.navigateToClaims(this)
        }

        binding.lyNavigateToIberiaPlus.setOnClickListener {
            // The flow is set before navigating, so the register screen starts with the
            // presenter's user flow already set.
            presenter.setFlowUser()
            UserNavigator.navigateToRegister(this)
        }
        binding.profileMainZeroSwitchFingerprint.onSwitchChange {
            // Switching on when fingerprint login is already enabled does nothing; switching on
            // when it is not opens the prompt, and switching off always unregisters.
            if (it && !presenter.isFingerprintLoginEnabled()) {
                showRegisterFingerprintDialog()
            } else if (!it) {
                presenter.unregisterFingerprint()
            }
        }

        binding.profileMainZeroBottomControls.onButton1Click {
            presenter.onItemClick(ProfileMainZeroViewController.Id.LOG_OUT)
        }
    }

    override fun update(model: ProfileMainZeroViewModel) {
        // The light status bar flag is ORed in, so the layout flags set in onCreate are kept.
        if (model.profileHeader.isKids) {
            val view = window.decorView
            view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Each menu view is bound from its own part of the model; the header gets the
        // ProfileZeroHeaderViewModel.
        binding.profileMainZeroHeaderView.bind(model.profileHeader)
        binding.profileMainZeroMenuUserInfo.bind(model.menuUserInfo)
        binding.profileMainZeroMenuDocuments.bind(model.menuDocuments)
        binding.profileMainZeroMenuFlightPreferences.bind(model.menuFlightPreferences)
        binding.profileMainZeroMenuProfileCards.bind(model.menuProfileCards)
        binding.profileMainZeroMenuBeneficiaries.bind(model.menuBeneficiaries)
        binding.profileMainZeroBonds.bind(model.menuBonds)
        binding.profileMainZeroMenuAccountConfiguration.bind(model.menuAccountConfig)
        binding.profileMainZeroSwitchFingerprint.bind(model.fingerprintSwitch)
        binding.profileMainZeroBottomControls.bind(model.bottomControls)
    }

    override fun launchDialer(phone: String) {
        AndroidUtils.dialPhone(this, phone)
    }

    override fun navigateToAccountConfigs() {
        UserNavigator.navigateToAccountConfigs(this)
    }

    override fun navigateToProfileCards() {
        UserNavigator.navigateToProfileCards(this)
    }

    override fun navigateToMainZero() {
        // The user component is released before going to booking start, so that screen does not
        // reuse it.
        app.releaseUserComponent()
        Navigator.navigateToBookingStart(this)
    }

    override fun navigateToCard() {
        UserNavigator.navigateToProfileCard(this)
    }

    override fun navigateToUserInfo() {
        UserNavigator.navigateToUserInfo(this)
    }

    override fun navigateToFrequentCompanions(screenModel: FrequentCompanionsScreenModel) {
        UserNavigator.navigateToBeneficiaries(this, screenModel)
    }

    override fun navigateToUserCardList(screenModel: UserCardListScreenModel) {
        UserNavigator.navigateToUserCardList(this, screenModel)
    }

    override fun navigateToWebView(url: String) {
        IberiaWebActivityStarter.start(this, true, url)
    }

    override fun navigateToTemporalPasswordChange() {
        ChangePassActivityStarter.start(this, true)
    }

    override fun navigateToFlightPreferences() {}

    /**
     * Opens the URL with ACTION_VIEW, so any app that handles it, usually a browser, shows it.
     */
    override fun navigateToClaims(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Uses the Store target; the outcome arrives in the flow collected in onCreate, not as a
     * return value.
     */
    override fun showRegisterFingerprintDialog() {
        biometricPromptManager.showBiometricPrompt(
            BiometricPromptManagerForClassic.BiometricTarget.Store
        )
    }

    /**
     * A new dialog is built on each call; its accept callback informs the presenter, which can
     * then call hideTermsAndConditionsDialog.
     */
    override fun showTermsAndConditionsDialog() {
        termsAndConditionsDialog = TermsAndConditionsDialog(this) {
            presenter.onTermsAndConditionsAccepted()
        }
        termsAndConditionsDialog?.show()
    }

    override fun hideTermsAndConditionsDialog() {
        termsAndConditionsDialog?.dismiss()
    }

    /**
     * The accept callback passes the entered email to the presenter; if it is rejected, the
     * presenter can call showInvalidEmailAlert.
     */
    override fun showLinkEmailDialog() {
        linkEmailDialog = LinkEmailDialog(this) {
            presenter.onLinkEmailAccepted(it)
        }

        linkEmailDialog?.show()
    }

    override fun hideLinkEmailDialog() {
        linkEmailDialog?.dismiss()
    }

    override fun showInvalidEmailAlert() {
        showError(R.string.alert_message_mail_invalid)
    }

    override fun setShortcut() {
        // A fixed id means a repeated call updates the same dynamic shortcut rather than adding a
        // second one.
        val shortcut = ShortcutInfoCompat.Builder(this, "id1")
            .setShortLabel(getString(R.string.title_tabbar_flight_status))
            .setLongLabel(getString(R.string.title_tabbar_flight_status))
            .setIcon(IconCompat.createWithResource(this, R.drawable.ic_flight_status))
            .setIntent(Intent(this, SplashActivity::class.java).apply {
                // A custom action string marks this intent as the flight-status shortcut launch.
                action = "SHORTCUT_FLIGHT_STATUS"
            })
            .build()

        ShortcutManagerCompat.addDynamicShortcuts(this, listOf(shortcut))
    }

    override fun onBackPressed() {
        // For "fromLoginRemainder" the next initial step is started and then the default back
        // handling still runs, so both happen.
        if (from == "fromLoginRemainder") {
            initialNavigator.navigateToNextStep(this)
        }
        super.onBackPressed()
    }
}
