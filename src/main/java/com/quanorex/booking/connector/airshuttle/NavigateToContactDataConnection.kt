/*
 * Loads contact-step data for the first passenger of the stored booking and writes it into the
 * shared AirShuttleState. connect first fetches phone codes and stores them. Then, depending on
 * the passenger's required information, it fetches either additional information alone or
 * additional information together with emergency contacts. Each callback-based manager call is
 * wrapped in suspendCoroutine, so the requests run one after another. Any reported failure becomes
 * a ConnectorError with GenericError thrown out of connect, and later state stays unwritten.
 */
package com.quanorex.booking.connector.airshuttle

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.connector.airshuttle.listener.BaseServiceConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.GetAdditionalEmergencyResponse
import com.quanorex.booking.connector.airshuttle.listener.GetAdditionalInfoAndEmergencyContactConnectionListener
import com.quanorex.booking.connector.airshuttle.listener.GetAdditionalInformationConnectionListener
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.checkin.net.CheckinManager
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class NavigateToContactDataConnection @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val commonsManager: CommonsManager,
    private val checkinManager: CheckinManager
) {
    suspend fun connect() {
        // Requires bookingResponse to be set and to hold at least one passenger; otherwise the !!
        // or first() throws before any request is sent.
        val passenger =
            airShuttleState.bookingResponse!!.passengers.first()
        val phoneCodes = getPhoneCodes()
        // Phone codes are stored before the passenger requests run, so a later failure still
        // leaves them in the state.
        airShuttleState.phoneCodes = phoneCodes
        // Emergency contact data is only requested when the passenger requires it
        if (passenger.requiredInformation.contains("EMERGENCY_DATA")) {
            // Only the first entry of each part of the combined response is stored, since the
            // request carries just this passenger's id.
            val response = getAdditionalInfoAndEmergencyContactsForPassenger(passenger.id)
            airShuttleState.setAdditionalInformationForPassenger(
                passenger.id,
                response.getAdditionalInformationResponse[0]
            )
            airShuttleState.setEmergencyContactForPassenger(
                passenger.id,
                response.getEmergencyContactInformationResponse[0]
            )
        } else {
            val response =
                getAdditionalInformationForPassenger(passenger.id)
            airShuttleState.setAdditionalInformationForPassenger(
                passenger.id,
                response[0]
            )
        }
    }

    /**
     * The success callback resumes with the codes, while both the failure callback and the
     * listener's error lambda resume with a generic ConnectorError.
     */
    private suspend fun getPhoneCodes() = suspendCoroutine<List<PhoneCode>> { continuation ->
        commonsManager.getPhoneCodes(
            success = { continuation.resume(it) },
            failure = { continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError)) },
            listener = BaseServiceConnectionListener<List<PhoneCode>, HttpClientError>(continuation) {
                continuation.resumeWithException(
                    ConnectorError(ConnectorErrorType.GenericError)
                )
            }
        )
    }

    /**
     * Sends the state's flowId with the passenger id; the listener gets the continuation, and its
     * error lambda resumes with a generic ConnectorError.
     */
    private suspend fun getAdditionalInformationForPassenger(passengerId: String) =
        suspendCoroutine<GetAdditionalInformationResponse> { continuation ->
            checkinManager.getAdditionalInformationForPassenger(
                airShuttleState.flowId,
                passengerId,
                GetAdditionalInformationConnectionListener(continuation) {
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                }
            )
    }

    /**
     * Follows the same pattern as the single request, but wraps the passenger id in a one-element
     * list.
     */
    private suspend fun getAdditionalInfoAndEmergencyContactsForPassenger(passengerId: String) =
        suspendCoroutine<GetAdditionalEmergencyResponse>{continuation ->
            checkinManager.getAdditionalInfoAndEmergencyContacts(
                airShuttleState.flowId,
                listOf(passengerId),
                GetAdditionalInfoAndEmergencyContactConnectionListener(continuation) {
                    continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                }
            )
        }
}
