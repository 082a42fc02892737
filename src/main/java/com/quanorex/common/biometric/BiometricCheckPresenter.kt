/*
 * Runs the biometric check when the view attaches. It looks up stored biometric data for the
 * passenger. If data is found, it marks the passenger enrolled: in the check-in flow it then
 * validates the passenger and links the boarding card, and otherwise it opens the wait screen. If
 * no data is found or the lookup fails, goToSDK fetches a token for the enrollment SDK; this needs
 * an NFC adapter and retries once after a 409. Each outcome is recorded in the shared state
 * (enrollStatus, errorStatus, biometricUserId, biometricBoardingSet) before navigating, so later
 * screens can read the result.
 */
package com.quanorex.common.biometric

import android.nfc.NfcAdapter
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.common.biometric.BiometricAvailableFlowState.EnrollStatus
import com.quanorex.common.biometric.BiometricAvailableFlowState.EnrollStatus.ERROR
import com.quanorex.common.biometric.BiometricAvailableFlowState.EnrollStatus.NO_NFC
import com.quanorex.common.biometric.BiometricAvailableFlowState.ErrorStatus.VALIDATION_ERROR
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.net.requests.AssociateBoardingCardRequest
import com.quanorex.core.net.requests.GetBiometricTokenRequest
import com.quanorex.core.net.requests.ValidatePassengerRequest
import com.quanorex.core.net.responses.GetBiometricDataResponse
import com.quanorex.core.net.responses.GetBiometricTokenResponse
import com.quanorex.core.net.responses.ValidatePassengerResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.CallbackSplitter
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

abstract class BiometricCheckPresenter (

    val state: BiometricAvailableFlowState,
    val callbackSplitter: CallbackSplitter,
    val userManager: UserManager,
    val checkinManager: CheckinManager

) : BasePresenter<BiometricCheckViewController>() {

    override fun hasRequiredState(): Boolean = true

    override fun afterAttach() {
        // biometricDataRequest must be set before attach, or the non-null assertion throws a
        // NullPointerException here.
        state.biometricDataRequest!!.let { request ->
            userManager.getBiometricData(request, { response: GetBiometricDataResponse? ->
                if (response == null) goToSDK()
                else {
                    // ENROLLED is recorded before validation runs, so a later validation or
                    // association failure still leaves enrollStatus as ENROLLED.
                    state.enrollStatus = EnrollStatus.ENROLLED
                    if (state.isCheckinFlow) {
                        // A missing barcode is sent as an empty string rather than aborting
                        // validation.
                        val barcode: String = state.barCode ?: ""
                        // On success the validation response supplies the flight company, number,
                        // origin, destination and time that the association request below needs.
                        userManager.validateBiometricPassenger(
                            ValidatePassengerRequest(response.name, response.surname, response.expirationDate, barcode),
                            { validateResponse: ValidatePassengerResponse ->
                                val singleCallback = SuccessCallback<Void> {
                                    // Tags the marketing profile with CKI_bio set to OK only after
                                    // the boarding card association succeeds.
                                    SFMCSdk.requestSdk { sdk ->
                                        sdk.identity.setProfileAttribute("CKI_bio", "OK")
                                    }
                                    state.biometricBoardingSet = true
                                    view?.finish()
                                }
                                // This request shadows the outer lambda parameter and merges the
                                // stored biometric data, the state's document fields and the
                                // validated flight data; any missing state string becomes "".
                                val request = AssociateBoardingCardRequest(
                                    response.name,
                                    response.surname,
                                    response.expirationDate,
                                    state.barCode ?: "",
                                    state.email ?: "",
                                    state.biometricDataRequest?.documentEmissionCountry ?: "",
                                    state.biometricDataRequest?.documentNumber ?: "",
                                    state.biometricDataRequest?.documentType ?: "",
                                    validateResponse.flightCompany,
                                    validateResponse.flightNumber,
                                    validateResponse.flightOrigin,
                                    validateResponse.flightDestination,
                                    validateResponse.flightTime
                                )
                                // If association fails, the error screen opens and this screen
                                // closes, but enrollStatus stays ENROLLED.
                                userManager.associateBiometricBoardingCard(request, singleCallback, {
                                    view?.navigateToBiometricFlowError()
                                    view?.finish()
                                })
                            },
                            {
                                // Unlike an association failure, a validation failure leaves this
                                // screen open underneath the error screen.
                                state.errorStatus = VALIDATION_ERROR
                                view?.navigateToBiometricFlowError()
                            }
                        )
                    } else view?.navigateToBiometricWait()
                }
            }, { goToSDK() })
        }
    }

    /**
     * Obtiene el user token, para comenzar el flujo del SDK
     */
    private fun goToSDK() {
        hideLoading()
        if (NfcAdapter.getDefaultAdapter(view?.context) != null) {
            // Requires documentNumber, name, passengerSurname and email to be non-null; barCode is
            // passed as is.
            userManager.getBiometricToken(
                GetBiometricTokenRequest(
                    state.biometricDataRequest!!.documentNumber,
                    state.name!!,
                    state.passengerSurname!!,
                    state.email!!,
                    state.barCode
                ),
                { response: GetBiometricTokenResponse ->
                    state.biometricUserId = response.userId
                    // isDni is true only when documentType is exactly "DNI"; any other value or
                    // case gives false.
                    view?.navigateToSdk(response, state.biometricDataRequest!!.documentType == "DNI")
                },
                { error: HttpClientError? ->
                    when {
                        // On a 409, the transaction stored under biometricUserId is deleted and
                        // the token request is retried once. biometricUserId is set only after a
                        // successful token response. If either the delete or the retry fails,
                        // enrollStatus becomes ERROR.
                        error is ErrorResponse && error.code == 409 ->
                            userManager.deleteBiometricTransaction(state.biometricUserId, SuccessCallback<Void> {
                                userManager.getBiometricToken(
                                    GetBiometricTokenRequest(
                                        state.biometricDataRequest!!.documentNumber,
                                        state.name!!,
                                        state.passengerSurname!!,
                                        state.email!!,
                                        state.barCode
                                    ),
                                    { response: GetBiometricTokenResponse ->
                                        state.biometricUserId = response.userId
                                        view?.navigateToSdk(response, state.biometricDataRequest!!.documentType == "DNI")
                                    },
                                    { _: HttpClientError? ->
                                        state.enrollStatus = ERROR
                                        view?.navigateToBiometricFlowError()
                                    }
                                )
                            }, {
                                state.enrollStatus = ERROR
                                view?.navigateToBiometricFlowError()
                            })
                        else -> {
                            // The bundle is empty. The event name is the check-in variant when
                            // state is a CheckinState and the user variant otherwise.
                            val bundle = Bundle()
                            // Logged only while the view is still attached and has a context.
                            view?.context?.let { context ->
                                FirebaseAnalytics.getInstance(context).logEvent(
                                    if (state is CheckinState) "BIO_checkin_getToken_KO" else "BIO_user_getToken_KO",
                                    bundle
                                )
                            }
                            state.enrollStatus = ERROR
                            view?.navigateToBiometricFlowError()
                        }
                    }
                }
            )
        } else {
            // Without NFC, the check-in flow simply closes, while the user flow shows the wait
            // screen first and then closes.
            state.enrollStatus = NO_NFC
            if (state.isCheckinFlow) view?.finish()
            else {
                view?.navigateToBiometricWait()
                view?.finish()
            }
        }
    }

    /**
     * Generic errors from the base presenter go to the error screen without changing enrollStatus
     * or errorStatus.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        view?.navigateToBiometricFlowError()
    }

}
