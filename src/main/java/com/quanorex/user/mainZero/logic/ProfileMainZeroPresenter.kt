/*
 * Runs the user-area profile screen. On attach it checks that a logged-in user with a complete
 * profile is cached, fetching it again or logging out otherwise, and then pushes a freshly built
 * view model to the view. Menu clicks start loaders that store server data in the shared UserState
 * before navigating, so the next screen can read what this presenter stored. Logout, terms
 * acceptance, email linking and biometric credential storage are handled here too. Member updates
 * report back through the UpdateCustomerListener callbacks, and use-case results are posted to the
 * view on the main dispatcher.
 */
package com.quanorex.user.mainZero.logic

import android.util.Base64

import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.utils.AppEvent
import com.quanorex.android.common.common.utils.EventBus
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.data.core.interceptors.OauthInterceptor
import com.quanorex.android.domain.common.useCases.login.RetrieveCredentialsUseCase
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteAllSavedOrdersUseCase
import com.quanorex.android.domain.common.useCases.order.GetSavedOrdersUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.user.companions.usecase.GetFrequentCompanionListUseCase
import com.quanorex.android.domain.user.paymentmethods.usecase.GetUserPaymentMethodListUseCase
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.entities.Flow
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
import com.quanorex.user.mainZero.logic.viewmodel.ProfileMainZeroViewModelBuilder
import com.quanorex.user.mainZero.ui.ProfileMainZeroViewController

import java.net.URLEncoder
import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.LocalDate

