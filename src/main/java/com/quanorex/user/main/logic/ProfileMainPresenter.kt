/*
 * Drives the personal-area screen of a logged-in user. When the view attaches, it checks the
 * stored session and re-fetches complete user info if any part is missing, then either forces a
 * temporary-password change or shows the email and terms prompts and renders the profile. Item
 * clicks lead to plain navigation, to chained callback fetches, or to coroutine use cases. Their
 * results are written into the shared UserState before the view navigates. The presenter is also
 * the listener for customer updates and profile cards, and two flags tell it which dialog an
 * update success should close.
 */
package com.quanorex.user.main.logic

import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.data.core.interceptors.OauthInterceptor
import com.quanorex.android.domain.common.useCases.login.RetrieveCredentialsUseCase
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteAllSavedOrdersUseCase
import com.quanorex.android.domain.common.useCases.order.GetSavedOrdersUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.user.companions.usecase.GetFrequentCompanionListUseCase
import com.quanorex.android.domain.user.familyaccount.usecase.GetFamilyAccountListUseCase
import com.quanorex.android.domain.user.familyaccount.usecase.GetFamilyAccountOnboardingUseCase
import com.quanorex.android.domain.user.familyaccount.usecase.SetFamilyAccountShowLabelUseCase
import com.quanorex.android.domain.user.localuser.UpdateLocalUserUseCase
import com.quanorex.android.domain.user.passbook.usecase.DownloadPassbookUseCase
import com.quanorex.android.domain.user.paymentmethods.usecase.GetUserPaymentMethodListUseCase
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.responses.GetProfileCardsResponseV3
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.storage.DiskCacheService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.listeners.GetMarketingPermissionsListener
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder
import com.quanorex.user.common.net.responses.CustomerContactPhonesResponse
import com.quanorex.user.main.logic.viewmodel.ProfileMainViewModelBuilder
import com.quanorex.user.main.ui.ProfileMainViewController
import java.net.URLEncoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

/**
 * Injected presenter that passes itself as the listener to updateMemberData and getCommunities, so
 * the callback overrides below receive those responses rather than lambdas.
 */
