/*
 * Acts as a single entry point for a signed-in member's account operations, placed between screens
 * and several DAOs: payment and profile cards, biometric boarding, travel documents and
 * preferences, enrollment, credentials, beneficiaries, marketing permissions, invitations,
 * transactions and claims. Many methods pass the caller's callbacks straight to a DAO. The
 * listener-based methods first take the default map of status to ErrorInterceptor from
 * userFailureInterceptorFactory. They then overwrite selected HTTP codes with handlers that parse
 * the error body into a typed response for the listener, and wrap the listener and map in
 * FailureCallbackImpl. Methods that go through userStorageService.callWhenPlusZeroDefault choose
 * between a standard DAO call and a Zero DAO call, and several of them write the resulting state
 * back to userStorageService. Error bodies are parsed by the private helpers at the end with the
 * injected Gson, and those helpers close the body after reading it.
 */
package com.quanorex.core.managers

import android.util.Log

import androidx.paging.PagedList

import com.google.gson.Gson
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.payment.usecase.GetTokenizedCardUseCase
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.android.user_data.dto.credentials.ResetPasswordRequest
import com.quanorex.checkin.net.listeners.ServiceListener
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.common.payment.common.net.PaymentDao
import com.quanorex.core.daos.CommonsDao
import com.quanorex.core.daos.UserDao
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.daos.BiometricDao
import com.quanorex.common.payment.common.net.request.SaveCreditCardRequestV3
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.services.ppm.responses.GetCreditCardTypesResponse
import com.quanorex.core.net.requests.AssociateBoardingCardRequest
import com.quanorex.core.net.requests.GetBiometricDataRequest
import com.quanorex.core.net.requests.ValidatePassengerRequest
import com.quanorex.core.net.responses.GetAllowedDocumentsResponse
import com.quanorex.core.net.responses.ValidatePassengerResponse
import com.quanorex.core.net.requests.GetBiometricTokenRequest
import com.quanorex.core.net.responses.GetBiometricDataResponse
import com.quanorex.core.net.responses.GetBiometricTokenResponse
import com.quanorex.core.net.callbacks.FailureCallbackImpl
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.interceptors.ErrorInterceptor
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.net.models.ServiceError
import com.quanorex.core.net.models.UnknownError
import com.quanorex.core.net.requests.DeleteAccountRequest
import com.quanorex.core.net.requests.NewsletterRequest
import com.quanorex.core.net.requests.SelectedLanguageRequest
import com.quanorex.core.net.requests.SaveAssociateRequest
import com.quanorex.core.net.requests.SaveAssociateZeroRequest
import com.quanorex.core.net.requests.UpdatePersonalDataZeroRequest
import com.quanorex.core.net.responses.GetPersonalDataZeroResponse
import com.quanorex.core.net.requests.SaveBeneficiaryRequest
import com.quanorex.user.common.net.responses.MarketingPermissionsV3Response
import com.quanorex.core.net.responses.GetBeneficiariesResponse
import com.quanorex.core.net.responses.GetProfileCardsResponseV3
import com.quanorex.core.net.requests.SaveTravelInfoRequest
import com.quanorex.core.net.responses.GetTravelInfoResponse
import com.quanorex.core.net.responses.GetTravelPrefResponse
import com.quanorex.core.net.responses.RetrieveAssociateResponse
import com.quanorex.core.net.responses.SelectedLanguageResponse
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.services.cust.requests.RegisterCustomerRequest
import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestV2
import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestZero
import com.quanorex.core.services.prlm.mbm.requests.UpdaterRequest
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseZero
import com.quanorex.core.services.prlm.pc.listeners.CalculatePointsListener
import com.quanorex.core.services.prlm.pc.requests.CalculatePointsRequest
import com.quanorex.core.services.pzmm.mbm.requests.UpgradeRequest
import com.quanorex.core.services.trm.responses.GetDocumentsTypesAndFieldsResponse
import com.quanorex.core.storage.CacheService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.addressInfo.logic.AddressInfoPresenterState
import com.quanorex.user.aviosNotAnnotated.daos.AviosNotAnnotatedDao
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.net.listeners.RetrieveAviosNotAnnotatedListener
import com.quanorex.user.aviosNotAnnotated.net.listeners.SendAviosNotAnnotatedListener
import com.quanorex.user.aviosNotAnnotated.net.requests.RetrieveAviosNotAnnotatedRequest
import com.quanorex.user.aviosNotAnnotated.net.requests.SendAviosNotAnnotatedRequest
import com.quanorex.user.bonds.daos.BondsDao
import com.quanorex.user.bonds.net.listeners.RetrieveBondsListener
import com.quanorex.user.claims.net.listeners.RetrieveClaimsListener
import com.quanorex.user.common.net.UserFailureInterceptorFactory
import com.quanorex.user.common.net.listeners.ChangePassListener
import com.quanorex.user.common.net.listeners.EnrollmentV2Listener
import com.quanorex.user.common.net.listeners.GeneratePassbookListener
import com.quanorex.user.common.net.listeners.GetMarketingPermissionsListener
import com.quanorex.user.common.net.listeners.RegisterListener
import com.quanorex.user.common.net.listeners.ResetPinListener
import com.quanorex.user.common.net.listeners.RetrieveTransactionsListener
import com.quanorex.user.common.net.listeners.UpdateMarketingPermissionsListener
import com.quanorex.user.common.net.listeners.UpgradeListener
import com.quanorex.user.common.net.listeners.UserCompleteListener
import com.quanorex.user.common.net.requests.ChangePinRequest
import com.quanorex.user.common.net.requests.ChangePinRequestV2
import com.quanorex.user.common.net.requests.GeneratePassbookRequest
import com.quanorex.user.common.net.requests.ResetPinRequest
import com.quanorex.user.common.net.requests.SecurityProfileDataResponse
import com.quanorex.user.common.net.requests.SocialNetworkStatusResponse
import com.quanorex.user.common.net.responses.CustomerContactPhonesResponse
import com.quanorex.user.documents.net.responses.TravelDocumentsResponse
import com.quanorex.user.forgotten_password.net.listeners.RequestPasswordChangeListener
import com.quanorex.user.forgotten_password.net.requests.builders.RequestPasswordChangeRequestV3
import com.quanorex.user.forgotten_username.net.listeners.RecoverUserNameListener
import com.quanorex.user.forgotten_username.net.listeners.ResetPasswordListener
import com.quanorex.user.forgotten_username.net.requests.RecoverUserNameRequest
import com.quanorex.user.info.logic.entities.AlternativeContactAPIModel
import com.quanorex.user.info.logic.entities.DiscountsDataModel
import com.quanorex.user.invitations.daos.InvitationsDao
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.net.listeners.CancelInvitationListener
import com.quanorex.user.invitations.net.listeners.ResendInvitationListener
import com.quanorex.user.invitations.net.listeners.RetrieveInvitationsListener
import com.quanorex.user.invitations.net.listeners.SendInvitationListener
import com.quanorex.user.invitations.net.requests.CancelInvitationRequest
import com.quanorex.user.invitations.net.requests.ResendInvitationRequest
import com.quanorex.user.invitations.net.requests.RetrieveInvitationsRequest
import com.quanorex.user.invitations.net.requests.SendInvitationRequest
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenterState
import com.quanorex.user.personalInfo.logic.listeners.UpdatePersonalDataListener
import com.quanorex.user.preferred_airport.net.listeners.RequestAirportsListener
import com.quanorex.user.transactions.daos.TransactionsDao
import com.quanorex.user.transactions.domain.Transaction
import com.quanorex.user.transactions.net.RetrieveTransactionRequest

