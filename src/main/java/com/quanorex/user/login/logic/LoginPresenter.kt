/*
 * Drives the login screen. Form input is kept in a LoginPresenterState and checked by
 * LoginFormValidator, and both feed the view models pushed to LoginViewController. Login takes one
 * of two paths: the number and password typed into the form go through
 * UserManager.getUserCompleteInfo with callbacks, or a biometric Cipher unlocks stored credentials
 * that are then sent through LogInUseCase. Both paths end in navigateToProfileOrMail, which
 * chooses the profile, the add-mail screen, an inline email form, or finishing, based on the email
 * and isBooking. Registration preloads lookup lists into UserState before navigating, and
 * updateEmail gets its result back through the UpdateCustomerListener callbacks. presenterState is
 * created in afterAttach, so every method that touches it needs that call first.
 */
package com.quanorex.user.login.logic

import android.app.Activity
import app.security.credentials.CredentialEncoder
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.services.exceptions.UserLockedError
import com.quanorex.android.data.user.ExpiredPasswordError
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.common.useCases.checkin.CallUserBookingsUseCase
import com.quanorex.android.domain.common.useCases.login.HasBiometricCredentialsSavedUseCase
import com.quanorex.android.domain.common.useCases.login.RetrieveCredentialsUseCase
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.cryptographic.LoginCredentialModel
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.user.login.usecase.LogInUseCase
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.entities.Flow
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.CredentialsError
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.EmailDuplicatedError
import com.quanorex.core.net.models.MailCredentialsError
import com.quanorex.core.net.responses.GetCompleteUserResponse
import com.quanorex.core.net.utils.HttpClientErrorPrinter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.NetworkUtils
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder
import com.quanorex.user.login.logic.viewModel.LoginViewModelBuilder
import com.quanorex.user.login.ui.LoginViewController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.functions.Action1
import javax.crypto.Cipher
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val userState: UserState,
    private val userManager: UserManager,
    private val commonsManager: CommonsManager,
    internal val userStorageService : UserStorageService,
    internal val localizationUtils : LocalizationUtils,
    private val networkUtils: NetworkUtils,
    internal val ibAnalyticsManager: IBAnalyticsManager,
    private val loginFormValidator: LoginFormValidator,
    private val loginViewModelBuilder: LoginViewModelBuilder,
    private val updateCustomerRequestBuilder: UpdateCustomerRequestBuilder,
    internal val ibSalesforceMarketing : IBSalesforceMarketing,
    private val callUserBookingsUseCase : CallUserBookingsUseCase,
    private val hasBiometricCredentialsSavedUseCase: HasBiometricCredentialsSavedUseCase,
    internal val retrieveCredentialsUseCase : RetrieveCredentialsUseCase,
    internal val storeCredentialsUseCase : StoreCredentialsUseCase,
    private val logInUseCase : LogInUseCase
) : BasePresenter<LoginViewController>(), UpdateCustomerListener{

    /**
     * Replaced by a new, empty state on each afterAttach. Reading it before the first attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenterState: LoginPresenterState
    /**
     * Written only by checkRegisteredFingerprint. continueLoginProcess reads it to decide whether
     * to offer re-registering the fingerprint.
     */
    var isBiometricAvailable = false
    /**
     * When true, the user-area analytics flow is not started, a locked account shows a dialog
     * instead of navigating, and navigateToProfileOrMail finishes or asks for an email instead of
     * opening the profile.
     */
    var isBooking = false
    /**
     * Assigned only when saved biometric credentials come back with both an identification and an
     * iv. Reading it earlier throws.
     */
    lateinit var biometricIv : ByteArray

    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        super.afterAttach()
        if(userManager.isUserLogged()) finish()
        // The form starts empty on each attach. afterReattach does not recreate the state, so
        // typed values survive a reattach.
        presenterState = LoginPresenterState()
        if(!isBooking) ibAnalyticsManager.initFlow(Analytics.FlowViews.USER_AREA)
       updateView()
        ibAnalyticsManager.sendViewEvent("login")
    }

    override fun afterReattach() {
        super.afterReattach()
        if(userManager.isUserLogged()) finish()
    }


    fun updateView() {
        // Validation runs again on every refresh, so the view model always reflects the current
        // field values and formDirty.
        if(getView() != null) getView()?.update(loginViewModelBuilder.build(presenterState, loginFormValidator.validate(presenterState)))
    }

    /**
     * Only the email is trimmed; the other fields are stored as typed. Nothing is redrawn here,
     * and the user number is padded later in login.
     */
    fun onFieldUpdated(id: LoginViewController.Id, field: String) {
        when( id ) {
            LoginViewController.Id.EMAIL -> presenterState.email = field.trim()
            LoginViewController.Id.USERNAME -> presenterState.userNumber = field
            LoginViewController.Id.PASSWORD -> presenterState.password = field
            LoginViewController.Id.FFNUMBER -> presenterState.ffNumber = field
        }
    }

    /**
     * Sends the biometric-decrypted credentials through LogInUseCase instead of the
     * getUserCompleteInfo path. This path skips continueLoginProcess, so no fingerprint
     * re-registration prompt appears and no bookings call is made.
     */
    internal fun onLogInFromBiometric(loginCredentials: LoginCredentialModel){
        launch{
            when(val either = logInUseCase.execute(UserCredentials(loginCredentials.identification, loginCredentials.password))){
                is Either.Success -> {
                    hideLoading()
                    if(getView() != null) getView()?.setLoginResult(Activity.RESULT_OK)
                    MainScope().launch(Dispatchers.IO)  { ibSalesforceMarketing.login() }
                    // Passes true for hasEmail, so this path never reaches the add-mail screen or
                    // the inline email form. During a booking it simply finishes.
                    navigateToProfileOrMail(true)
                }
                is Either.Failure -> {
                    // Only the failure branch explicitly switches to the main dispatcher for its
                    // UI work.
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        if(getView() != null) getView()?.showError(localizationUtils.get(R.string.alert_message_error_passenger_form))
                        updateView()
                    }
                }
            }
        }
    }

    /**
     * Login uses the cipher to decrypt stored credentials and logs in with them. Store uses it to
     * save the current userNumber and password, then continues navigation.
     */
    fun onSuccessBiometric(
        biometricResultType: BiometricPromptManagerForClassic.BiometricTarget,
        cipher: Cipher,
    ) {
        launch {
            when (biometricResultType) {
                is BiometricPromptManagerForClassic.BiometricTarget.Login -> {
                    MainScope().launch(Dispatchers.Main) {
                        // Loading is shown from a separate main-thread scope, so it is not ordered
                        // against the credential retrieval that follows.
                        showLoading()
                    }
                    when(val either = retrieveCredentialsUseCase.execute(
                        RetrieveCredentialsUseCase.Input(cipher)
                    )){
                        is Either.Success -> {
                            // The retrieved values are copied into the form state, so the state
                            // matches what was actually sent to the server.
                            presenterState.password = either.data.password
                            presenterState.userNumber = either.data.identification
                            onLogInFromBiometric(either.data)
                        }
                        is Either.Failure -> {
                            MainScope().launch(Dispatchers.Main) {
                                hideLoading()
                                showError()
                            }
                        }
                    }

                }
                BiometricPromptManagerForClassic.BiometricTarget.Store -> {
                    // The result is discarded through getDataOrNull, so navigation continues
                    // whether or not storing succeeded. The email check reads the stored profile
                    // response.
                    storeCredentialsUseCase.execute(StoreCredentialsUseCase.Input(presenterState.userNumber, presenterState.password, cipher)).getDataOrNull()
                    withContext(Dispatchers.Main) {
                        navigateToProfileOrMail(
                            !(userStorageService.completeUserResponse?.personalInfo?.contactEmail.isNullOrEmpty())
                        )
                    }
                }
            }
        }
    }

    fun login(fromBiometrics : Boolean = false) {
        // Marks the form as submitted before validating, so the view can now show field errors.
        presenterState.formDirty = true

        if (loginFormValidator.validate(presenterState).isValid) {
            updateView()
            var userNumber : String
            // Uses the frequent-flyer number when that field is required, otherwise the user
            // number. Either is left-padded with zeros to 8 characters, so "12345" becomes
            // "00012345", and a value of 8 or more characters is unchanged.
            if(presenterState.ffRequired) {
                userNumber = presenterState.ffNumber.padStart(8, '0')
            } else {
                userNumber = presenterState.userNumber.padStart(8, '0')
            }
            val password = CredentialEncoder.encode(presenterState.password)
            var firstTimeFingerprint = false
            // On a manual login, an existing fingerprint registration is removed and flagged.
            // continueLoginProcess can then offer to register again with the new password. A
            // biometric login leaves the registration as it is.
            if(!fromBiometrics){
                if (userStorageService.isFingerprintRegistered()) {
                    firstTimeFingerprint = true
                    userStorageService.unregisterFingerprint()
                }
            }
            // The !! throws if CredentialEncoder returned null. The credentials are written to
            // storage before the request starts.
            userStorageService.setUserCredentials(userNumber, password!!)
            showLoading()

            userManager.getUserCompleteInfo(
                {
                    hideLoading()
                    if(getView() != null) getView()?.setLoginResult(Activity.RESULT_OK)
                    MainScope().launch(Dispatchers.IO)  { ibSalesforceMarketing.login() }

                    continueLoginProcess(firstTimeFingerprint)
                }, { error ->
                    hideLoading()

                    // Each known error type gets its own message or screen. Any error that matches
                    // none of them logs the user out and shows the text from
                    // HttpClientErrorPrinter.
                    if (error is MailCredentialsError) {
                        if(getView() != null) getView()?.showError(localizationUtils.get(R.string.alert_message_email_invalid_v1)) {
                            hideError()
                        }
                    } else if (error is EmailDuplicatedError) {
                        if(getView() != null) getView()?.showError(localizationUtils.get(R.string.alert_message_duplicate_mail)) {
                            hideError()
                        }
                    } else if (error is UserLockedError) {
                        // Outside a booking, the lock type is handed to the blocked-user screen.
                        // Inside a booking, a dialog is shown instead: type BT uses the
                        // temporal-blocked strings with code UB003-02, and any other type uses the
                        // permanent-blocked strings with UB003-01.
                        if(!isBooking){
                            if(getView() != null) getView()?.navigateToBlockedUser(error.type)
                        }else {
                            if(error.type == UserLockedError.TYPE.BT) {
                                if(getView() != null) getView()?.showError(localizationUtils.get(R.string.label_restricted_access_v2), localizationUtils.get(R.string.label_user_temporal_blocked_1) + localizationUtils.get(R.string.label_user_temporal_blocked_2) + "\nUB003-02")
                            }
                            else {
                                if(getView() != null) getView()?.showError(localizationUtils.get(R.string.label_restricted_access_v2),
                                localizationUtils.get(R.string.label_user_permanent_blocked_1) + "\nUB003-01\n" + localizationUtils.get(R.string.label_user_permanent_blocked_2))
                            }
                        }
                    } else if (error is ExpiredPasswordError) {
                        if(getView() != null) getView()?.navigateToExpiredPassword()
                    } else if (error is CredentialsError) {
                        if(getView() != null) getView()?.showErrorCredentials()
                    } else {
                        userStorageService.logout()
                        if(getView() != null) getView()?.showError(HttpClientErrorPrinter(localizationUtils, networkUtils).printError(error))
                    }
                }
            )

            userStorageService.setUserCredentials(userNumber, password)
        } else {
            // An invalid form shows a generic error, redraws so the field errors appear, and drops
            // focus.
            if(getView() != null) getView()?.showError(localizationUtils.get(R.string.alert_message_error_passenger_form))
            updateView()
            if(getView() != null) getView()?.clearFocus()
        }
    }

    /**
     * Runs after a successful manual login. The UI block runs on Main inside an IO coroutine, and
     * withContext suspends until it returns. Only after that block completes does the bookings use
     * case run, on IO.
     */
    private fun continueLoginProcess(updatedFingerprintCredentials: Boolean) {
        val user : GetCompleteUserResponse? = userStorageService.completeUserResponse
        showLoading()

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                hideLoading()
                // Reset so that the next login uses userNumber, and so logoutOnGoBack no longer
                // treats the frequent-flyer number as pending.
                presenterState.ffRequired = false
                hideLoading()
                // Offers the prompt only if the fingerprint was just unregistered, biometrics are
                // available, and pinStatus is not "2". A null user or pinStatus gives
                // null.equals("2") == false, so that case counts as not "2".
                if (updatedFingerprintCredentials && !(user?.generalInfo?.pinStatus.equals("2")) && isBiometricAvailable) {
                    if (getView() != null) getView()?.showError(
                        localizationUtils.get(R.string.alert_title_attention),
                        localizationUtils.get(R.string.alert_update_credentials_fingerprint),
                        Action1<IberiaDialog> {
                            // Accepting starts the Store biometric prompt. Its success path in
                            // onSuccessBiometric does the navigation, so none happens here.
                            if (getView() != null) getView()?.onFingerprintAccessClick(
                                BiometricPromptManagerForClassic.BiometricTarget.Store
                            )
                            userStorageService.setSkipFingerprintRegister(false)
                            hideError()
                        },
                        Action1<IberiaDialog> {
                            // Declining records the skip in storage and navigates straight away.
                            userStorageService.setSkipFingerprintRegister(true)
                            hideError()
                            navigateToProfileOrMail(
                                !(user?.personalInfo?.contactEmail.isNullOrEmpty())
                            )
                        }
                    )
                } else {
                    navigateToProfileOrMail(
                        !(user?.personalInfo?.contactEmail.isNullOrEmpty())
                    )
                }

                MainScope().launch(Dispatchers.IO) {
                    // User properties and the marketing login call run on IO in a new scope,
                    // independent of the navigation above.
                    ibAnalyticsManager.setUserProperties()
                    ibSalesforceMarketing.login()
                }

            }
            callUserBookingsUseCase.execute(Unit)
        }
    }

    fun setCaseAndFlow(flow : Flow, redirectCode : Constants.SocialNetwork.Case){
        // Only stored into the shared UserState. This presenter never reads the values back.
        userState.flowLoginRegister = flow
        userState.caseLoginRegister = redirectCode
    }

    fun navigateToProfileOrMail(hasEmail: Boolean) {

        // Both analytics calls run on every call, before any branch is taken.
        if(!isBooking) ibAnalyticsManager.initFlow(Analytics.FlowViews.USER_AREA)
        ibAnalyticsManager.sendTealiumEvent(Analytics.Events.LOGIN,"login", null)

        // Worked cases: not booking with an email, or with isIBZero, opens the profile. Booking
        // with an email finishes. Booking without an email shows the inline email form. Not
        // booking, with no email and not isIBZero, goes to add-mail.
        if (hasEmail || userStorageService.isIBZero() || isBooking) {
            if(!isBooking){
                if (getView() != null) getView()?.navigateToIberiaPlusProfile()
            }else{
                if (!hasEmail && isBooking) {
                    // emailRequired makes logoutOnGoBack log out if the user leaves now. formDirty
                    // is cleared so the new email field is not shown as already submitted.
                    presenterState.emailRequired = true
                    if(getView() != null) getView()?.showEmailForm()
                    presenterState.formDirty = false
                    updateView()
                }else{
                    if(getView() != null) getView()?.finish()
                }
            }
        }else {
            if(getView() != null) getView()?.navigateToAddMail()
        }
    }

    fun checkRegisteredFingerprint(isAvailable: Boolean) {
        // Stored before the lookup starts, so the flag is set even if the saved-credentials query
        // fails.
        isBiometricAvailable = isAvailable
        launch{
            val response = hasBiometricCredentialsSavedUseCase.execute(Unit).getDataOrNull()

            // The fingerprint button appears only if biometrics are available and the saved entry
            // has both an identification and an iv.
            if (isAvailable && response?.identification != null && response.iv != null){
                biometricIv = response.iv!!
                if(getView() != null) getView()?.showFingerprintLoginButton()
            }
        }
    }

    /**
     * Preloads registration lookup data into UserState, then opens the register screen. Navigation
     * waits only for the nested document-type and phone-code calls. The per-country state requests
     * are started here but not awaited, and their failures show an error without hiding loading.
     */
    fun onRegisterClick(){
        this@LoginPresenter.showLoading()
        this@LoginPresenter.commonsManager.getCountries(
                { countryList ->
                    val countriesStates = listOf("US", "ES", "AR", "BR", "CA")
                    countriesStates.forEach { country ->
                        this@LoginPresenter.commonsManager.getStates(
                            country,
                            {
                                // Each result is keyed by its country code in userState.states.
                                userState.states[country] = it
                            },
                            {
                                if(getView() != null) getView()?.showError(R.string.alert_message_connection_error)
                            },
                            this@LoginPresenter
                        )
                    }
                    commonsManager.getDocumentTypes(
                        { documentTypes ->
                            commonsManager.getPhoneCodes(
                                { phonesCodes ->
                                    userState.countries = countryList
                                    userState.documentTypes = documentTypes
                                    userState.phoneCodes = phonesCodes
                                    hideLoading()
                                    if(getView() != null) getView()?.navigateToRegister()
                                },
                                {
                                    hideLoading()
                                    if(getView() != null) getView()?.showError(R.string.alert_message_connection_error)
                                },
                                this@LoginPresenter
                            )
                        },
                        {
                            hideLoading()
                            if(getView() != null) getView()?.showError(R.string.alert_message_connection_error)
                        })
                },
                {
                    hideLoading()
                    if(getView() != null) getView()?.showError(R.string.alert_message_connection_error)
                },
                this@LoginPresenter
            )
    }


    fun updateEmail() {
        // Only the EMAIL field is validated, because the other fields were already used for login.
        // The request reuses the stored contact prefix and phone, and the result arrives through
        // the listener methods below because this presenter is passed as the listener.
        if (loginFormValidator.validate(presenterState).isValid(LoginViewController.Id.EMAIL)) {
            showLoading()
            userManager.updateMemberData(
                updateCustomerRequestBuilder.buildPhoneAndMail(
                    presenterState.email,
                    userStorageService.completeUserResponse?.personalInfo?.contactPrefix,
                    userStorageService.completeUserResponse?.personalInfo?.contactPhone),
                this
            )
        } else {
            if(getView() != null) getView()?.showError()
        }
    }

    override fun onUpdateSuccess(v: Void?) {
        hideLoading()
        // Clearing emailRequired keeps logoutOnGoBack from logging out once the email has been
        // saved.
        presenterState.emailRequired = false
        if(getView() != null) getView()?.navigateToIberiaPlusProfile()
        if(getView() != null) getView()?.finish()
    }

    override fun onUpdateFailed(error: DefaultErrorResponse) {
        hideLoading()
        if(getView() != null) getView()?.showError(error)
    }

    /**
     * Any other HTTP error from the update is reported as an invalid email.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        if(getView() != null) getView()?.showError(localizationUtils.get(R.string.alert_message_email_invalid_v2))
    }

    fun logoutOnGoBack() {
        // Logs out if the user leaves with the email step still pending, or during a booking while
        // the frequent-flyer number is still required. This clears the partly completed login from
        // storage.
        if (presenterState.emailRequired || (isBooking && presenterState.ffRequired)) {
            this.userStorageService.logout()
        }
    }
}
