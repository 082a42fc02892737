/*
 * Starts the booking flow from a recommended destination and exposes it as a suspend function.
 * First it seeds the shared BookingState with a minimal availability response and the current
 * search. Then it asks BookingManager for the fare and required info through a GetFareListener. On
 * success the listener stores the results in BookingState and resumes the caller. Each failure
 * callback resumes with a ConnectorError whose ConnectorErrorType matches that callback.
 */
package com.quanorex.booking.connector

import com.quanorex.android.common.common.connect.BookingParam
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.common.connect.RecommendedDestinationConnectable
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.common.net.listeners.GetFareListener
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.services.avm.requests.GetFareRequest
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BookingConnector
@Inject
constructor(
        private val bookingState: BookingState,
        private val bookingManager: BookingManager
) : RecommendedDestinationConnectable {

    /**
     * Connect to Booking.
     *
     * @param availabilityResponseId    Availability response id.
     * @param offerId                   Offer id.
     * @param originDestinationsId      Origin destinations ids.
     * @param searchParam               Search parameters.
     */
    override suspend fun connect(
            availabilityResponseId: String,
            offerId: String,
            originDestinationsId: List<OriginDestinationsId>,
            searchParam: BookingParam
    ) = suspendCoroutine<Unit> { continuation ->
        val getFareRequest = GetFareRequest(
                originDestinationsId.toOriginDestinationsIdClassicList(),
                offerId,
                null,
                availabilityResponseId,
                null
        ).also { request ->
            val getAvailabilityResponse = GetAvailabilityResponse(
                    ContextMetadata(currencies = listOf()),
                    listOf(),
                    listOf(),
                    listOf(),
                    emptyList(),
                    availabilityResponseId,
                    ""
            )
            // The stored availability response holds only availabilityResponseId, with empty
            // collections elsewhere. Later readers of bookingState.availabilityResponse get that
            // id and no offers or metadata.
            bookingState.availabilityResponse = getAvailabilityResponse
            // The search is stored before the fare call, so currentSearch and availabilityResponse
            // stay updated even when the call then fails.
            bookingState.currentSearch = searchParam.toBookingSearch()
        }

        // The isUserLogged flag is read from BookingState at call time. The listener below is the
        // only path that resumes the suspended caller.
        bookingManager.getFareAndRequiredInfo(
                getFareRequest,
                null,
                bookingState.isUserLogged,
                object : GetFareListener {
                    override fun onGetFareSuccess(
                            getFareResponse: GetFareResponse,
                            getSecurityInformationResponse: GetSecurityInformationResponse,
                            phoneCodes: List<PhoneCode>,
                            beneficiaries: List<Beneficiary>
                    ) {
                        // All four results are stored before resuming, so code running after
                        // connect returns can read them from BookingState.
                        bookingState.fareResponse = getFareResponse
                        bookingState.phoneCodes = phoneCodes
                        bookingState.beneficiaries = beneficiaries
                        bookingState.apiInfo = getSecurityInformationResponse

                        // suspendCoroutine allows a single resume. If the manager invoked more
                        // than one callback, or one callback twice, the second resume would throw
                        // IllegalStateException.
                        continuation.resume(Unit)
                    }

                    override fun onExpired(error: HttpClientError) {
                        // The HttpClientError is dropped; callers only learn the session expired.
                        continuation.resumeWithException(ConnectorError(ConnectorErrorType.SessionExpired))
                    }

                    override fun <T : HttpClientError> onGenericError(error: T) {
                        // Every other HTTP client error collapses into GenericError, losing its
                        // type and details.
                        continuation.resumeWithException(ConnectorError(ConnectorErrorType.GenericError))
                    }

                    // Locked user, expired password and maintenance mode each have their own
                    // ConnectorErrorType, so callers can tell them apart.
                    override fun onLockedUserException() {
                        continuation.resumeWithException(ConnectorError(ConnectorErrorType.LockedUser))
                    }

                    override fun onPasswordExpiredException() {
                        continuation.resumeWithException(ConnectorError(ConnectorErrorType.PasswordExpired))
                    }

                    override fun onServicesInMaintenanceMode() {
                        continuation.resumeWithException(ConnectorError(ConnectorErrorType.ServicesInMaintenanceMode))
                    }
                }
        )
    }
}