class ProfileMainZeroPresenter @Inject constructor(
    internal val userStorageService: UserStorageService,
    private val profileMainZeroViewModelBuilder: ProfileMainZeroViewModelBuilder,
    private val updateCustomerRequestBuilder: UpdateCustomerRequestBuilder,
    private val userManager: UserManager,
    private val userState: UserState,
    private val commonsManager: CommonsManager,
    internal val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val IBSalesforceMarketing: IBSalesforceMarketing,
    private val oauthInterceptor: OauthInterceptor,
    internal val deleteAllSavedOrdersUseCase: DeleteAllSavedOrdersUseCase,
    internal val getSavedOrdersUseCase: GetSavedOrdersUseCase,
    private val cacheService: DiskCacheService,
    internal val retrieveCredentialsUseCase: RetrieveCredentialsUseCase,
    internal val storeCredentialsUseCase: StoreCredentialsUseCase,
    private val getFrequentCompanionListUseCase: GetFrequentCompanionListUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val getUserPaymentMethodListUseCase: GetUserPaymentMethodListUseCase
) : BasePresenter<ProfileMainZeroViewController>(), GetMarketingPermissionsListener,
    SuccessCallback<GetProfileCardsResponseV3>, UpdateCustomerListener {
    /**
     * Always true, so no state is required before this presenter runs.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

    /**
     * Set just before a member update is sent; onUpdateSuccess reads these to decide which dialog
     * to close.
     */
    private var linkEmailAccepted: Boolean = false
    private var termsAndConditionsAccepted: Boolean = false
    /**
     * Stored by checkRegisteredFingerprint from the flag the view passes in.
     */
    private var isBiometricAvailable: Boolean = false

    /**
     * A blank contact email on the cached user is treated like a missing profile and triggers a
     * refetch. The view event is sent at once, before an asynchronous refetch returns.
     */
    override fun afterAttach() {
        super.afterAttach()
        IBAnalyticsManager.initFlow(Analytics.FlowViews.USER_AREA,true)
        if (userStorageService.isUserLogged()) {
            val ibUser = userStorageService.completeUserResponse
            val contactEmail = ibUser?.personalInfo?.contactEmail ?: ""
            if (contactEmail.isBlank()) {
                tryReLogin()
            } else {
                init()
            }
        } else {
            tryReLogin()
        }
        IBAnalyticsManager.sendViewEvent("area personal")
    }

    /**
     * Only redraws; it does not check the login state again.
     */
    override fun afterReattach() {
        updateView()
    }

    /**
     * On success the fetched profile goes through init. On failure the local session is cleared,
     * and dismissing the error navigates to the main screen.
     */
    fun tryReLogin() {
        showLoading()
        userManager.getUserCompleteInfo({
            init()
            hideLoading()
        }, { error ->
            userStorageService.logout()
            hideLoading()
            getView()?.showError(error) {
                getView()?.navigateToMainZero()
            }
        })
    }

    /**
     * Returns silently if the view is detached or no user is cached. The temporary-password case
     * finishes this presenter instead of drawing the profile.
     */
    fun init() {
        val view = getView() ?: return
        val ibUser = userStorageService.completeUserResponse ?: return
        // pin status "2" means the user still has a temporary password
        if ("2" == ibUser.generalInfo.pinStatus) {
            view.navigateToTemporalPasswordChange()
            finish()
            return
        }
        userState.contactPhones = userStorageService.getCustomerContactPhones()
        updateView()
    }

    /**
     * Every branch except logout shows loading. USER_INFO and PROFILE_CARDS leave it on until
     * their asynchronous loaders hide it, while the two navigation-only branches hide it right
     * away. Ids not listed do nothing.
     */
    fun onItemClick(id: ProfileMainZeroViewController.Id) {
        when (id) {
            ProfileMainZeroViewController.Id.USER_INFO -> {
                showLoading()
                getServicesForUserInfoActivity()
            }
            ProfileMainZeroViewController.Id.FLIGHT_PREFERENCES -> {
                showLoading()
                getView()?.navigateToFlightPreferences()
                hideLoading()
            }
            ProfileMainZeroViewController.Id.PROFILE_CARDS -> {
                showLoading()
                getUserPaymentMethodListAndNavigate()
            }
            ProfileMainZeroViewController.Id.ACCOUNT_CONFIGS -> {
                showLoading()
                getView()?.navigateToAccountConfigs()
                hideLoading()
            }
            ProfileMainZeroViewController.Id.LOG_OUT -> {
                // The first dialog asks for logout confirmation, and choosing no only dismisses
                // it.
                getView()?.showError(
                    IberiaDialogViewModel(
                        localizationUtils.get(R.string.label_close_sesion),
                        localizationUtils.get(R.string.alert_message_logout),
                        localizationUtils.get(R.string.button_yes),
                        localizationUtils.get(R.string.button_no),
                        { dialog ->
                            dialog.dismiss()
                            // The cached entry and both sessions are cleared before saved orders
                            // are checked, so the user is logged out whatever the order lookup
                            // returns.
                            cacheService.remove("DUMBO_DISCOUNT", false)
                            IBSalesforceMarketing.logout()
                            oauthInterceptor.logout()
                            dialog.dismiss()
                            // Saved orders are read off the main thread. A failed read yields null
                            // from getDataOrNull and is treated as an empty list, so the user goes
                            // straight home.
                            CoroutineScope(Dispatchers.IO).launch {
                                val result = getSavedOrdersUseCase.execute(false)
                                val bookings = result.getDataOrNull() ?: emptyList()

                                if (bookings.isEmpty()) {
                                    withContext(Dispatchers.Main) {
                                        getView()?.navigateToNewHome()
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        // When saved orders exist, a second dialog asks whether to
                                        // delete them; either answer ends on the new home screen.
                                        getView()?.showError(
                                            IberiaDialogViewModel(
                                                localizationUtils.get(R.string.alert_title_remove_search),
                                                localizationUtils.get(R.string.alert_message_removeBookings),
                                                localizationUtils.get(R.string.button_yes),
                                                localizationUtils.get(R.string.button_no),
                                                { dialog ->
                                                    dialog.dismiss()
                                                    // Deletion and the ExitFromProfile event run in a
                                                    // separate IO coroutine while navigation happens
                                                    // immediately, so home can open before deletion
                                                    // finishes.
                                                    CoroutineScope(Dispatchers.IO).launch {
                                                        deleteAllSavedOrdersUseCase.execute(Unit)
                                                        EventBus.publish(AppEvent.ExitFromProfile)
                                                    }
                                                    getView()?.navigateToNewHome()
                                                },
                                                { dialog ->
                                                    dialog.dismiss()
                                                    getView()?.navigateToNewHome()
                                                },
                                                false
                                            )
                                        )
                                    }
                                }
                            }
                        },
                        { dialog ->
                            dialog.dismiss()
                        },
                        true
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Builds the whole view model again on each call; the builder takes no arguments from here.
     */
    fun updateView() {
        getView()?.update(profileMainZeroViewModelBuilder.build())
    }

    /**
     * The terms version is fixed at "1.0". Joda LocalDate.toString gives the ISO date, e.g.
     * "2024-03-15". Because this presenter is passed as the listener, the result arrives in
     * onUpdateSuccess or onUpdateFailed.
     */
    fun onTermsAndConditionsAccepted() {
        getView()?.showLoading()
        termsAndConditionsAccepted = true
        userManager.updateMemberData(updateCustomerRequestBuilder.buildTermsAndConditions(
            "1.0",
            LocalDate.now().toString()), this)
    }

    /**
     * An invalid address only shows an alert: no request is sent and the flag stays unchanged.
     */
    fun onLinkEmailAccepted(email: String) {
        if (StringUtils.isEmail(email)) {
            getView()?.showLoading()
            linkEmailAccepted = true
            userManager.updateMemberData(updateCustomerRequestBuilder.buildMail(email), this)
        } else {
            getView()?.showInvalidEmailAlert()
        }
    }

    fun setFlowUser() {
        userState.flowLoginRegister = Flow.USER
    }

    /**
     * True when no token is stored or its refresh token is null or blank.
     */
    fun userHasNoToken(): Boolean {
        val sf = userStorageService.getOauth2TokenSF ?: return true
        return sf.refreshToken.isNullOrBlank()
    }

    /**
     * Fingerprint setup is offered only if the user has not skipped it, and either no user id is
     * stored or the padded stored id differs from the saved credential name. Example: stored id
     * "12345" pads to "00012345", and the offer is suppressed if the credential name is
     * "00012345".
     */
    private fun canSetFingerprint():Boolean{
        return !userStorageService.hasSkipFingerprintRegister() &&
        (userStorageService.getUserId() == null || padUserNumber(userStorageService.getUserId()) != userStorageService.userCredentials?.name )
    }
    /**
     * Left-pads with zeros up to CUSTOMER_NUMBER_LENGTH. Values of that length or longer are
     * returned unchanged, and null becomes "00000000".
     */
    private fun padUserNumber(userNumber: String?): String {
        val result = StringBuilder(userNumber?:"")
        for (i in result.length until CUSTOMER_NUMBER_LENGTH) {
            result.insert(0, "0")
        }
        return result.toString()
    }
    /**
     * Acts only when no refresh token exists. After the check, the credential name is stored as
     * the user id. An 8-character name then pads to itself, so the same user is not offered the
     * dialog again on the next call.
     */
    fun checkRegisteredFingerprint(isAvailable: Boolean) {
        isBiometricAvailable = isAvailable
        if (userHasNoToken()) {
            if(isBiometricAvailable && canSetFingerprint()){
                getView()?.showRegisterFingerprintDialog()
            }
            userStorageService.setUserId(userStorageService.userCredentials?.name)
        }
    }

    /**
     * The branch depends on what the biometric prompt was opened for, and the cipher it unlocked
     * is passed to the credentials use case.
     */
    fun onSuccessBiometric(biometricResultType: BiometricPromptManagerForClassic.BiometricTarget, cipher: Cipher) {
        launch {
            when (biometricResultType) {
                is BiometricPromptManagerForClassic.BiometricTarget.Login -> {
                    retrieveCredentialsUseCase.execute(RetrieveCredentialsUseCase.Input(cipher)).getDataOrNull()
                }
                BiometricPromptManagerForClassic.BiometricTarget.Store -> {
                    // Both name and secret must be present. filterNotNull keeps list order, so
                    // index 0 is the name and index 1 is the secret.
                    val credentials = listOf(userStorageService.userCredentials?.name, userStorageService.userCredentials?.secret)
                    if (credentials.all { it != null }) {
                        val credentialsNotNull = credentials.filterNotNull()
                        storeCredentialsUseCase.execute(StoreCredentialsUseCase.Input(credentialsNotNull[0], credentialsNotNull[1], cipher)).getDataOrNull()
                        // The view is redrawn on the main thread after storing, so the screen
                        // reflects the new fingerprint state.
                        val handler = MainScope()
                        handler.launch(Dispatchers.Main) {
                            updateView()
                        }
                    }
                }
            }
        }
    }

    fun isFingerprintLoginEnabled(): Boolean {
        return userStorageService.isFingerprintRegistered()
    }

    fun unregisterFingerprint() {
        userStorageService.unregisterFingerprint()
    }

    /**
     * Callback for the profile cards request. The response is saved in UserState before navigating
     * so the cards screen can read it.
     */
    override fun apply(response: GetProfileCardsResponseV3) {
        userState.profileCardsResponse = response
        getView()?.navigateToProfileCards()
        hideLoading()
    }

    /**
     * Shows the server's error message for a failed marketing permissions request.
     */
    override fun onGetMarketinggPermissionsFailed(error: DefaultErrorResponse) {
        getView()?.showError(error.errorMessage)
    }

    /**
     * Spanish and Catalan locales get the "ES" form and every other locale gets "EN". A loyalty
     * card and an attached view are required, and the !! operators throw if either is missing.
     */
    fun navigateToClaims() {
        val formAcronymForCurrentLanguage = if (localizationUtils.getCurrentLocale().language == "es" ||
            localizationUtils.getCurrentLocale().language == "ca") "ES" else "EN"
        val params = "idioma=" + formAcronymForCurrentLanguage + "&" +
            "ff=" + userStorageService.getUserLoyaltyCard()!!.ibPlusNumber
        // Base64.NO_WRAP adds no line breaks, and the result is URL-encoded for the query.
        val paramsEncoded = URLEncoder.encode(Base64.encodeToString(params.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP), "UTF-8")
        getView()!!.navigateToClaims("https://claims.example/?" + paramsEncoded)
    }

    /**
     * Both flags are checked separately, so one success can close both dialogs if both were
     * accepted.
     */
    override fun onUpdateSuccess(v: Void?) {
        getView()?.hideLoading()
        if (linkEmailAccepted) {
            getView()?.hideLinkEmailDialog()
        }
        if (termsAndConditionsAccepted) {
            getView()?.hideTermsAndConditionsDialog()
        }
    }

    /**
     * Shows the generic error without detail from the response.
     */
    override fun onUpdateFailed(error: DefaultErrorResponse) {
        getView()?.hideLoading()
        getView()?.showError()
    }

    /**
     * A strictly sequential chain: communities for "ES", personal data, contact details,
     * alternative contact and discounts, each saved to UserState before the next request.
     * Navigation happens only after all five succeed. Any failure stops the chain, shows a generic
     * error and hides loading.
     */
    private fun getServicesForUserInfoActivity() {
        commonsManager.getCommunities("ES",
            {
                userState.communties = it
                userManager.retrievePersonalData({
                    userState.personalData = it
                    userManager.retrieveContactDetails({
                        // Contact details are converted with toIBPReq before being stored.
                        userState.contactDetails = it.toIBPReq()
                        userManager.retrieveAlternativeContact({
                            userState.alternativeContact = it
                            userManager.retrieveDiscounts({
                                userState.discounts = it
                                hideLoading()
                                getView()?.navigateToUserInfo()
                            }, {
                                getView()?.showError()
                                hideLoading()
                            })
                        }, {
                            getView()?.showError()
                            hideLoading()
                        })
                    }, {
                        getView()?.showError()
                        hideLoading()
                    })
                }, {
                    getView()?.showError()
                    hideLoading()
                })
            }, {
                getView()?.showError()
                hideLoading()
            }, this)
    }

    /**
     * The use case runs in a coroutine. On success the member id and companion list build the
     * screen model, and on failure a generic error is shown. Loading is hidden only in these two
     * branches.
     */
    fun getFrequentCompanionAndNavigate() {
        showLoading()
        launch {
            val result = getFrequentCompanionListUseCase.execute(Unit)

            if (result is Either.Success) {
                val data = result.data
                // View calls are posted to the main dispatcher because the surrounding coroutine
                // may not run on the main thread.
                MainScope().launch(Dispatchers.Main) {
                    hideLoading()
                    getView()?.navigateToFrequentCompanions(
                        FrequentCompanionsScreenModel(userStorageService.memberId,data)
                    )
                }
            }

            if (result is Either.Failure) {
                val data = result.error
                MainScope().launch(Dispatchers.Main) {
                    hideLoading()
                    getView()?.showError()
                }
            }
        }
    }

    /**
     * Shows no loading itself, since the PROFILE_CARDS click shows it first. On success the screen
     * model is built from the vault id, cards and card types.
     */
    fun getUserPaymentMethodListAndNavigate() {

        launch {
            val result = getUserPaymentMethodListUseCase.execute(Unit)

            if (result is Either.Success) {
                val data = result.data
                MainScope().launch(Dispatchers.Main) {
                    getView()?.hideLoading()
                    getView()?.navigateToUserCardList(
                        UserCardListScreenModel(data.vault.id,data.cards,data.cardTypes)
                    )
                }
            }

            if (result is Either.Failure) {
                val data = result.error
                MainScope().launch(Dispatchers.Main) {
                    getView()?.hideLoading()
                    getView()?.showError()
                }
            }
        }
    }

    /**
     * The length padUserNumber pads user ids to before comparing them with the credential name.
     */
    companion object {
        const val CUSTOMER_NUMBER_LENGTH = 8
    }
}
