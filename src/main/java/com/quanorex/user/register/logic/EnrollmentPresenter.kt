/*
 * Runs an enrollment form as a presenter. It keeps one mutable state object, writes each field
 * change from the view into it, and rebuilds the view model from that state after every change.
 * Saving validates the state and sends one of three requests through the user manager: an upgrade
 * when a user is already logged in, a long enrollment when asIbPlus is set, or a short enrollment
 * otherwise. Each success callback records the returned member data in the shared user state, may
 * store credentials, and fetches complete user info before the success result is shown. Failure
 * callbacks either show an error or ask the view to navigate to an error screen.
 */
package com.quanorex.user.register.logic

import app.security.credentials.CredentialEncoder
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.entities.Flow
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.CredentialsError
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.responses.RegisterCustomerResponse
import com.quanorex.core.services.prlm.mbm.requests.builders.EnrollmentRequestBuilder
import com.quanorex.core.services.prlm.mbm.requests.builders.EnrollmentRequestZeroBuilder
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponse
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseV2
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseZero
import com.quanorex.core.services.prlm.mbm.responses.UpgradeResponse
import com.quanorex.core.services.pzmm.mbm.requests.builders.UpgradeRequestBuilder
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.listeners.EnrollmentListener
import com.quanorex.user.common.net.listeners.EnrollmentV2Listener
import com.quanorex.user.common.net.listeners.EnrollmentZeroListener
import com.quanorex.user.common.net.listeners.RegisterListener
import com.quanorex.user.common.net.listeners.UpgradeListener
import com.quanorex.user.register.logic.viewmodel.EnrollmentViewModelBuilder
import com.quanorex.user.register.ui.EnrollmentViewController

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Implements the listener interfaces itself, so the upgrade and long-enrollment paths pass `this`
 * to the user manager and their results come back to the overrides below. The short enrollment
 * passes method references instead.
 */