import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.joda.time.Period

/**
 * Built by constructor injection. The only fields are the injected collaborators and one constant
 * key, so any state that outlives a call is held in userStorageService or cacheService.
 */
class UserManager @Inject constructor(
        private val userDao: UserDao,
        private val userCompleteManager: UserCompleteManager,
        private val biometricDao: BiometricDao,
        private val paymentDao: PaymentDao,
        private val commonsDao: CommonsDao,
        private val invitationsDao: InvitationsDao,
        private val bondsDao: BondsDao,
        private val aviosNotAnnotatedDao: AviosNotAnnotatedDao,
        private val transactionsDao: TransactionsDao,
        private val userStorageService: UserStorageService,
        private val userFailureInterceptorFactory: UserFailureInterceptorFactory,
        private val gson: Gson,
        private val cacheService: CacheService,
        internal val getTokenizedCardUseCase: GetTokenizedCardUseCase,
        private val localizationUtils: LocalizationUtils){

    /**
     * cacheService key for the contact phone response. getCustomerContactPhones uses this same key
     * for contains, get and put, so renaming it changes all three lookups together.
     */
    private val CONTACT_PHONES_CACHE_KEY = "CONTACT_PHONES_CACHE_KEY"

    /**
     * Adapts the complete-user-info load to a SuccessCallback. failureCallback is forced non-null
     * with !!, so callers of this overload must pass one; with null, a NullPointerException is
     * thrown before userCompleteManager is called.
     */
    fun getUserCompleteInfo(successCallback: SuccessCallback<Unit>, failureCallback: FailureCallback?) {
        userCompleteManager.execute({ successCallback.apply(it) }, failureCallback!!)
    }

    /**
     * Runs the same load as the callback overload, but ignores the loaded value: success is
     * reported as onLoginSuccess and the error is handed to onLoginError as it is.
     */
    fun getUserCompleteInfo(listener: UserCompleteListener) {
        userCompleteManager.execute({ listener.onLoginSuccess() }, { listener.onLoginError(it) })
    }

    /**
     * The DAO response is not given to successCallback directly. Each response launches a
     * coroutine in a new MainScope, which runs on the main dispatcher, and
     * loadTokenizedProfileCards receives both the response and successCallback, so the caller is
     * notified from that coroutine. Failures skip this step and go straight to failureCallback.
     */
    fun getUserProfileCardsV3(successCallback: SuccessCallback<GetProfileCardsResponseV3>?, failureCallback: FailureCallback?) {
        userDao.getUserProfileCardsV3({ response ->
            MainScope().launch {
                loadTokenizedProfileCards(response, successCallback)
            }
        }, failureCallback)
    }

    /**
     * The card delete, update and save calls below forward to userDao as they are. No interceptor
     * map is built, so error handling is entirely up to the caller's callbacks.
     */
    fun deleteProfileCardV3(profileCardId: String, successCallback: (Unit) -> Unit, failureCallback: FailureCallback) {
        userDao.deleteProfileCardV3(profileCardId, successCallback, failureCallback)
    }

    fun updateProfileCardV3(profileCardId: String, request: SaveCreditCardRequestV3, successCallback: SuccessCallback<Void>, failureCallback: FailureCallback) {
        userDao.updateProfileCardV3(profileCardId, request, successCallback, failureCallback)
    }

    fun saveProfileCardV3(request: SaveCreditCardRequestV3, successCallback: SuccessCallback<Void>, failureCallback: FailureCallback) {
        userDao.saveProfileCardV3(request, successCallback, failureCallback)
    }

    /**
     * Card types come from paymentDao rather than userDao and are looked up by the country string.
     * Errors arrive as an HttpClientError lambda, not through FailureCallback.
     */
    fun getCreditCardTypes(country: String, successCallback: (GetCreditCardTypesResponse) -> Unit, failureCallback: (HttpClientError) -> Unit) {
        paymentDao.getCreditCardTypes(country, successCallback, failureCallback)
    }

    /**
     * biometricDao returns a second value next to the response. It is dropped here, so success
     * receives only the nullable response.
     */
    fun getBiometricData(request: GetBiometricDataRequest, success: (GetBiometricDataResponse?) -> Unit, failure: (HttpClientError) -> Unit) {
        biometricDao.getBiometricData(request, { response, _ -> success(response) }, failure)
    }

    fun getBiometricToken(request: GetBiometricTokenRequest, success: (GetBiometricTokenResponse) -> Unit, failure: (HttpClientError) -> Unit) {
        biometricDao.getBiometricToken(request, success, failure)
    }

    fun getAllowedDocuments(success: (GetAllowedDocumentsResponse) -> Unit, failure: (HttpClientError) -> Unit) {
        biometricDao.getAllowedDocuments(success, failure)
    }

    fun validateBiometricPassenger(request: ValidatePassengerRequest, success: (ValidatePassengerResponse) -> Unit, failure: (HttpClientError) -> Unit) {
        biometricDao.validatePassenger(request, success, failure)
    }

    fun associateBiometricBoardingCard(request: AssociateBoardingCardRequest, successCallback: SuccessCallback<Void>, failureCallback: FailureCallback) {
        biometricDao.associateBiometricBoardingCard(request, successCallback, failureCallback)
    }

    /**
     * A null transactionId becomes an empty string through orEmpty, so
     * biometricDao.deleteTransaction is never given null.
     */
    fun deleteBiometricTransaction(transactionId: String?, successCallback: SuccessCallback<Void>, failureCallback: FailureCallback) {
        biometricDao.deleteTransaction(transactionId.orEmpty(), successCallback, failureCallback)
    }

    /**
     * The travel info, travel document and travel preference methods up to saveTravelPrefs forward
     * to userDao with nullable callbacks and build no interceptor map.
     */
    fun getTravelInfo(successCallback: SuccessCallback<GetTravelInfoResponse>?, failureCallback: FailureCallback?) {
        userDao.getTravelInfo(successCallback, failureCallback)
    }

    fun saveTravelInfo(saveTravelInfoRequest: SaveTravelInfoRequest, successCallback: SuccessCallback<Void>?, failureCallback: FailureCallback?) {
        userDao.saveTravelInfo(saveTravelInfoRequest, successCallback, failureCallback)
    }

    fun getTravelDocuments(successCallback: SuccessCallback<MutableList<TravelDocumentsResponse>>?, failureCallback: FailureCallback?) {
        userDao.getTravelDocuments(successCallback, failureCallback)
    }

    fun saveTravelDocuments(getTravelDocumentsRequest: SaveTravelDocumentRequest, successCallback: SuccessCallback<TravelDocumentsResponse>?, failureCallback: FailureCallback?) {
        userDao.saveTravelDocuments(getTravelDocumentsRequest, successCallback, failureCallback)
    }

    fun updateTravelDocuments(identifierDocument: String, getTravelDocumentsRequest: SaveTravelDocumentRequest, successCallback: SuccessCallback<Void>?, failureCallback: FailureCallback?) {
        userDao.updateTravelDocuments(identifierDocument, getTravelDocumentsRequest, successCallback, failureCallback)
    }

    fun deleteTravelDocuments(identifierDocument: String, successCallback: SuccessCallback<Void>?, failureCallback: FailureCallback?) {
        userDao.deleteTravelDocuments(identifierDocument, successCallback, failureCallback)
    }

    /**
     * Unlike the document methods, this delete is keyed by both a code and a country code and goes
     * to deleteTravelInfoDocument.
     */
    fun deleteTravelInfo(code: String, countryCode: String, successCallback: SuccessCallback<Void>?, failureCallback: FailureCallback?) {
        userDao.deleteTravelInfoDocument(code, countryCode, successCallback, failureCallback)
    }

    fun getTravelPrefs(successCallback: SuccessCallback<GetTravelPrefResponse>?, failureCallback: FailureCallback?) {
        userDao.getTravelPrefs(successCallback, failureCallback)
    }

    fun saveTravelPrefs(travelPrefRequest: GetTravelPrefResponse?, successCallback: SuccessCallback<Void>?, failureCallback: FailureCallback?) {
        userDao.saveTravelPrefs(travelPrefRequest, successCallback, failureCallback)
    }

    /**
     * Only HTTP 400 is overridden. The other statuses keep the factory's interceptors, which are
     * passed to FailureCallbackImpl together with enrollmentListener.
     */
    fun enrollmentV2(request: EnrollmentRequestV2?, enrollmentListener: EnrollmentV2Listener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(enrollmentListener)

        // The body is parsed by the single-argument getErrorAs, which has already put a localized
        // message in place of the first error's message for the two email codes. Example: a 400
        // whose first error code is PRLM_MBM_9008 calls onAlreadyEmail and stops. Any other first
        // code, or a null errors list, falls through to onFormV2Errors with the parsed body.
        map!![HttpURLConnection.HTTP_BAD_REQUEST] = ErrorInterceptor { errorResponse ->
            val formErrors = getErrorAs(errorResponse)
            val firstErrorCode = formErrors?.errors?.firstOrNull()?.code
            // Only the first error is checked, so an email code in second or later position leads
            // to onFormV2Errors, not onAlreadyEmail.
            val hasEmailErrorCode = firstErrorCode == "PRLM_MBM_9001" || firstErrorCode == "PRLM_MBM_9008"

            if (hasEmailErrorCode) {
                enrollmentListener.onAlreadyEmail()
                return@ErrorInterceptor
            }

            // formErrors is asserted non-null here, so this branch expects a body that Gson can
            // read as DefaultErrorResponse.
            enrollmentListener.onFormV2Errors(formErrors!!)
        }

        // On success the enrollment response is passed to the listener as it is.
        userDao.enrollmentv2(request, {
            enrollmentListener.onEnrollmentV2Success(it)
        }, FailureCallbackImpl(enrollmentListener, map))
    }


    fun registerCustomer(request: RegisterCustomerRequest, registerListener: RegisterListener) {
        // 400 carries the form errors; the rest goes through the default interceptors.
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(registerListener)
        // The parsed errors go to onFormErrors without a null check, so a body that cannot be
        // parsed reaches the listener as null. The email-code message swap in getErrorAs applies
        // here too.
        map!![HttpURLConnection.HTTP_BAD_REQUEST] = ErrorInterceptor { errorResponse ->
            registerListener.onFormErrors(getErrorAs(errorResponse))
        }
        userDao.registerCustomer(request, {
            registerListener.onRegisterSuccess(it)
        }, FailureCallbackImpl(registerListener, map))
    }

    /**
     * Zero enrollment goes straight to userDao with the caller's callbacks, so the 400 parsing
     * used by enrollmentV2 does not apply.
     */
    fun enrollmentZero(request: EnrollmentRequestZero?, succesCallback: SuccessCallback<EnrollmentResponseZero>, failureCallback: FailureCallback) {
        userDao.enrollmentZero(request, succesCallback, failureCallback)
    }

    fun retrievePersonalDataZero(successCallback: SuccessCallback<GetPersonalDataZeroResponse>, failureCallback: FailureCallback?) {
        userDao.retrievePersonalDataZero(successCallback, failureCallback)
    }

    fun updatePersonalDataZero(request: UpdatePersonalDataZeroRequest, successCallback: SuccessCallback<Void>, failureCallback: FailureCallback?) {
        userDao.updatePersonalDataZero(request, successCallback, failureCallback)
    }

    fun getDocumentsTypesAndFields(successCallback: SuccessCallback<GetDocumentsTypesAndFieldsResponse?>?, failureCallback: FailureCallback?) {
        userDao.getDocumentsTypesAndFields(successCallback, failureCallback)
    }

    /**
     * Either one is enough: stored credentials, or a stored SF token, makes this true.
     */
    fun isUserLogged(): Boolean {
        return userStorageService.areUserCredentialsPresent() || userStorageService.areUserSFTokenPresent()
    }

    fun isIbZero() = userStorageService.isIBZero()

    /**
     * The storage logout runs only when isUserLogged is true, so calling this while signed out has
     * no effect.
     */
    fun logout() {
        if (isUserLogged()) {
            userStorageService.logout()
        }
    }

    /**
     * Both callbacks are empty, so the caller learns of neither success nor failure, and the
     * request is sent with no follow-up.
     */
    fun putNewsletter(request: NewsletterRequest?) {
        userDao.putNewsletter(request, {}, {})
    }

    /**
     * Statuses 400 and 404 both carry a DefaultErrorResponse and are reported through
     * onResetPinFailed. The parsed body is asserted non-null before it reaches the listener.
     */
    fun resetPin(request: ResetPinRequest, listener: ResetPinListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)

        // Inside with(map!!), put refers to the map. Each put replaces the factory's entry for
        // that status and leaves every other status entry as the factory built it.
        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse -> listener.onResetPinFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!) }
            put(HttpURLConnection.HTTP_NOT_FOUND) { errorResponse -> listener.onResetPinFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!) }
        }
        userDao.resetPin(request, { listener.onResetPinSuccess(it) }, FailureCallbackImpl(listener, map))
    }

    /**
     * 400 uses the single-argument getErrorAs, so upgrade errors get the same email-code message
     * swap as enrollment. The success response is asserted non-null before onUpgradeSuccess.
     */
    fun upgrade(request: UpgradeRequest?, upgradeListener: UpgradeListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(upgradeListener)

        map!![HttpURLConnection.HTTP_BAD_REQUEST] = ErrorInterceptor { errorResponse ->
            upgradeListener.onUpgradeErrors(getErrorAs(errorResponse)!!)
        }

        userDao.upgrade(request, {
            upgradeListener.onUpgradeSuccess(it!!)
        }, FailureCallbackImpl(upgradeListener, map))
    }

    /**
     * 400 and 409 are both parsed as AGLErrorResponse and sent to onRequestAirportsFailed. The
     * airport list on success is passed on as it is.
     */
    fun requestGetAirports(listener: RequestAirportsListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onRequestAirportsFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onRequestAirportsFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
        }

        userDao.getListAirport({ response ->
            listener.onRequestAirportsSuccess(response)
        }, FailureCallbackImpl(listener, map))
    }

    /**
     * Statuses 400 and 404 are checked for specific error kinds first. 409 and keys 600 to 602
     * report a generic failure. 500 reports a failure only when the check on the error object
     * matches.
     */
    fun requestPasswordChange(request: RequestPasswordChangeRequestV3, listener: RequestPasswordChangeListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->

                val errorBody = readErrorBody(errorResponse)
                val defaultErrorResponse = parseErrorAs(errorBody, DefaultErrorResponse::class.java)

                defaultErrorResponse?.let {
                    // A multiple-email error ends the handling with onMultipleEmail. return@put
                    // leaves only this interceptor lambda, not requestPasswordChange.
                    if (it.isMultipleEmailError()) {
                        listener.onMultipleEmail()
                        return@put
                    }
                }

                // This is reached when the text is not a DefaultErrorResponse or is not a
                // multiple-email error. The AGLErrorResponse parse is asserted non-null.
                listener.onRequestPasswordChangeFailed(parseErrorAs(errorBody, AGLErrorResponse::class.java)!!)

            }
            put(HttpURLConnection.HTTP_NOT_FOUND) { errorResponse ->

                val errorBody = readErrorBody(errorResponse)
                val defaultErrorResponse = parseErrorAs(errorBody, DefaultErrorResponse::class.java)

                // The checks run in a fixed order: FF-not-found, then email-not-found, then
                // multiple-email. The first match wins, so a body that matches more than one still
                // produces exactly one listener call.
                defaultErrorResponse?.let {
                    if (it.isFFNotExistsOnDBError()) {
                        listener.onFFNotFound()
                        return@put
                    }

                    if (it.isEmailNotExistsOnDBError()) {
                        listener.onEmailNotFound()
                        return@put
                    }

                    if (it.isMultipleEmailError()) {
                        listener.onMultipleEmail()
                        return@put
                    }
                }

                // This generic failure for 404 is reached only when no specific kind matched or
                // the text did not parse as DefaultErrorResponse.
                listener.onRequestPasswordChangeFailed(parseErrorAs(errorBody, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onRequestPasswordChangeFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            // For 500 the listener is called only when the check below returns true. Otherwise
            // this interceptor makes no listener call at all.
            put(HttpURLConnection.HTTP_INTERNAL_ERROR) { errorResponse ->
                if (isNotEmailInSalesforce(errorResponse)) {
                    listener.onRequestPasswordChangeFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
                }
            }
            // Keys 600, 601 and 602 are not HttpURLConnection constants. Each is handled exactly
            // like 409, by parsing an AGLErrorResponse for onRequestPasswordChangeFailed.
            put(600) { errorResponse ->
                listener.onRequestPasswordChangeFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(601) { errorResponse ->
                listener.onRequestPasswordChangeFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(602) { errorResponse ->
                listener.onRequestPasswordChangeFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
        }

        userDao.requestPasswordChangeV3(request, {
            listener.onRequestPasswordChangeSuccess(it)
        }, FailureCallbackImpl(listener, map))
    }

    /**
     * 400 and 409 are parsed as AGLErrorResponse and reported through onRecoverUserNameFailed.
     */
    fun recoverUserName(request: RecoverUserNameRequest, listener: RecoverUserNameListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        // failureCallBack is built before the overrides are added. The puts below go into the same
        // map object that was passed to it.
        val failureCallBack = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onRecoverUserNameFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onRecoverUserNameFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
        }

        userDao.recoverUserName(request, {
            listener.onRecoverUserNameSuccess(it)
        }, failureCallBack)
    }

    /**
     * memberId is passed to the DAO as given and may be null. Statuses 400, 401 and 403 are all
     * sent to onResetPasswordFailed as AGLErrorResponse.
     */
    fun resetPassword(memberId: String?, request: ResetPasswordRequest, listener: ResetPasswordListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val failureCallBack = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onResetPasswordFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_UNAUTHORIZED) { errorResponse ->
                listener.onResetPasswordFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_FORBIDDEN) { errorResponse ->
                listener.onResetPasswordFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
        }

        userDao.resetPassword(memberId, request, {
            listener.onResetPasswordSuccess(it)
        }, failureCallBack)
    }

    /**
     * The member id is read from userStorageService when the call is made and sent with the
     * request. 400, 404 and 409 all become onChangePassFailed.
     */
    fun changePin(request: ChangePinRequest, listener: ChangePassListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val failureCallBack = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onChangePassFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_NOT_FOUND) { errorResponse ->
                listener.onChangePassFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onChangePassFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
        }

        userDao.changePassword(userStorageService.memberId, request, {
            listener.onChangePassSuccess(it)
        }, failureCallBack)
    }

    /**
     * Same status mapping as changePin, but the DAO call takes no member id.
     */
    fun changePinV2(request: ChangePinRequestV2, listener: ChangePassListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val failureCallBack = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onChangePassFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_NOT_FOUND) { errorResponse ->
                listener.onChangePassFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onChangePassFailed(getErrorAs(errorResponse, AGLErrorResponse::class.java)!!)
            }
        }

        userDao.changePasswordV2(request, {
            listener.onChangePassSuccess(it)
        }, failureCallBack)
    }

    /**
     * After a successful update, the complete user info is reloaded through userCompleteManager.
     * onUpdateSuccess fires only after that reload succeeds. A reload failure goes to the same
     * failure callback as the update itself, including the 400 override.
     */
    fun updateMemberData(request: UpdaterRequest, listener: UpdateCustomerListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultServiceFailureCallback = FailureCallbackImpl(listener, map)

        map!![HttpURLConnection.HTTP_BAD_REQUEST] = ErrorInterceptor { errorResponse ->
            listener.onUpdateFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
        }

        userDao.updateMemberData(userStorageService.memberId, request, { updateResponse ->
            userCompleteManager.execute(
                {listener.onUpdateSuccess(updateResponse) },
                defaultServiceFailureCallback)
        }, defaultServiceFailureCallback)
    }

    /**
     * callWhenPlusZeroDefault runs either the standard personal-data call or the Zero one. Either
     * response is built into a PersonalInfoPresenterState. The third argument is passed as null.
     */
    fun retrievePersonalData(
        successCallback: SuccessCallback<PersonalInfoPresenterState>,
        failureCallback: FailureCallback?
    ) {
        userStorageService.callWhenPlusZeroDefault({
            userDao.retrievePersonalData({
                // The caller's callback runs before the state is saved to userStorageService. Code
                // inside the callback that reads the stored personal data still sees the earlier
                // value.
                val state = it.build()
                successCallback.apply(state)
                userStorageService.updatePersonalData(state)
            }, failureCallback)
        }, {
            userDao.retrievePersonalDataZero({
                val state = it.build()
                successCallback.apply(state)
                userStorageService.updatePersonalData(state)
            }, failureCallback)
        }, null)
    }

    /**
     * Uses the same pattern as retrievePersonalData. bindToDataModel turns either response into an
     * AddressInfoPresenterState, the caller receives it first, and storage is updated afterwards.
     */
    fun retrieveContactDetails(successCallback: SuccessCallback<AddressInfoPresenterState>, failureCallback: FailureCallback?) {
        userStorageService.callWhenPlusZeroDefault({
            userDao.retrieveContactDetails({
                val state = it.bindToDataModel()
                successCallback.apply(state)
                userStorageService.updateContactDetail(state)
            }, failureCallback)
        }, {
            userDao.getZeroContactDetails({
                val state = it.bindToDataModel()
                successCallback.apply(state)
                userStorageService.updateContactDetail(state)
            }, failureCallback)
        }, null)
    }

    /**
     * The frequent companions of the user, from the standard or the Zero endpoint as
     * userStorageService decides, both mapped to GetBeneficiariesResponse.
     */
    fun getBeneficiaries(success: SuccessCallback<GetBeneficiariesResponse>, failure: FailureCallback?) {
        // The standard branch passes the stored memberId to the DAO. The Zero branch calls the DAO
        // without a member id.
        userStorageService.callWhenPlusZeroDefault({
            userDao.retrieveAssociates(userStorageService.memberId, {
                success.apply(it.mapToGetBeneficiariesResponse())
            }, failure)
        }, {
            userDao.retrieveAssociatesZero({
                success.apply(it.mapToGetBeneficiariesResponse())
            }, failure)
        }, null)
    }

    /**
     * One frequent companion by its number; the Zero answer is mapped to the standard form.
     */
    fun getBeneficiary(beneficiaryNumber: String?, success: SuccessCallback<RetrieveAssociateResponse>, failure: FailureCallback?) {
        // The standard branch hands success to the DAO directly, because its response already has
        // the type the caller expects. A null beneficiaryNumber is passed on as it is in both
        // branches.
        userStorageService.callWhenPlusZeroDefault({
            userDao.getAssociate(userStorageService.memberId, beneficiaryNumber, success, failure)
        }, {
            userDao.getAssociateZero(beneficiaryNumber, {
                success.apply(it.buildGeneralRetrieveAssociate())
            }, failure)
        }, null)
    }

    /**
     * The one SaveBeneficiaryRequest is converted to the request type of whichever branch runs.
     * Only the standard branch adds memberId.
     */
    fun saveBeneficiary(request: SaveBeneficiaryRequest, success: SuccessCallback<Void>, failure: FailureCallback?) {
        userStorageService.callWhenPlusZeroDefault({
            userDao.addAssociate(userStorageService.memberId, SaveAssociateRequest.mapFromSaveBeneficiaryRequest(request), success, failure)
        }, {
            userDao.addAssociateZero(SaveAssociateZeroRequest.mapFromSaveBeneficiaryRequestToZero(request), success, failure)
        }, null)
    }

    /**
     * In both branches the beneficiary number is taken from the request itself, not from a
     * separate argument.
     */
    fun updateBeneficiary(request: SaveBeneficiaryRequest, success: SuccessCallback<Void>, failure: FailureCallback?) {
        userStorageService.callWhenPlusZeroDefault({
            userDao.updateAssociate(userStorageService.memberId, request.beneficiaryNumber, SaveAssociateRequest.mapFromSaveBeneficiaryRequest(request), success, failure)
        }, {
            userDao.updateAssociateZero(request.beneficiaryNumber, SaveAssociateZeroRequest.mapFromSaveBeneficiaryRequestToZero(request), success, failure)
        }, null)
    }

    /**
     * The same DeleteAccountRequest goes to both endpoints without conversion, and neither branch
     * adds a member id.
     */
    fun deleteAccount(request: DeleteAccountRequest, success: SuccessCallback<Void>, failure: FailureCallback?) {
        userStorageService.callWhenPlusZeroDefault({
            userDao.deleteAccount(request, success, failure)
        }, {
            userDao.deleteAccountZero(request, success, failure)
        }, null)
    }

    fun deleteBeneficiary(beneficiaryNumber: String?, success: SuccessCallback<Void>, failure: FailureCallback?) {
        userStorageService.callWhenPlusZeroDefault({
            userDao.deleteAssociate(userStorageService.memberId, beneficiaryNumber, success, failure)
        }, {
            userDao.deleteAssociateZero(beneficiaryNumber, success, failure)
        }, null)
    }

    /**
     * Storage is updated with the request state the caller sent, not with the server response.
     * This happens only on success, and the listener is notified after storage.
     */
    fun updateContactDetails(request: AddressInfoPresenterState, listener: UpdateCustomerListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)

        // One failure callback serves both branches, so the 400 override added below applies
        // whichever endpoint runs.
        val defaultServiceFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onUpdateFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        userStorageService.callWhenPlusZeroDefault({
            userDao.updateContactDetails(request.toIBPReq(), {
                userStorageService.updateContactDetail(request)
                listener.onUpdateSuccess(it)
            }, defaultServiceFailureCallback)
        }, {
            userDao.updateZeroContactDetails(request.toZeroReq(), {
                userStorageService.updateContactDetail(request)
                listener.onUpdateSuccess(it)
            }, defaultServiceFailureCallback)
        }, null)
    }

    /**
     * Follows updateContactDetails: the request is converted by buildIBPReq or buildZeroReq. On
     * success storage receives the request state, then onUpdatePersonalDataSuccess is called with
     * no payload.
     */
    fun updatePersonalData(request: PersonalInfoPresenterState, listener: UpdatePersonalDataListener) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)

        val defaultServiceFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onUpdatePersonalDataFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        userStorageService.callWhenPlusZeroDefault({
            userDao.updatePersonalData(request.buildIBPReq(), {
                userStorageService.updatePersonalData(request)
                listener.onUpdatePersonalDataSuccess()
            }, defaultServiceFailureCallback)
        }, {
            userDao.updatePersonalDataZero(request.buildZeroReq(), {
                userStorageService.updatePersonalData(request)
                listener.onUpdatePersonalDataSuccess()
            }, defaultServiceFailureCallback)
        }, null)
    }

    /**
     * Returns the PagedList built by transactionsDao. Results and errors for this request reach
     * the listener through the callbacks passed here.
     */
    fun retrieveTransactions(request: RetrieveTransactionRequest?,
                             startRecord: String?,
                             offset: String?,
                             dateFrom: String?,
                             dateTo: String?,
                             sectorType: String?,
                             listener: RetrieveTransactionsListener): PagedList<Transaction> {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onRetrieveTransactionsFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }

            // 404 counts as an empty result. onNoTransactionsFound is called and the body is not
            // parsed.
            put(HttpURLConnection.HTTP_NOT_FOUND) { listener.onNoTransactionsFound() }

            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onRetrieveTransactionsFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        // request, startRecord and offset are asserted non-null, while the date range and sector
        // type may be null. Null entries are removed from each result before the listener sees it,
        // and a null result stays null.
        return transactionsDao.getTransactions(request!!, startRecord!!, offset!!, dateFrom, dateTo, sectorType,
                { listener.onRetrieveTransactionsSuccess(it?.filterNotNull()) },
                defaultFailureCallback)
    }

    /**
     * A cache hit needs both the key to be present and get to return a non-null value. Example: a
     * present key whose value reads back null falls through to the commonsDao call.
     */
    fun getCustomerContactPhones(successCallback: SuccessCallback<CustomerContactPhonesResponse>, failureCallback: FailureCallback) {

        if (cacheService.contains(CONTACT_PHONES_CACHE_KEY, false)) {
            val contactPhones = cacheService.get(CONTACT_PHONES_CACHE_KEY, CustomerContactPhonesResponse::class.java, false)

            if (contactPhones != null) {
                successCallback.apply(contactPhones)

                return
            }
        }

        // Contact phones are cached for one day
        commonsDao.getCustomerContactPhones({
            // A non-null body is cached before success is called. A null body caches nothing and
            // is reported as UnknownError through failureCallback.
            it?.let {
                cacheService.put(CONTACT_PHONES_CACHE_KEY, it, Period.days(1), false)

                successCallback.apply(it)
            } ?: failureCallback.apply(UnknownError())
        }, failureCallback)
    }

    /**
     * The request is fixed to the DOWNLOAD variant with a null second field. 400, 404 and 500 are
     * parsed as DefaultErrorResponse, and the success response is asserted non-null.
     */
    fun getProfileCardPassbook(listener: GeneratePassbookListener) {

        val request = GeneratePassbookRequest("DOWNLOAD", null)

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onGenerationFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }

            put(HttpURLConnection.HTTP_NOT_FOUND) { errorResponse ->
                listener.onGenerationFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }

            put(HttpURLConnection.HTTP_INTERNAL_ERROR) { errorResponse ->
                listener.onGenerationFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        userDao.downloadProfileCardPassbook(request, {
            listener.onGenerationSuccess(it!!)
        }, FailureCallbackImpl(listener, map))
    }

    /**
     * Success goes straight to the caller's callback, while failures go through the listener.
     * Statuses 400, 401, 403, 404 and 500 all parse a DefaultErrorResponse and call
     * onGetMarketinggPermissionsFailed.
     */
    fun getPreferedLanguage(
        successCallback: SuccessCallback<SelectedLanguageResponse>,
        listener: GetMarketingPermissionsListener
    ) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val failureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onGetMarketinggPermissionsFailed(
                    getErrorAs(
                        errorResponse,
                        DefaultErrorResponse::class.java
                    )!!
                )
            }

            put(HttpURLConnection.HTTP_UNAUTHORIZED) { errorResponse ->
                listener.onGetMarketinggPermissionsFailed(
                    getErrorAs(
                        errorResponse,
                        DefaultErrorResponse::class.java
                    )!!
                )
            }

            put(HttpURLConnection.HTTP_FORBIDDEN) { errorResponse ->
                listener.onGetMarketinggPermissionsFailed(
                    getErrorAs(
                        errorResponse,
                        DefaultErrorResponse::class.java
                    )!!
                )
            }

            put(HttpURLConnection.HTTP_NOT_FOUND) { errorResponse ->
                listener.onGetMarketinggPermissionsFailed(
                    getErrorAs(
                        errorResponse,
                        DefaultErrorResponse::class.java
                    )!!
                )
            }

            put(HttpURLConnection.HTTP_INTERNAL_ERROR) { errorResponse ->
                listener.onGetMarketinggPermissionsFailed(
                    getErrorAs(
                        errorResponse,
                        DefaultErrorResponse::class.java
                    )!!
                )
            }
        }

        userDao.getPreferedLanguage(successCallback, failureCallback)
    }

    /**
     * No status is overridden here, so failures are handled only by the factory's default
     * interceptors for this listener.
     */
    fun getMarketingPermissions(
        successCallback: SuccessCallback<List<MarketingPermissionsV3Response>>,
        listener: GetMarketingPermissionsListener
    ) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        userDao.getMarketingPermissions(successCallback, FailureCallbackImpl(listener, map))
    }

    /**
     * The success payload is discarded and listenerNextstep is called with no arguments. Errors go
     * to updateMarketingPermissionsListener through the default interceptors.
     */
    fun updateMarketingPermissions(
        request: List<MarketingPermissionsV3Response>,
        listenerNextstep: () -> Unit,
        updateMarketingPermissionsListener: UpdateMarketingPermissionsListener
    ) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(updateMarketingPermissionsListener)
        val failureCallback = FailureCallbackImpl(updateMarketingPermissionsListener, map)
        userDao.updateMarketingPermissions(request, {
            listenerNextstep()
        }, failureCallback)
    }

    /**
     * Unlike updateMarketingPermissions, the DAO response is passed to onUpdateSuccess.
     */
    fun updatePreferedLanguage(
        request: SelectedLanguageRequest,
        listener: UpdateMarketingPermissionsListener
    ) {
        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val failureCallback = FailureCallbackImpl(listener, map)
        userDao.updatePreferedLanguage(request, {
            listener.onUpdateSuccess(it)
        }, failureCallback)
    }

    /**
     * Only the vouchers list is forwarded, and a null response gives the listener null. Errors use
     * the default interceptors only.
     */
    fun retrieveBonds(listener: RetrieveBondsListener) {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultServiceFailureCallback = FailureCallbackImpl(listener, map)


        userDao.retrieveBonds({ response ->
            listener.onRetrieveBondsSuccess(response?.vouchers)
        }, defaultServiceFailureCallback)
    }

    /**
     * The alternative contact and discount methods up to the callback overload of updateDiscounts
     * forward to userDao and leave all error handling to the caller.
     */
    fun retrieveAlternativeContact(successCallback: SuccessCallback<AlternativeContactAPIModel>,
                                   failureCallback: FailureCallback?) {
        userDao.getAlternativeContact(successCallback, failureCallback)
    }

    fun retrieveDiscounts(successCallback: SuccessCallback<DiscountsDataModel>,
                          failureCallback: FailureCallback?) {
        userDao.getDiscounts(successCallback, failureCallback)
    }

    fun updateAlternativeContact(request: AlternativeContactAPIModel,
                                 successCallback: SuccessCallback<Void>,
                                 failureCallback: FailureCallback) {
        userDao.updateAlternativeContact(request, successCallback, failureCallback)
    }

    fun updateDiscounts(request: DiscountsDataModel,
                        successCallback: SuccessCallback<Void>,
                        failureCallback: FailureCallback) {
        userDao.updateDiscounts(request, successCallback, failureCallback)
    }

    /**
     * Listener overload of updateDiscounts. It adds a 400 override on top of the default
     * interceptors, while the callback overload above builds no map.
     */
    fun updateDiscounts(request: DiscountsDataModel, listener: UpdateCustomerListener) {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultServiceFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onUpdateFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        userDao.updateDiscounts(request,  {
            listener.onUpdateSuccess(it)
        }, defaultServiceFailureCallback)
    }

    /**
     * The raw ResponseBody is passed on without being read or closed here.
     */
    fun getAvatar(successCallback: SuccessCallback<ResponseBody>, failureCallback: FailureCallback) {
        userDao.getAvatar( {
            successCallback.apply(it)
        }, failureCallback)
    }

    /**
     * The social network and security profile calls wrap the caller's callback in a lambda. The
     * nullable response is passed through as it is.
     */
    fun retrieveSocialNetworkStatus(successCallback: SuccessCallback<SocialNetworkStatusResponse?>, failureCallback: FailureCallback) {
        userDao.retrieveSocialNetworkStatus({successCallback.apply(it)}, failureCallback)
    }

    fun retrieveSecurityProfileData(successCallback: SuccessCallback<SecurityProfileDataResponse?>, failureCallback: FailureCallback) {
        userDao.retrieveSecurityProfileData({successCallback.apply(it)}, failureCallback)
    }

    fun disconnectSocialNetworkStatus(socialNetwork: String, successCallback: SuccessCallback<Void>, failureCallback: FailureCallback) {
        userDao.disconnectSocialNetworkStatus(socialNetwork, { successCallback.apply(it) }, failureCallback)
    }

    /**
     * Follows retrieveTransactions: the PagedList comes from the DAO, 404 means no invitations,
     * and the success list is asserted non-null.
     */
    fun retrieveInvitations(request: RetrieveInvitationsRequest,
                            listener: RetrieveInvitationsListener): PagedList<Invitation> {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onRetrieveInvitationsFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }

            put(HttpURLConnection.HTTP_NOT_FOUND) { listener.onNoInvitationsFound() }

            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onRetrieveInvitationsFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        return invitationsDao.getInvitations(request,
                { listener.onRetrieveInvitationsSuccess(it!!) },
                defaultFailureCallback)
    }

    /**
     * Sent with the stored memberId. Only 400 is overridden, parsed as DefaultErrorResponse for
     * onSendInvitationError.
     */
    fun sendInvitation(request: SendInvitationRequest, listener: SendInvitationListener) {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onSendInvitationError(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        userDao.sendInvitation(userStorageService.memberId, request,
                { listener.onSendInvitationSuccess(it) },
                defaultFailureCallback)
    }

    /**
     * The invitation identifier is read from the request and sent next to the full request. No
     * status is overridden.
     */
    fun resendInvitation(request: ResendInvitationRequest, listener: ResendInvitationListener) {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultFailureCallback = FailureCallbackImpl(listener, map)

        userDao.resendInvitation(userStorageService.memberId, request.invitationIdentifier, request,
                { listener.onResendInvitationSuccess(it) },
                defaultFailureCallback)
    }

    fun cancelInvitation(invitationIdentifier: String, listener: CancelInvitationListener) {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultFailureCallback = FailureCallbackImpl(listener, map)

        // The cancel body is created here with a fixed type string, so callers pass only the
        // invitation identifier.
        userDao.cancelInvitation(userStorageService.memberId, invitationIdentifier, CancelInvitationRequest("MGM_INVITATION"),
                { listener.onCancelInvitationSuccess(it) },
                defaultFailureCallback)
    }

    /**
     * 400 bodies are parsed into the nested members-error claim type rather than
     * DefaultErrorResponse. The stored memberId goes with the request.
     */
    fun sendAviosNotAnnotated(request: SendAviosNotAnnotatedRequest,
                              listener: SendAviosNotAnnotatedListener) {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onSendAviosNotAnnotatedError(getErrorAs(errorResponse, IberiaCommonError.MembersError.AviosClaim::class.java)!!)
            }
        }

        userDao.sendAvioNotNoted(userStorageService.memberId, request,
                { listener.onSendAviosNotAnnotatedSuccess(it) },
                defaultFailureCallback)
    }

    /**
     * Follows retrieveTransactions: the PagedList is returned from the DAO, 404 calls the
     * not-found callback without parsing, and the success value is asserted non-null.
     */
    fun retrieveAviosNotAnnotated(request: RetrieveAviosNotAnnotatedRequest,
                                  listener: RetrieveAviosNotAnnotatedListener): PagedList<AviosNotAnnotated> {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onRetrieveAviosNotAnnotatedFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }

            put(HttpURLConnection.HTTP_NOT_FOUND) { listener.onNoAviosNotAnnotatedFound() }

            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onRetrieveAviosNotAnnotatedFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        return aviosNotAnnotatedDao.getAviosNotAnnotated(request,
                { listener.onRetrieveAviosNotAnnotatedSuccess(it!!) },
                defaultFailureCallback)
    }

    fun retrieveClaims(listener: RetrieveClaimsListener) {

        val map = userFailureInterceptorFactory.getDefaultServiceInterceptors(listener)
        val defaultFailureCallback = FailureCallbackImpl(listener, map)

        with(map!!) {
            put(HttpURLConnection.HTTP_BAD_REQUEST) { errorResponse ->
                listener.onRetrieveClaimsFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }

            put(HttpURLConnection.HTTP_NOT_FOUND) { listener.onNoClaimsFound() }

            put(HttpURLConnection.HTTP_CONFLICT) { errorResponse ->
                listener.onRetrieveClaimsFailed(getErrorAs(errorResponse, DefaultErrorResponse::class.java)!!)
            }
        }

        // When no token object or no access token is stored, an empty string is sent in its place.
        userDao.retrieveClaims(userStorageService.getOauth2TokenSF?.accessToken ?: "",
                { listener.onRetrieveClaimsSuccess(it) },
                defaultFailureCallback)
    }

    /**
     * Reads the whole body as text and checks whether the first error's code is one of two codes.
     * Any exception while reading or parsing gives false, for example a missing body or an empty
     * errors list. The body is closed in finally.
     */
    private fun isAlreadyEmail(errorResponse: ErrorResponse): Boolean {
        return try {
            val response: DefaultErrorResponse = gson.fromJson(errorResponse.responseBody!!.string(),
                DefaultErrorResponse::class.java)

            response.errors!![0].code == "PRLM_MBM_9001" || response.errors!![0].code == "PRLM_MBM_9008"
        } catch (exception: Exception) { false
        } finally {
            errorResponse.responseBody!!.close()
        }
    }

    /**
     * Same shape as isAlreadyEmail but checks a different pair of codes. Any exception likewise
     * gives false, and the body is closed in finally.
     */
    private fun isAlreadyEmailZero(errorResponse: ErrorResponse) : Boolean =
        try {
            val response: DefaultErrorResponse = gson.fromJson(
                errorResponse.responseBody!!.string(),
                DefaultErrorResponse::class.java
            )
            response.errors!![0].code == "SF_00003" || response.errors!![0].code == "SF_00019"
        } catch (exception: Exception) {
            false
        } finally {
            errorResponse.responseBody!!.close()
        }

    /**
     * Serializes the whole ErrorResponse object with Gson, not the body text, and logs it under
     * the tag GSON. It returns whether that JSON contains the given code, returns false on any
     * exception, and closes the body in finally.
     */
    private fun isNotEmailInSalesforce(errorResponse: ErrorResponse): Boolean {
        return try {
            val json = gson.toJson(errorResponse)
            Log.e("GSON", json)
            val response =json.contains( "PAC_UTILS_E0001")

            response
        } catch (exception: Exception) { false
        } finally {
            errorResponse.responseBody!!.close()
        }
    }

    /**
     * Uses plain lambdas, so no interceptor map is involved. The DAO's error value reaches
     * onRequestCalculatePointsError as it is.
     */
    fun calculatePoints(request: CalculatePointsRequest, listener: CalculatePointsListener) {

        userDao.calculatePoints(request, {
            listener.onRequestCalculatePointsSuccess(it)
        }, {
            listener.onRequestCalculatePointsError(it)
        })


    }

    /**
     * Streams the body into Gson through charStream. A missing body or malformed JSON returns
     * null. The body is closed in finally in every case, so this helper can read a given
     * ErrorResponse only once.
     */
    private fun <T> getErrorAs(errorResponse: ErrorResponse, klass: Class<T>): T? {
        return try {
            gson.fromJson(errorResponse.responseBody!!.charStream(), klass)
        } catch (exception: Exception) { null
        } finally {
            errorResponse.responseBody?.close()
        }
    }

    /**
     * Reads the body into a String so it can be parsed several times with parseErrorAs. Returns
     * null when there is no body or reading fails, and closes the body either way.
     */
    private fun readErrorBody(errorResponse: ErrorResponse): String? {
        return try {
            errorResponse.responseBody!!.string()
        } catch (exception: Exception) { null
        } finally {
            errorResponse.responseBody?.close()
        }
    }

    /**
     * Parses text that has already been read, so nothing is closed here. Any exception from Gson
     * turns into null.
     */
    private fun <T> parseErrorAs(body: String?, klass: Class<T>): T? {
        return try {
            gson.fromJson(body, klass)
        } catch (exception: Exception) { null
        }
    }

    // For "email already registered" codes the first error message is replaced by a localized text
    private fun getErrorAs(errorResponse: ErrorResponse): DefaultErrorResponse? {
        // Example: errors [9001 with a server message, X] become [9001 with the
        // alert_message_mail_error text and the original timestamp, X]. The list is copied with
        // toMutableList, element 0 is replaced, and the copy is assigned back to errors.
        return try {
            val gsonRs = gson.fromJson(
                errorResponse.responseBody!!.string(),
                DefaultErrorResponse::class.java
            )
            var parsedError: DefaultErrorResponse? = gsonRs
            // first() throws on an empty list, and the catch turns that into a null result for the
            // whole parse. A null list leaves firstError null, so the parsed body is returned
            // without changes.
            val firstError = gsonRs.errors?.first()

            if (firstError?.code == "PRLM_MBM_9001" || firstError?.code == "PRLM_MBM_9008") {
                val errorMessageService =
                    ServiceError(
                        firstError.code,
                        localizationUtils.get(R.string.alert_message_mail_error),
                        firstError.timestamp
                    )
                val errorMessageList = gsonRs.errors?.toMutableList()

                with(errorMessageList) {
                    this?.set(0, errorMessageService)
                }

                gsonRs.errors = errorMessageList
            } else {
                parsedError = gsonRs
            }
            // Both branches return the same parsed object: changed in place for the email codes,
            // unchanged otherwise.
            parsedError
        } catch (exception: Exception) { null
        } finally {
            errorResponse.responseBody?.close()
        }
    }

}
