package com.quanorex.common.biometric

import com.quanorex.core.net.requests.GetBiometricDataRequest
import com.quanorex.core.net.responses.GetAllowedDocumentsResponse
import com.quanorex.core.net.responses.GetBiometricTokenResponse

/**
 * Interface defining the state for a biometric available flow. This may be both the user and the checkin flow
 * This is intended for use in states for different flow implementations.
 */
interface BiometricAvailableFlowState {
    /**
     * Shared by the user and check-in flows; isCheckinFlow tells implementations which flow the
     * state belongs to.
     */
    var name: String?
    var email: String?
    var passengerSurname: String?
    var barCode: String?
    var biometricUserId: String?
    var isCheckinFlow: Boolean
    var enrollStatus: EnrollStatus?
    var errorStatus: ErrorStatus?
    var biometricBoardingSet: Boolean
    var getTokenResponse: GetBiometricTokenResponse?
    var biometricDataRequest: GetBiometricDataRequest?
    var getAllowedDocumentsResponse: GetAllowedDocumentsResponse?

    enum class EnrollStatus {
        // Active biometric boarding pass
        ENROLLED,
        // Pending biometric confirmation
        WAITING,
        // Unable to retrieve status
        ERROR,
        // User does not have a biometric contract
        NONE,
        // If the user does not have an NFC chip on the device
        NO_NFC
    }

    enum class ErrorStatus {
        /**
         * This happens when we are not able to get the biometric status
         */
        CONNECTION_ERROR,

        /**
         * This happens when the biometric validation was not completed
         */
        VALIDATION_ERROR,

        /**
         * Means no error was recorded; since errorStatus is nullable, callers may see either NONE
         * or null.
         */
        NONE
    }
}