class EnrollmentPresenter @Inject constructor(
    private val enrollmentViewModelBuilder: EnrollmentViewModelBuilder,
    private val enrollmentPresenterStateBuilder: EnrollmentPresenterStateBuilder,
    val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils,
    private val userStorageService: UserStorageService,
    private val enrollmentValidator: EnrollmentValidator,
    private val userState: UserState,
    private val storageService: StorageService,
    private val userManager: UserManager,
    private val enrollmentRequestBuilder: EnrollmentRequestBuilder,
    private val upgradeRequestBuilder: UpgradeRequestBuilder,
    private val enrollmentRequestZeroBuilder: EnrollmentRequestZeroBuilder,
    private val IBAnalyticsManager: IBAnalyticsManager,
    internal val ibSalesforceMarketing: IBSalesforceMarketing
) :
    BasePresenter<EnrollmentViewController>(), EnrollmentListener, EnrollmentV2Listener,
    EnrollmentZeroListener, RegisterListener, UpgradeListener {
    /**
     * Rebuilt in afterAttach, so values entered before a reattach are dropped. Every method reads
     * and writes this single instance.
     */
    private var presenterState = enrollmentPresenterStateBuilder.build()

    override fun hasRequiredState(): Boolean = true

    /**
     * For a logged-in user the form starts in the long mode and is prefilled with the stored
     * contact email and secret. That lets the upgrade request be built from the same state.
     * Missing stored values become empty strings.
     */
    override fun afterAttach() {
        presenterState = enrollmentPresenterStateBuilder.build()
        if (asUpgrade()) {
            presenterState.asIbPlus = true
            presenterState.email =
                userStorageService.completeUserResponse?.personalInfo?.contactEmail ?: ""
            presenterState.password = userStorageService.userCredentials?.secret ?: ""
        }
        view?.update(enrollmentViewModelBuilder.build(presenterState, isUserLogged = asUpgrade()))
        view?.showOrHideCompleteForm(presenterState.asIbPlus)
        IBAnalyticsManager.sendViewEvent(if (presenterState.asIbPlus) "registro largo" else "registro corto")
    }

    private fun updateView() {
        // isDirty is set only by a save attempt and is cleared when asIbPlus toggles. So field
        // errors from validateShortRegister show only after the user has tried to save in the
        // current form mode.
        if (presenterState.isDirty) {
            view?.update(
                enrollmentViewModelBuilder.build(
                    presenterState,
                    enrollmentValidator.validateShortRegister(presenterState),
                    asUpgrade()
                )
            )
        } else {
            view?.update(
                enrollmentViewModelBuilder.build(
                    presenterState,
                    isUserLogged = asUpgrade()
                )
            )
        }
    }

    /**
     * Null arguments become empty strings, so getExtraCode and the request builders never read
     * null from these fields.
     */
    fun checkInvitationCode(invitationIdentifier: String?, userIdentifier: String?) {
        presenterState.invitationCode = invitationIdentifier ?: ""
        presenterState.userIdentifier = userIdentifier ?: ""
        updateView()
    }

    /**
     * Each value is cast to the type its id expects. A null or differently typed value makes the
     * cast throw.
     */
    fun onFieldUpdated(id: EnrollmentViewController.Id, value: Any?) {
        when (id) {
            EnrollmentViewController.Id.INVITATION_CODE -> {
                presenterState.invitationCode = value as String
            }
            EnrollmentViewController.Id.NAME -> {
                presenterState.name = value as String
            }
            EnrollmentViewController.Id.LAST_NAME -> {
                presenterState.lastName = value as String
            }
            EnrollmentViewController.Id.SECOND_NAME -> {
                presenterState.secondName = value as String
            }
            EnrollmentViewController.Id.EMAIL -> {
                presenterState.email = value as String
            }
            EnrollmentViewController.Id.PASSWORD -> {
                presenterState.password = value as String
            }
            EnrollmentViewController.Id.OVER_18 -> {
                // Clearing the over-18 box stores false and shows the kids dialog at once. Setting
                // it only stores true.
                checkOver18(value as Boolean)
            }
            EnrollmentViewController.Id.COMMUNICATIONS -> {
                presenterState.communications = (value as Boolean)
            }
            EnrollmentViewController.Id.TERMS_AND_CONDITIONS -> {
                presenterState.termsAndConditions = (value as Boolean)
            }
            EnrollmentViewController.Id.AS_IB_PLUS -> {
                presenterState.asIbPlus = (value as Boolean)
                // Switching form mode hides errors from the previous mode until the next save
                // attempt.
                presenterState.isDirty = false
                view?.showOrHideCompleteForm(presenterState.asIbPlus)
                IBAnalyticsManager.sendViewEvent(if (presenterState.asIbPlus) "registro largo" else "registro corto")
            }
            EnrollmentViewController.Id.AS_IB_PLUS_RRSS -> {
                // Whatever value arrives, the flag becomes true. Nothing in this class sets it
                // back to false.
                presenterState.asIbPlusRRSS = true
            }
        }
        // Every branch, including the mode switch, ends with a view rebuild.
        updateView()
    }

    fun setCaseAndFlow(flow: Flow, redirectCode: Constants.SocialNetwork.Case) {
        // Stored in the shared user state so getFlow and later screens can read them. For
        // analytics, both plus cases map to one label, both zero cases to another, and any other
        // case to a generic label.
        userState.flowLoginRegister = flow
        userState.caseLoginRegister = redirectCode
        IBAnalyticsManager.sendInteractionEvent(
            when (redirectCode) {
                Constants.SocialNetwork.Case.REGISTER_PLUS_FB -> "registro ibplus"
                Constants.SocialNetwork.Case.REGISTER_PLUS_GOOGLE -> "registro ibplus"
                Constants.SocialNetwork.Case.REGISTER_ZERO_FB -> "registro iberia"
                Constants.SocialNetwork.Case.REGISTER_ZERO_GOOGLE -> "registro iberia"
                else -> "registro rrss"
            }, "redes sociales", "", ""
        )
    }

    fun getFlow(): Flow? {
        return userState.flowLoginRegister
    }

    private fun checkOver18(value: Boolean) {
        presenterState.over18 = value

        if (!value) {
            showIberiaKidsDialog()
        }
    }

    /**
     * The positive action dismisses the dialog and asks the view to navigate. The negative action
     * only dismisses it.
     */
    private fun showIberiaKidsDialog() {
        view?.showError(
            IberiaDialogViewModel(
                localizationUtils.get(R.string.alert_title_attention),
                localizationUtils.get(R.string.dialog_iberia_kids_registration),
                localizationUtils.get(R.string.button_visit),
                localizationUtils.get(R.string.button_cancel),
                ::navigateToIberiaKids,
                ::cancelIberiaKids,
                true
            )
        )
    }

    private fun navigateToIberiaKids(dialog: IberiaDialog) {
        dialog.dismiss()
        view?.navigateToIberiaKids()
    }

    private fun cancelIberiaKids(dialog: IberiaDialog) {
        dialog.dismiss()
    }

    fun isLongRegister(): Boolean {
        return presenterState.asIbPlus
    }

    // Language + two-letter market (or currency) code + communications flag + invitation code
    fun getExtraCode(): String {
        // The cached market option is read once for the market code. Only if that is null is it
        // read again for the currency code, with "ES" as the last fallback.
        var countryCode: String? =
            storageService.get("MARKET_CACHE_KEY", MarketOption::class.java)?.bookingMarket?.market?.code

        if (countryCode == null) {
            countryCode =
                storageService.get("MARKET_CACHE_KEY", MarketOption::class.java)?.bookingMarket?.currency?.code
                    ?: "ES"
        }
        // Codes shorter than two characters pass through unchanged. With locale language "es",
        // market code "ESP", communications on and invitation code "ABC", the result is
        // "esES1ABC".
        if (countryCode.length >= 2) {
            countryCode = countryCode.substring(0, 2)
        }
        return "${localizationUtils.getCurrentLocale().language}${countryCode}${if (presenterState.communications) "1" else "0"}${presenterState.invitationCode}"
    }

    /**
     * The long form requires over18 before any validation. The short form goes straight to
     * validation without this check.
     */
    fun onSaveEnrollmentClicked() {
        if (presenterState.asIbPlus) {
            if (presenterState.over18) {
                validateFieldsAndEnrollmentIbPlus()
            } else {
                showIberiaKidsDialog()
            }
        } else {
            validateFieldsAndEnrollmentIbZero()
        }
    }

    /**
     * Over-18 is checked first, then terms. The view redirects only when both hold; missing terms
     * shows an error and rebuilds the view.
     */
    fun checkForRegisterPlusGoogle() {
        if (presenterState.over18) {
            if (presenterState.termsAndConditions) {
                view?.navigateToRedirectRegisterGoogle()
            } else {
                view?.showError(R.string.alert_message_terms_and_condition)
                updateView()
            }
        } else {
            showIberiaKidsDialog()
        }
    }

    /**
     * Same gate as the Google variant, ending in the Facebook redirect.
     */
    fun checkForRegisterPlusFacebook() {
        if (presenterState.over18) {
            if (presenterState.termsAndConditions) {
                view?.navigateToRedirectRegisterFacebook()
            } else {
                view?.showError(R.string.alert_message_terms_and_condition)
                updateView()
            }
        } else {
            showIberiaKidsDialog()
        }
    }

    private fun validateFieldsAndEnrollmentIbPlus() {
        // Set before the terms check, so updateView on either exit path shows field errors.
        presenterState.isDirty = true

        // Terms are checked before field validation, so missing acceptance shows only that message
        // and sends nothing.
        if (!presenterState.termsAndConditions) {
            view?.showError(R.string.alert_message_terms_and_condition)
            updateView()
            return
        }
        val validation = enrollmentValidator.validate(presenterState)

        if (validation.isValid) {
            showLoading()
            // Login status, not form state, chooses upgrade over new enrollment. Results come back
            // to onUpgradeSuccess/onUpgradeErrors or onEnrollmentV2Success/onFormV2Errors.
            if (asUpgrade()) {
                userManager.upgrade(upgradeRequestBuilder.build(presenterState), this)
                IBAnalyticsManager.sendInteractionEvent("upgrade", "formulario", "upgrade", "")
            } else {
                userManager.enrollmentV2(enrollmentRequestBuilder.buildv2(presenterState), this)
                IBAnalyticsManager.sendInteractionEvent(
                    "registro largo",
                    "formulario",
                    "registro ibplus",
                    ""
                )
            }
        } else {
            // On invalid input the view is rebuilt with errors, a toast is shown, and the form
            // scrolls to the earliest failing field.
            updateView()
            view?.showToast(
                localizationUtils.get(
                    R.string.alert_title_service_error
                ), localizationUtils.get(
                    R.string.alert_message_error_passenger_form
                ), true
            )
            scrollToFirstError(validation)
        }
    }

    fun asUpgrade(): Boolean {
        // Depends only on stored login status, so it can change between attach and save if the
        // session changes.
        return userStorageService.isUserLogged()
    }

    fun asRegisterIBPlusRRSS(): Boolean {
        return presenterState.asIbPlusRRSS
    }

    private fun validateFieldsAndEnrollmentIbZero() {
        presenterState.isDirty = true
        // Uses the same validate call as the long form. Success and errors go to method
        // references, and the user manager's parameter type decides which onFormZeroErrors
        // overload is bound.
        val validation = enrollmentValidator.validate(presenterState)
        if (validation.isValid) {
            showLoading()
            userManager.enrollmentZero(
                enrollmentRequestZeroBuilder.build(presenterState),
                this::onEnrollmentZeroSuccess,
                this::onFormZeroErrors
            )
            IBAnalyticsManager.sendInteractionEvent("registro corto", "formulario", "registro ibzero", "")
        } else {
            updateView()
            view?.showToast(
                localizationUtils.get(
                    R.string.alert_title_service_error
                ), localizationUtils.get(
                    R.string.alert_message_error_passenger_form
                ), true
            )
            scrollToFirstError(validation)
        }
    }

    /**
     * Picks the invalid field with the lowest enum ordinal, i.e. the earliest declared id. If NAME
     * and PASSWORD both fail, NAME wins because it is declared first. This relies on invalidFields
     * being non-empty for an invalid result, since first() throws on an empty list.
     */
    private fun scrollToFirstError(validation: ValidationResult<EnrollmentViewController.Id>) {
        view?.let { enrollmentView ->
            val firstErrorId: EnrollmentViewController.Id =
                validation.invalidFields.sortedBy { it.ordinal }.first()

            enrollmentView.scrollTo(firstErrorId)
        }
    }

    /**
     * Stores the card name and number from the response before the shared login step.
     */
    override fun onRegisterSuccess(response: RegisterCustomerResponse) {
        userState.userRegisterName = response.cardFullName
        userState.userRegisterNumber = response.cardNumber
        loginWithoutLogin()
    }

    private fun loginWithoutLogin() {
        // A numeric identifier is left-padded with zeros to 14 characters, so "12345" becomes
        // "00000000012345". A non-numeric one is kept as is.
        var cardNumber = if (StringUtils.isNumber(userState.userRegisterNumber ?: "")) {
            userState.userRegisterNumber?.padStart(14, '0')
        } else userState.userRegisterNumber
        val username = presenterState.email
        val password = CredentialEncoder.encode(presenterState.password)

        // The email and encoded password are stored only when both the card number and the encoded
        // password are non-blank. The card number is used only for this check. The info fetch
        // below runs either way.
        if(!cardNumber.isNullOrBlank() && !password.isNullOrBlank())
            userStorageService.setUserCredentials(username, password)

        callLoginService()
    }

    // Stores the card number as user with fallback credentials when fields are blank
    private fun login() {
        var cardNumber = if (StringUtils.isNumber(userState.userRegisterNumber ?: "")) {
            userState.userRegisterNumber?.padStart(14, '0')
        } else userState.userRegisterNumber
        val password = CredentialEncoder.encode(
            presenterState.password.ifBlank {
                "DEFAULT_PASSWORD_PLACEHOLDER"
            }
        )
        userStorageService.setUserCredentials(
            cardNumber?.ifBlank { "test.user@registration-test.example" },
            password!!
        )
        callLoginService()
    }

    /**
     * asUpgrade defaults to false; only onUpgradeSuccess passes true. On success the view gets
     * either the upgrade or the enrollment result. On failure the stored session is logged out,
     * and the enrollment success screen is still shown, including in the upgrade case.
     */
    private fun callLoginService(asUpgrade: Boolean = false) {
        userManager.getUserCompleteInfo(
            {
                hideLoading()
                if (asUpgrade)
                    view?.upgradeSuccess()
                else
                    navigateToRegisterSuccess()


                // Launched on the IO dispatcher after navigation, so the marketing login call does
                // not delay the success screen. A new MainScope is created on each call.
                MainScope().launch(Dispatchers.IO) {
                    ibSalesforceMarketing.login()
                }
            },
            {
                userStorageService.logout()
                hideLoading()
                navigateToRegisterSuccess()
            }
        )
    }

    fun navigateToRegisterSuccess() {
        // The result tag is picked by form mode, matching the view event tags sent elsewhere.
        view?.onEnrollmentSuccess(if (presenterState.asIbPlus) "SUCCESS_LONG_ENROL" else "SUCCESS_SHORT_ENROL")
    }

    /**
     * Here the name comes from the response's name on card. The V2 and short paths use the name
     * typed into the form instead.
     */
    override fun onEnrollmentSuccess(response: EnrollmentResponse) {
        IBAnalyticsManager.sendEventWithOutParams(Analytics.Login.REGISTER_OK.value)
        userState.userRegisterName = response.member.nameOnCard
        userState.email = presenterState.email
        userState.userRegisterNumber = response.member.memberIdentifier
        loginWithoutLogin()
    }

    /**
     * Used by the first enrollment listener. It hides loading and shows the error response as a
     * dialog, like onUpgradeErrors.
     */
    override fun onFormErrors(errors: DefaultErrorResponse?) {
        view?.hideLoading()
        view?.showError(errors)
    }

    override fun onEnrollmentV2Success(response: EnrollmentResponseV2) {
        IBAnalyticsManager.sendEventWithOutParams(Analytics.Login.REGISTER_OK.value)
        userState.userRegisterName = presenterState.name
        userState.email = presenterState.email
        userState.userRegisterNumber = response.member?.memberIdentifier
        loginWithoutLogin()
    }

    override fun onFormV2Errors(errors: DefaultErrorResponse?) {
        // The flag is true only when the first error code equals this value. Null errors give
        // false.
        view?.navigateToErrors(errors?.getFirstErrorCode() == "SF_00019")
    }

    override fun onEnrollmentZeroSuccess(response: EnrollmentResponseZero) {
        IBAnalyticsManager.sendEventWithOutParams(Analytics.Login.REGISTER_OK.value)
        userState.userRegisterName = presenterState.name
        userState.email = presenterState.email
        userState.userRegisterNumber = response.userId
        loginWithoutLogin()
    }

    override fun onFormZeroErrors(errors: DefaultErrorResponse?) {
        view?.navigateToErrors(errors?.getFirstErrorCode() == "SF_00019")
    }

    /**
     * Gives true for a credentials error, or when the first error code matches. Null or any other
     * error type fails the cast, and the catch navigates with false.
     */
    fun onFormZeroErrors(errors: HttpClientError?) {
        try{
            view?.navigateToErrors(errors  is CredentialsError || (errors as DefaultErrorResponse).getFirstErrorCode() == "SF_00019")
        }catch (e:Exception){view?.navigateToErrors(false)}
    }

    fun isIBP(): Boolean = presenterState.asIbPlus

    /**
     * Both email-exists callbacks share onArdEmail.
     */
    override fun onAlreadyEmail() {
        onArdEmail()
    }

    override fun onAlreadyEmailZero() {
        onArdEmail()
    }

    /**
     * Hides loading, records the entered email in the user state, and reports a failure tag chosen
     * by form mode.
     */
    fun onArdEmail() {
        view?.hideLoading()
        userState.email = presenterState.email
        view?.onAlreadyEmail(if (presenterState.asIbPlus) "FAILURE_LONG_EMAIL_ALREADY" else "FAILURE_SHORT_EMAIL_ALREADY")
    }

    //Upgrade
    override fun onUpgradeSuccess(response: UpgradeResponse) {
        // The stored token is cleared, then complete info is fetched with asUpgrade true, so
        // success reaches view.upgradeSuccess. Unlike the enrollment paths, no credentials are
        // stored here.
        userStorageService.clearToken()
        userState.email = presenterState.email
        userState.userRegisterNumber = response.userId
        callLoginService(true)
    }

    /**
     * Upgrade errors stay on the form as an error dialog, unlike the V2 and short paths, which
     * navigate away.
     */
    override fun onUpgradeErrors(errors: DefaultErrorResponse?) {
        view?.hideLoading()
        view?.showError(errors)
    }
}

const val YEARS_OF_ADULT_AGE = 18