class ProfileMainPresenter @Inject constructor(
    @get:VisibleForTesting internal val userStorageService: UserStorageService,
    private val profileMainViewModelBuilder: ProfileMainViewModelBuilder,
    private val updateCustomerRequestBuilder: UpdateCustomerRequestBuilder,
    private val userManager: UserManager,
    private val userState: UserState,
    private val commonsManager: CommonsManager,
    @get:VisibleForTesting internal val localizationUtils: LocalizationUtils,
    private val iBAnalyticsManager: IBAnalyticsManager,
    private val iBSalesforceMarketing: IBSalesforceMarketing,
    private val oauthInterceptor: OauthInterceptor,
    @get:VisibleForTesting internal val deleteAllSavedOrdersUseCase: DeleteAllSavedOrdersUseCase,
    @get:VisibleForTesting internal val getSavedOrdersUseCase: GetSavedOrdersUseCase,
    private val cacheService: DiskCacheService,
    @get:VisibleForTesting internal val retrieveCredentialsUseCase: RetrieveCredentialsUseCase,
    @get:VisibleForTesting internal val storeCredentialsUseCase: StoreCredentialsUseCase,
    private val downloadPassbookUseCase: DownloadPassbookUseCase,
    private val getFrequentCompanionListUseCase: GetFrequentCompanionListUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val getUserPaymentMethodListUseCase: GetUserPaymentMethodListUseCase,
    private val getFamilyAccountListUseCase: GetFamilyAccountListUseCase,
    @get:VisibleForTesting internal val getFamilyAccountOnboardingUseCase: GetFamilyAccountOnboardingUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val setFamilyAccountShowLabelUseCase: SetFamilyAccountShowLabelUseCase,
    private val updateLocalUserUseCase: UpdateLocalUserUseCase,
) :
    BasePresenter<ProfileMainViewController>(),
    GetMarketingPermissionsListener,
    SuccessCallback<GetProfileCardsResponseV3>,
    UpdateCustomerListener {

    // Set to true just before the email update is sent. Both update flows share one listener, so
    // onUpdateSuccess reads this flag to know the link-email dialog should close.
    private var linkEmailAccepted = false
    // Set to true before the terms update is sent, and read by onUpdateSuccess to close the terms
    // dialog.
    private var termsAndConditionsAccepted = false
    // Holds the last availability value passed to checkRegisteredFingerprint, which decides
    // whether the register dialog may appear.
    private var isBiometricAvailable = false

    // region BasePresenter
    override fun afterAttach() {
        super.afterAttach()

        // Requests a reset of the user-area analytics flow on every attach, before the view event
        // below is sent.
        iBAnalyticsManager.initFlow(
            flow = Analytics.FlowViews.USER_AREA,
            reset = true
        )

        // If the login flag, the loyalty card or the user info is missing, the session counts as
        // incomplete, and init runs only after tryReLogin re-fetches successfully. The view event
        // below is sent at once in both cases and does not wait for the re-fetch.
        if (!userStorageService.isUserLogged() ||
            userStorageService.getUserLoyaltyCard() == null ||
            userStorageService.getUserInfo() == null
        ) {
            tryReLogin()
        } else {
            init()
        }
        iBAnalyticsManager.sendViewEvent("area personal")
    }

    // endregion

    // region REFRESH USER INFO

    fun tryReLogin() {
        showLoading()

        // On success the screen is initialised and loading is hidden. On failure the local session
        // is logged out first, and the error dialog's dismiss callback takes the user back to
        // main.
        userManager.getUserCompleteInfo({
            init()
            hideLoading()
        }) { error ->
            userStorageService.logout()
            hideLoading()
            view?.showError(error) {
                view?.navigateToMain()
            }
        }
    }

    // endregion

    // region INIT

    fun init() {
        // The view block runs only when a view is attached and a complete user response is stored.
        // If either is null it is skipped, but the contact-phone fetch below still runs.
        view?.let { view ->
            userStorageService.completeUserResponse?.let { completeUserResponse ->
                userState.belongsToFamilyAccount = completeUserResponse.belongsToFamilyAccount
                userState.hasInvitationsToFamilyAccount = completeUserResponse.hasInvitationsToFamilyAccount

                // Pin status "2" means the user still has a temporary password
                if ("2" == completeUserResponse.generalInfo.pinStatus) {
                    view.navigateToTemporalPasswordChange()
                    // Finishing here skips the email and terms prompts and the view update, so the
                    // profile is never rendered for a user who still has a temporary password.
                    this.finish()
                } else {
                    // A null or empty contact email opens the link dialog. This check and the
                    // terms check are independent, so both dialogs can appear in one pass.
                    if (completeUserResponse.personalInfo?.contactEmail.isNullOrEmpty()) {
                        view.showLinkEmailDialog()
                    }
                    // Terms count as unaccepted when the date is null or when its text form is
                    // empty.
                    if (completeUserResponse.termsAndConditions?.acceptedDate == null ||
                        completeUserResponse.termsAndConditions.acceptedDate.toString().isEmpty()
                    ) {
                        view.showTermsAndConditionsDialog()
                    }
                    // The cached phones may be null here. The view is still rendered, and the
                    // block below fetches them and renders again.
                    userState.contactPhones =
                        userStorageService.getCustomerContactPhones()
                    updateView()
                }
            }
        }

        // Phones are fetched only when nothing is cached, so with a cached value the view is
        // updated once, and otherwise it may be updated twice.
        if (userStorageService.getCustomerContactPhones() == null) {
            userManager.getCustomerContactPhones({ customerContactPhonesResponse ->
                userState.contactPhones = customerContactPhonesResponse
                updateView()
            }) {
                // Fallback phones when the service fails, only for some loyalty categories
                userState.contactPhones = when {
                    // The singular check comes first, so a singular card is given this set even if
                    // its category is also PLATINO PRIME. Any other card, or no card, leaves
                    // contactPhones null.
                    userStorageService.getUserLoyaltyCard()?.isSingular == true ->
                        CustomerContactPhonesResponse(
                            "",
                            "900 000 001",
                            "",
                            "+34 ",
                            "91 000 00 01",
                            "",
                            ""
                        )
                    // Exact, case-sensitive match on the category string.
                    userStorageService.getUserLoyaltyCard()?.category == "PLATINO PRIME" ->
                        CustomerContactPhonesResponse(
                            "",
                            "900 000 002",
                            "",
                            "+34 ",
                            "91 000 00 02",
                            "",
                            ""
                        )
                    else -> null
                }
                updateView()
            }
        }
    }
    // endregion

    // region CLICK ITEM

    fun onItemClick(id: ProfileMainViewController.Id) {
        // Ids not listed fall into the empty else branch and do nothing.
        when (id) {
            ProfileMainViewController.Id.USER_INFO -> {
                // Loading shown here is hidden on every exit of the fetch chain, whether it
                // succeeds or fails.
                showLoading()
                getServicesForUserInfoActivity()
            }
            ProfileMainViewController.Id.PROFILE_CARDS -> {
                showLoading()
                // That method hides the loading itself, both after navigation and after an error.
                getUserPaymentMethodListAndNavigate()
            }
            ProfileMainViewController.Id.CARD_BENEFITS -> {
                // Classic is the default. A missing card, a missing category or an unmatched value
                // keeps it. For example, "ORO" selects url_ibplus_ORO, while "oro" stays classic
                // because the match is exact.
                var cardBenefitsUrlRes = R.string.url_ibplus_CLASICA
                userStorageService.getUserLoyaltyCard()?.category?.let {
                    when (it) {
                        "PLATA" -> cardBenefitsUrlRes = R.string.url_ibplus_PLATA
                        "ORO" -> cardBenefitsUrlRes = R.string.url_ibplus_ORO
                        "PLATINO" -> cardBenefitsUrlRes = R.string.url_ibplus_PLATINO
                        "INFINITA" -> cardBenefitsUrlRes = R.string.url_ibplus_INFINITA
                        "PLATINO PRIME" -> cardBenefitsUrlRes =
                            R.string.url_ibplus_PLATINOPRIME
                        "INFINITA PRIME" -> cardBenefitsUrlRes =
                            R.string.url_ibplus_INFINITAPRIME
                    }
                }

                view?.navigateToWebView(localizationUtils.get(cardBenefitsUrlRes))
            }
            ProfileMainViewController.Id.ACCOUNT_CONFIGS -> {
                // Loading is shown and hidden around a single synchronous navigation call.
                showLoading()
                view?.navigateToAccountConfigs()
                hideLoading()
            }
            ProfileMainViewController.Id.FAMILY_ACCOUNT -> {
                // No loading here because getFamilyAccountListAndNavigate shows its own.
                getFamilyAccountListAndNavigate()
            }
            ProfileMainViewController.Id.FLIGHT_PREFERENCES -> {
                showLoading()
                view?.navigateToFlightPreferences()
                hideLoading()
            }
            ProfileMainViewController.Id.LOG_OUT -> view?.showError(
                IberiaDialogViewModel(
                    localizationUtils.get(R.string.label_close_sesion),
                    localizationUtils.get(R.string.alert_message_logout),
                    localizationUtils.get(R.string.button_yes),
                    localizationUtils.get(R.string.button_no),
                    {
                        // Confirming logout dismisses the dialog, removes the cached discount
                        // entry, and logs out marketing and OAuth before the IO work starts.
                        it.dismiss()
                        cacheService.remove("DUMBO_DISCOUNT", false)
                        iBSalesforceMarketing.logout()
                        oauthInterceptor.logout()
                        // A standalone IO scope is used rather than the presenter's own launch, so
                        // this work is not started through the presenter's scope.
                        CoroutineScope(Dispatchers.IO).launch {
                            // Saved orders are deleted before the local session is logged out.
                            deleteAllSavedOrdersUseCase.execute(Unit)
                            userStorageService.logout()

                            // The view is touched on Main because this coroutine runs on IO.
                            withContext(Dispatchers.Main) {
                                view?.navigateToTabLogin()
                            }
                        }
                    },
                    { it.dismiss() },
                    true
                )
            )
            ProfileMainViewController.Id.PHONE_NATIONAL -> {
                // The dialled number is the prefix and the phone joined with no separator, so any
                // spacing must come from the prefix. Both phone items require contactPhones to be
                // non-null, or !! throws.
                view?.launchDialer(
                    "${userState.contactPhones!!.prefix}${userState.contactPhones!!.phone}"
                )
            }
            ProfileMainViewController.Id.PHONE_INTERNATIONAL -> {
                view?.launchDialer(
                    "${userState.contactPhones!!.prefixAlt}${userState.contactPhones!!.phoneAlt}"
                )
            }
            else -> {}
        }
    }

    // Fetches run in a fixed chain: communities for "ES", personal data, contact details,
    // alternative contact, then discounts. Each success stores its result in UserState and starts
    // the next fetch. Any failure stops the chain with an error and hides loading. Navigation
    // happens only after all five fetches succeed.
    private fun getServicesForUserInfoActivity() {
        commonsManager.getCommunities("ES", {
            userState.communties = it
            userManager.retrievePersonalData({
                userState.personalData = it
                userManager.retrieveContactDetails({
                    // Contact details are converted with toIBPReq before they are stored.
                    userState.contactDetails = it.toIBPReq()
                    userManager.retrieveAlternativeContact({
                        userState.alternativeContact = it
                        userManager.retrieveDiscounts({
                            userState.discounts = it
                            hideLoading()
                            view?.navigateToUserInfo()
                        }) {
                            view?.showError()
                            hideLoading()
                        }
                    }) {
                        view?.showError()
                        hideLoading()
                    }
                }) {
                    view?.showError()
                    hideLoading()
                }
            }) {
                view?.showError()
                hideLoading()
            }
        }, {
            view?.showError()
            hideLoading()
        }, this)
    }

    // endregion

    // region UPDATE VIEW

    @VisibleForTesting
    fun updateView() {
        // A fresh view model is built on each call. Without an attached view the call does
        // nothing.
        view?.update(profileMainViewModelBuilder.build())
    }

    // endregion

    // region REDEMPTION

    fun onRedemptionClicked() {
        view?.navigateToSearchBki()
    }

    // endregion

    // region LINK EMAIL

    fun onTermsAndConditionsAccepted() {
        // Sends terms version "1.0" and today's date as Joda LocalDate's ISO year-month-day text.
        view?.showLoading()
        termsAndConditionsAccepted = true
        userManager.updateMemberData(
            updateCustomerRequestBuilder.buildTermsAndConditions(
                "1.0",
                LocalDate.now().toString()
            ), this
        )
    }

    fun onLinkEmailAccepted(email: String) {
        // An invalid email sends no request and leaves linkEmailAccepted unchanged. Only the alert
        // is shown.
        if (StringUtils.isEmail(email)) {
            view?.showLoading()
            linkEmailAccepted = true
            userManager.updateMemberData(
                updateCustomerRequestBuilder.buildMail(email),
                this
            )
        } else {
            view?.showInvalidEmailAlert()
        }
    }

    // endregion

    // region FINGER PRINT

    fun isFingerprintLoginEnabled() = userStorageService.isFingerprintRegistered()

    fun unregisterFingerprint() {
        userStorageService.unregisterFingerprint()
    }

    // True when there is no stored token, or when its refresh token is null, empty or whitespace
    // only.
    @VisibleForTesting
    fun userHasNoToken() =
        userStorageService.getOauth2TokenSF?.refreshToken.isNullOrBlank()

    // Registration is allowed unless it was skipped, or unless the stored user id, zero-padded to
    // 8 characters, equals the stored credentials name. With a null user id, only the skip flag
    // decides.
    private fun canSetFingerprint() =
        !userStorageService.hasSkipFingerprintRegister() &&
            !(
                userStorageService.getUserId() != null &&
                    padUserNumber(userStorageService.getUserId()) ==
                    userStorageService.userCredentials?.name
                )

    // Acts only when there is no refresh token. In that case the dialog appears if biometrics are
    // available and allowed, and the credentials name is then stored as the user id. For example,
    // with name "00012345", if getUserId later returns it, padding leaves it unchanged and equal
    // to the name, so canSetFingerprint returns false on the next check.
    fun checkRegisteredFingerprint(isAvailable: Boolean) {
        isBiometricAvailable = isAvailable

        if (userHasNoToken()) {
            if (isBiometricAvailable && canSetFingerprint()) {
                view?.showRegisterFingerprintDialog()
            }
            userStorageService.setUserId(userStorageService.userCredentials?.name)
        }
    }

    fun onSuccessBiometric(
        biometricResultType: BiometricPromptManagerForClassic.BiometricTarget,
        cipher: Cipher
    ) {
        launch {
            handleBiometricSuccess(biometricResultType, cipher)
        }
    }

    // Left-pads with zeros to 8 characters. For example, "123" becomes "00000123", null becomes
    // "00000000", and strings of 8 or more characters are returned unchanged.
    private fun padUserNumber(userNumber: String?) =
        StringBuilder(userNumber ?: "").apply {
            // The range end is fixed when the loop starts, so inserts that grow the builder do not
            // add extra iterations.
            for (i in length until 8) {
                insert(0, "0")
            }
        }.toString()

    // endregion

    // region PASSBOOK

    fun downloadPassbook() {
        view?.showLoading()
        // The link event is sent before the download starts, whatever the outcome.
        iBAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "tarjeta ib club",
                AnalyticsParameters.EVENT_ACTION_EP122 to "descargar tarjeta",
                AnalyticsParameters.EVENT_LABEL_EP123 to "google wallet",
                AnalyticsParameters.SCREEN_NAME_EP124 to "area personal",
                AnalyticsParameters.PROCESS_EP95 to "area personal"
            )
        )
        // The download runs on IO, and the view is updated on Main.
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = downloadPassbookUseCase.execute(Unit)) {
                is Either.Success -> {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        // The jwtAndroid value from the download result is what the view uses to
                        // add the pass.
                        view?.addToWallet(result.data.jwtAndroid)
                    }
                }
                is Either.Failure -> {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        view?.showError()
                    }
                }
            }
        }
    }

    // endregion

    // region SUCCESS CALL BACK

    override fun apply(successResponse: GetProfileCardsResponseV3) {
        // Profile cards are stored in UserState before navigation, then loading is hidden.
        userState.profileCardsResponse = successResponse
        view?.navigateToProfileCards()
        hideLoading()
    }

    // One success handler serves both the email and the terms updates. Each flag closes its own
    // dialog, and if both are set both dialogs close.
    override fun onUpdateSuccess(response: Void?) {
        view?.hideLoading()
        if (linkEmailAccepted) {
            view?.hideLinkEmailDialog()
        }
        if (termsAndConditionsAccepted) {
            view?.hideTermsAndConditionsDialog()
        }
    }

    // endregion

    // region FAILED CALL BACK

    override fun onGetMarketinggPermissionsFailed(error: DefaultErrorResponse) {
        // Shows the message from the error response instead of the generic error used by the other
        // failure handlers.
        view?.showError(error.errorMessage)
    }

    // Update failures hide the loading and show a generic error. The dialogs stay open.
    override fun onUpdateFailed(error: DefaultErrorResponse) {
        view?.hideLoading()
        view?.showError()
    }

    //endregion

    //region CLAIMS

    fun navigateToClaims() {
        // The query string is the Base64 of "idioma=ES&ff=<ibPlusNumber>" (or "idioma=EN"),
        // encoded as UTF-8. ES is used for Spanish or Catalan locales and EN for any other.
        // Base64.NO_WRAP keeps the output on one line with no trailing newline, and the result
        // is URL-encoded for the query. This needs an attached view and a loyalty card, or !! throws.
        view!!.navigateToClaims(
            "https://claims.example/?" +
                URLEncoder.encode(Base64.encodeToString(
                    "idioma=${if (localizationUtils.getCurrentLocale().language == "es" ||
                        localizationUtils.getCurrentLocale().language == "ca"
                    ) {
                        "ES"
                    } else {
                        "EN"
                    }}&ff=${userStorageService.getUserLoyaltyCard()!!.ibPlusNumber}"
                        .toByteArray(Charset.forName("UTF-8")),
                    Base64.NO_WRAP
                ), "UTF-8")
        )
    }

    //endregion

    // region Frequent Companion

    fun getFrequentCompanionAndNavigate() {
        // Loading is shown before the use case runs. Both outcomes switch to Main to hide it, and
        // success builds the screen model from memberId and the returned list.
        view?.showLoading()
        launch {
            when (val result = getFrequentCompanionListUseCase.execute(Unit)) {
                is Either.Failure -> {
                    withContext(Dispatchers.Main) {
                        view?.hideLoading()
                        view?.showError()
                    }
                }
                is Either.Success -> {
                    withContext(Dispatchers.Main) {
                        view?.hideLoading()
                        view?.navigateToFrequentCompanions(FrequentCompanionsScreenModel(userStorageService.memberId, result.data))
                    }
                }
            }
        }
    }

    // endregion

    // region Family account and payment methods

    private fun getFamilyAccountListAndNavigate() {
        view?.showLoading()
        launch {
            // The family-account label flag is set to false before the list fetch, whatever the
            // fetch returns.
            setFamilyAccountShowLabelUseCase(false)

            when (val result = getFamilyAccountListUseCase.execute(GetFamilyAccountListUseCase.Input(userStorageService.memberId))) {
                is Either.Failure -> {
                    withContext(Dispatchers.Main) {
                        view?.hideLoading()
                        view?.showError()
                    }
                }
                is Either.Success -> {
                    // User info is fetched only after the list succeeds. getOrNull means a failed
                    // user-info call still navigates, with a null user.
                    val userResult = getUserInfoUseCase()
                    withContext(Dispatchers.Main) {
                        view?.hideLoading()
                        // The onboarding result is negated, so true is passed when the onboarding
                        // use case returns false.
                        view?.navigateToFamilyAccount(FamilyAccountScreenModel(fromProfile = FamilyAccountScreenModel.FromProfile(userResult.getOrNull(), !getFamilyAccountOnboardingUseCase.invoke(), result.data)))
                    }
                }
            }
        }
    }

    fun getUserPaymentMethodListAndNavigate() {
        // No loading is shown here. The PROFILE_CARDS click shows it before calling, and both
        // outcomes hide it.
        launch {
            when (val result = getUserPaymentMethodListUseCase.execute(Unit)) {
                is Either.Failure -> {
                    withContext(Dispatchers.Main) {
                        view?.showError()
                        hideLoading()
                    }
                }
                is Either.Success -> {
                    withContext(Dispatchers.Main) {
                        // Payment data is stored in UserState before navigation, and the screen
                        // model takes the vault id, cards and card types from it.
                        userState.userPaymentMethodData = result.data
                        view?.navigateToUserCardList(UserCardListScreenModel(result.data.vault.id, result.data.cards, result.data.cardTypes))
                        hideLoading()
                    }
                }
            }
        }
    }

    // endregion

    // region New Invitations
    fun checkIfHasNewInvitationsToFamilyAccount() {
        // En este caso solo si no es tu propia familia se chequea
        userStorageService.completeUserResponse?.let { completeUserResponse ->
            if (!completeUserResponse.belongsToFamilyAccount) {
                // Runs only for users outside a family account. A successful result is cast to the
                // invitations output, the flag is stored, and the view is rebuilt on Main. A
                // failure leaves the state and the view unchanged.
                async {
                    val result = updateLocalUserUseCase.execute(
                        UpdateLocalUserUseCase.Input.FamilyAccountCheckInvitations
                    )
                    if (result is Either.Success) {
                        val hasInvitations =
                            (result.data as UpdateLocalUserUseCase.Output.FamilyAccountInvitations).hasInvitations
                        userState.hasInvitationsToFamilyAccount = hasInvitations
                        withContext(Dispatchers.Main) {
                            updateView()
                        }
                    }
                    result
                }
            } else {
                // For family members, a leftover invitations flag is cleared and the view is
                // rebuilt only when the flag was true, so there is no rebuild when nothing
                // changed.
                if (userState.hasInvitationsToFamilyAccount) {
                    userState.hasInvitationsToFamilyAccount = false
                    updateView()
                }
            }
        }
    }

    // endregion

    override fun hasRequiredState(): Boolean = true
}
