/*
 * Shows the signed-in user's profile screen: it inflates a view binding, picks between a wallet
 * button and the see-card controls, wires click listeners, and passes most actions to an injected
 * presenter. The presenter is attached in onCreate and pushes state back through update(), which
 * maps a ProfileMainViewModel onto the header, progress, partner, menu, phone and bottom-control
 * views. The presenter also calls back into the navigation and dialog methods this class
 * implements from ProfileMainViewController. Biometric prompt results arrive as a flow, collected
 * while the activity is started, and are forwarded to the presenter. Each return to the foreground
 * makes the presenter recheck fingerprint registration and family-account invitations.
 */
package com.quanorex.user.main.ui

import activitystarter.Arg
import android.app.ComponentCaller
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.quanorex.SplashActivity
import com.quanorex.android.R
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.common.common.utils.AppEvent
import com.quanorex.android.common.common.utils.EventBus
import com.quanorex.android.common.common.wallet.WalletService
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.databinding.ActivityProfileMainBinding
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.presentation.screens.member.PartnersProfileInfo
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.user.UserNavigator
import com.quanorex.user.changepass.ui.ChangePassActivityStarter
import com.quanorex.user.common.ui.LinkEmailDialog
import com.quanorex.user.common.ui.TermsAndConditionsDialog
import com.quanorex.user.main.logic.ProfileMainPresenter
import com.quanorex.user.main.logic.viewmodel.ProfileMainViewModel
import com.quanorex.user.main.ui.view.TwoPhoneNumbersDialog
import com.quanorex.user.transactions.ui.TransactionsActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ProfileMainActivity : Hilt_ProfileMainActivity(),
    ProfileMainViewController {

    @Inject
    lateinit var presenter: ProfileMainPresenter

    /**
     * Lazy so the manager is built on first use, after the activity exists. onCreate and onResume
     * both query it, and the switch listener uses it to show the store prompt.
     */
    private val biometricPromptManager by lazy {
        BiometricPromptManagerForClassic(this)
    }

    @Inject
    lateinit var remoteConfigurationService: RemoteConfigurationService

    @Inject
    lateinit var walletService: WalletService

    @Inject
    lateinit var initialNavigator: InitialNavigator

    private lateinit var binding: ActivityProfileMainBinding

    /**
     * Optional launch argument; when the caller omits it, it stays null. Back handling compares it
     * against "fromLoginRemainder" to decide whether to advance the initial navigator.
     */
    @Arg(optional = true)
    var from: String? = null

    @Arg(optional = true)
    var showPasswordResetToast: Boolean = false

    /**
     * When true, onCreate opens the profile card screen straight away, after all listeners are
     * set.
     */
    @Arg(optional = true)
    var openIberiaPlusCard: Boolean = false

    /**
     * Kept so the matching hide method can dismiss the instance the show method created; null
     * until first shown, so hiding before showing does nothing.
     */
    private var termsAndConditionsDialog: TermsAndConditionsDialog? = null
    private var linkEmailDialog: LinkEmailDialog? = null

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only in onCreate, so fingerprint state is rechecked against
        // whether biometrics are available each time the screen comes back.
        presenter.checkRegisteredFingerprint(biometricPromptManager.isBiometricAvailable())
        presenter.checkIfHasNewInvitationsToFamilyAccount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // Lays content out behind the status bar; update() later ORs the light-status-bar flag
        // into these same flags for kids profiles.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val walletIsAvailable = walletService.isAvailable()
        // The wallet button and the see-card button/image are mutually exclusive: the wallet
        // button needs both an available wallet service and the remote config flag, otherwise the
        // see-card controls are shown instead.
        if (walletIsAvailable && remoteConfigurationService.bool(RemoteConfigurationsKeys.GOOGLE_WALLET_IB_CLUB.key)) {
            with(binding.addGoogleWallet) {
                val language = Locale.getDefault().language
                // Builds a drawable name from the default locale's language, e.g. language "es"
                // looks up google_wallet_button_es. getIdentifier returns 0 when no such resource
                // exists, which makes the next line fall back to the English button.
                val drawableId = context.resources.getIdentifier("google_wallet_button_$language", "drawable", context.packageName)

                setImageResource(if (drawableId > 0) drawableId else R.drawable.google_wallet_button_en)
                visibility = View.VISIBLE
                binding.profileMainButtonSeeCard.visibility = View.GONE
                binding.profileMainImageSeeCard.visibility = View.GONE
            }

        } else {
            binding.addGoogleWallet.visibility = View.GONE
            binding.profileMainButtonSeeCard.visibility = View.VISIBLE
            binding.profileMainImageSeeCard.visibility = View.VISIBLE
        }

        // Attaching first means the presenter is ready before prompt results are collected and
        // before userHasNoToken is asked below.
        presenter.onAttach(this)
        // Collection is suspended while the activity is below STARTED. Only a successful
        // authentication carries a type and cipher to the presenter; any other result just asks
        // the presenter to refresh the view.
        lifecycleScope.launchWhenStarted {
            biometricPromptManager.promptResults.collect {
                if (it is BiometricPromptManagerForClassic.BiometricResult.AuthenticationSuccess) {
                    presenter.onSuccessBiometric(it.type, it.cipher)
                } else {
                    presenter.updateView()
                }
            }

        }
        // The switch appears only when the device offers biometrics and the presenter reports
        // userHasNoToken; otherwise it is removed from layout.
        binding.profileMainSwitchFingerprint.visibility =
            if (biometricPromptManager.isBiometricAvailable() && presenter.userHasNoToken()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        setListeners()
        if (openIberiaPlusCard) {
            navigateToCard()
        }
        if (showPasswordResetToast) {
            showToast(getString(R.string.label_password_change_success), null, false)
        }
    }

    private fun setListeners() {
        binding.addGoogleWallet.setOnClickListener {
            //Create passbook
            presenter.downloadPassbook()
        }

        binding.profileMainButtonSeeCard.setOnClickListener {
            UserNavigator.navigateToProfileCard(this)
        }
        // The header turns the scroll offset and the invisible header's height into an alpha, and
        // the same alpha fades the see-card image, so the image disappears as the header
        // collapses.
        binding.profileMainScrollView.setOnScrollListener { y ->
            val alpha = binding.profileMainHeaderView.onScrollChanged(y.toInt(), binding.profileMainInvisibleHeaderView.height)
            binding.profileMainImageSeeCard.alpha = alpha
        }
        binding.profileMainHeaderView.setOnBackClick {
            // Coming from the login reminder, or with initialization steps still pending, the
            // initial navigator moves on and this branch does not finish the activity. Otherwise
            // it announces ExitFromProfile and finishes.
            fun finishActivity() {
                if (from == "fromLoginRemainder") {
                    initialNavigator.navigateToNextStep(this@ProfileMainActivity)
                } else if (initialNavigator.initializationSteps.isNotEmpty()) {
                    initialNavigator.navigateToNextStep(this@ProfileMainActivity)
                } else {
                    // Publishing runs in a new scope not tied to this activity, so it still
                    // proceeds after finish() below.
                    CoroutineScope(Dispatchers.IO).launch {
                        EventBus.publish(AppEvent.ExitFromProfile)
                    }
                    finish()
                }
            }
            finishActivity()
        }
        binding.profileMainHeaderView.setOnSeeBenefitsClick {
            presenter.onItemClick(ProfileMainViewController.Id.CARD_BENEFITS)
        }
        binding.profileMainImageSeeCard.setOnClickListener {
            // Taps are ignored while the image is faded to 0.1 or less by the scroll listener, so
            // a nearly invisible image does not navigate.
            if (binding.profileMainImageSeeCard.alpha > 0.1f) {
                UserNavigator.navigateToProfileCard(this)
            }
        }

        binding.profileMainButtonTransactions.setOnClickListener { TransactionsActivityStarter.start(this) }
        binding.profileMainButtonTransactions2.setOnClickListener { TransactionsActivityStarter.start(this) }
        binding.profileMainMenuUserInfo.setOnClickListener {
            presenter.onItemClick(ProfileMainViewController.Id.USER_INFO)
        }
        binding.profileMainMenuDocuments.setOnClickListener {
            UserNavigator.navigateToDocuments(this)
        }
        binding.profileMainMenuFlightPreferences.setOnClickListener {
            UserNavigator.navigateToFlightPreferences(this)
        }
        binding.profileMainMenuProfileCards.setOnClickListener {
            presenter.onItemClick(ProfileMainViewController.Id.PROFILE_CARDS)
        }
        binding.profileMainMenuInvitations.setOnClickListener {
            UserNavigator.navigateToInvitations(this)
        }
        binding.profileMainMenuBeneficiaries.setOnClickListener {
            presenter.getFrequentCompanionAndNavigate()

        }
        binding.profileMainPlainBonds.setOnClickListener {
            UserNavigator.navigateToPLainsBonds(this)
        }
        binding.profileMainMenuAccountConfiguration.setOnClickListener {
            presenter.onItemClick(ProfileMainViewController.Id.ACCOUNT_CONFIGS)
        }
        binding.goToAviosNotAnnotatedLayout.setOnClickListener {
            UserNavigator.navigateToAviosNotAnnotatedActivity(this)
        }
        binding.aviosRedemptionLayout.setOnClickListener { presenter.onRedemptionClicked() }
        // Redemption and claims rows are made visible here unconditionally; nothing in update()
        // hides them.
        binding.aviosRedemptionLayout.visibility = View.VISIBLE
        binding.claimsLayout.visibility = View.VISIBLE
        binding.claimsLayout.setOnClickListener {
            UserNavigator.navigateToClaims(this)
        }
        binding.profileMainSwitchFingerprint.onSwitchChange {
            // Turning the switch on opens the biometric store prompt only when fingerprint login
            // is not already enabled; turning it on while enabled does nothing, and turning it off
            // always unregisters.
            if (it && !presenter.isFingerprintLoginEnabled()) {
                showRegisterFingerprintDialog()
            } else if (!it) {
                presenter.unregisterFingerprint()
            }
        }
        binding.profileMainButtonPartners.setOnClickListener {
            IberiaWebActivityStarter.start(this, true, getString(R.string.url_partners))
        }
        binding.profileMainButtonPhoneNational.setOnClickListener {
            presenter.onItemClick(ProfileMainViewController.Id.PHONE_NATIONAL)
        }
        binding.profileMainButtonPhoneInternational.setOnClickListener {
            presenter.onItemClick(ProfileMainViewController.Id.PHONE_INTERNATIONAL)
        }
        // The first bottom-control button is routed to the presenter as LOG_OUT.
        binding.profileMainBottomControls.onButton1Click {
            presenter.onItemClick(ProfileMainViewController.Id.LOG_OUT)
        }
        binding.profileMainMenuFamilyAccount.setOnClickListener {
            presenter.onItemClick(ProfileMainViewController.Id.FAMILY_ACCOUNT)
        }
    }

    /**
     * The injected presenter is attached directly in onCreate instead of being returned here.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Called by the presenter with a complete model; every call rebinds all sections and resets
     * the Compose content.
     */
    override fun update(model: ProfileMainViewModel) {
        with(binding) {
            labelAviosAndFlyAccount.setText(if (model.belongsToFamilyAccount)
                getString(R.string.label_today_you_have_family_accounts) else getString(R.string.label_today_you_have))
            // Kids profiles get dark status-bar icons; nothing in this method clears the flag
            // again for a later non-kids model.
            if (model.profileHeader.isKids) {
                var flags = window.decorView.systemUiVisibility
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.decorView.systemUiVisibility = flags
            }
            profileMainHeaderView.bind(model.profileHeader)
            profileMainLabelTransactionsAmount.update(model.aviosAndPoints)
            profileMainlabelAviosAmount.update(model.aviosAmount)

            // Three cases: with no flights and no elite progress all four progress views are
            // hidden; with a graphic condition each present part is shown and the second
            // transactions button is hidden; otherwise the first transactions button and all
            // progress views are hidden. This method never sets any of these views back to
            // VISIBLE.
            if (model.progressFlights == null && model.progressElite == null) {
                profileMainLabelProgressText.visibility = View.GONE
                profileMainProgressFlights.visibility = View.GONE
                profileMainProgressElitePoints.visibility = View.GONE
                profileMainLabelProgressPeriod.visibility = View.GONE
            } else {
                if (model.isConditionGraphic) {
                    profileMainButtonTransactions2.visibility = View.GONE
                    if (model.progressText != null) {
                        profileMainLabelProgressText.update(model.progressText)
                    } else {
                        profileMainLabelProgressText.visibility = View.GONE
                    }
                    if (model.progressFlights != null) {
                        profileMainProgressFlights.bind(model.progressFlights)
                    } else {
                        profileMainProgressFlights.visibility = View.GONE
                    }
                    if (model.progressElite != null) {
                        profileMainProgressElitePoints.bind(model.progressElite)
                    } else {
                        profileMainProgressElitePoints.visibility = View.GONE
                    }
                    profileMainLabelProgressPeriod.update(model.progressDates)
                } else {
                    profileMainButtonTransactions.visibility = View.GONE
                    profileMainLabelProgressText.visibility = View.GONE
                    profileMainProgressFlights.visibility = View.GONE
                    profileMainProgressElitePoints.visibility = View.GONE
                    profileMainLabelProgressPeriod.visibility = View.GONE
                }
            }

            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            partnersComposeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    IberiaTheme {
                        // Only a partner whose identifier is "SAN" reacts to a click, opening the
                        // URL from resources in the web activity; clicks on other partners do
                        // nothing.
                        PartnersProfileInfo(partners = model.partners, onPartnerClicked = {
                            if (it.identifier == "SAN") {
                                navigateToWebView(
                                    this.resources.getString(R.string.label_url_santanderone)
                                )
                            }
                        })
                    }
                }
            }

            profileMainMenuFamilyAccount.bind(model.menuFamilyAccount)
            profileMainMenuUserInfo.bind(model.menuUserInfo)
            profileMainMenuDocuments.bind(model.menuDocuments)
            profileMainMenuFlightPreferences.bind(model.menuFlightPreferences)
            profileMainMenuProfileCards.bind(model.menuProfileCards)
            profileMainMenuBeneficiaries.bind(model.menuBeneficiaries)
            profileMainMenuInvitations.bind(model.menuInvitations)
            profileMainPlainBonds.bind(model.menuPlainsBonds)
            profileMainMenuAccountConfiguration.bind(model.menuAccountConfig)

            profileMainSwitchFingerprint.bind(model.fingerprintSwitch)

            // With neither phone known yet, a loading placeholder stands in for the whole phone
            // block. Once either arrives, each button shows only if its number is present, the
            // national label uses the model's formatted number while the international one is
            // shown as given, and the divider follows the international phone.
            if (model.nationalPhone == null && model.internationalPhone == null) {
                profileMainContainerPhonesLoading.visibility = View.VISIBLE
                profileMainContainerPhones.visibility = View.GONE
            } else {
                profileMainContainerPhonesLoading.visibility = View.GONE
                profileMainContainerPhones.visibility = View.VISIBLE
                if (model.nationalPhone != null) {
                    profileMainButtonPhoneNational.visibility = View.VISIBLE
                    profileMainLabelPhoneNational.update(model.formatPhoneNumber())
                } else {
                    profileMainButtonPhoneNational.visibility = View.GONE
                }
                if (model.internationalPhone != null) {
                    profileMainButtonPhoneInternational.visibility = View.VISIBLE
                    profileMainDividerPhones.visibility = View.VISIBLE
                    profileMainLabelPhoneInternational.update(model.internationalPhone)
                } else {
                    profileMainButtonPhoneInternational.visibility = View.GONE
                    profileMainDividerPhones.visibility = View.GONE
                }
            }
            profileMainBottomControls.bind(model.bottomControls)
        }
    }

    override fun launchDialer(phone: String) {
        // A "/" marks a string holding two numbers, such as "A / B"; a dialog is shown then
        // instead of dialling the whole string directly.
        if (phone.contains("/")) {
            TwoPhoneNumbersDialog(this, phone).show()
        } else AndroidUtils.dialPhone(this, phone)
    }

    override fun navigateToAccountConfigs() {
        UserNavigator.navigateToAccountConfigs(this)
    }

    override fun navigateToProfileCards() {
        UserNavigator.navigateToProfileCards(this)
    }

    override fun navigateToMain() {
        // The user component is released before moving to the new home, so later screens do not
        // reuse this user's component.
        app.releaseUserComponent()
        navigateToNewHome()
    }

    override fun navigateToCard() {
        UserNavigator.navigateToProfileCard(this)
    }

    override fun navigateToUserInfo() {
        UserNavigator.navigateToUserInfo(this)
    }

    override fun navigateToFlightPreferences() {
        UserNavigator.navigateToFlightPreferences(this)
    }

    override fun navigateToWebView(url: String) {
        IberiaWebActivityStarter.start(this, false, url)
    }

    override fun navigateToTemporalPasswordChange() {
        ChangePassActivityStarter.start(this, true)
    }

    override fun navigateToClaims(url: String) {
        // Hands the claims URL to any app that handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if none does.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun showRegisterFingerprintDialog() {
        biometricPromptManager.showBiometricPrompt(
            BiometricPromptManagerForClassic.BiometricTarget.Store
        )
    }

    override fun showTermsAndConditionsDialog() {
        // Each call builds a new dialog and replaces the stored reference, so
        // hideTermsAndConditionsDialog only dismisses the latest one.
        termsAndConditionsDialog = TermsAndConditionsDialog(this) {
            presenter.onTermsAndConditionsAccepted()
        }
        termsAndConditionsDialog?.show()

    }

    override fun hideTermsAndConditionsDialog() {
        termsAndConditionsDialog?.dismiss()
    }

    override fun showLinkEmailDialog() {
        // The dialog passes its entered value to the presenter, which decides whether to accept it
        // or call showInvalidEmailAlert.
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
        // Publishes a dynamic launcher shortcut that opens SplashActivity with the
        // "SHORTCUT_FLIGHT_STATUS" action; reusing the fixed id "id1" updates the existing
        // shortcut instead of adding another.
        val context = this
        val intent = Intent(context, SplashActivity::class.java)
        intent.action = "SHORTCUT_FLIGHT_STATUS"

        val shortcut = ShortcutInfoCompat.Builder(context, "id1")
            .setShortLabel(getString(R.string.title_tabbar_flight_status))
            .setLongLabel(getString(R.string.title_tabbar_flight_status))
            .setIcon(
                IconCompat.createWithResource(
                    context,
                    R.drawable.ic_flight_status
                )
            )
            .setIntent(intent)
            .build()

        ShortcutManagerCompat.addDynamicShortcuts(context, listOf(shortcut))
    }

    override fun navigateToSearchBki() {
        UserNavigator.navigateToSearchBki(this)
    }

    /**
     * Receives the JWT from the presenter, typically after the wallet button triggers
     * downloadPassbook, and hands it with this activity to the wallet service.
     */
    override fun addToWallet(jwt: String) {
        walletService.addPasses(jwt, this)
    }

    /**
     * Differs from the header back button: only "fromLoginRemainder" advances the initial
     * navigator, pending initialization steps are not checked, and ExitFromProfile is always
     * published before the default back behaviour runs.
     */
    override fun onBackPressed() {
        if (from == "fromLoginRemainder") {
            initialNavigator.navigateToNextStep(this@ProfileMainActivity)
        }
        CoroutineScope(Dispatchers.IO).launch {
            EventBus.publish(AppEvent.ExitFromProfile)
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, caller: ComponentCaller) {
        super.onActivityResult(requestCode, resultCode, data, caller)
        // Only results for the wallet service's request code are handled; result code 2 with
        // non-null data shows a generic error, and all other outcomes are ignored.
        if (requestCode == walletService.addToGoogleWalletRequestCode) {
            if (resultCode == 2 && data != null) {
                showError()
            }
        }
    }

    /**
     * The presenter builds the screen model, and it is passed unchanged to the navigator.
     */
    override fun navigateToFrequentCompanions(screenModel: FrequentCompanionsScreenModel) {
        UserNavigator.navigateToBeneficiaries(activity = this, screenModel = screenModel)
    }

    override fun navigateToUserCardList(screenModel: UserCardListScreenModel) {
        UserNavigator.navigateToUserCardList(activity = this, screenModel = screenModel)
    }

    /**
     * The presenter prepares the family-account screen model; this method only forwards it to the
     * navigator.
     */
    override fun navigateToFamilyAccount(screenModel: FamilyAccountScreenModel) {
        UserNavigator.navigateToFamilyAccount(activity = this, screenModel = screenModel)
    }
}
