/*
 * Fetches a re-shop fare for a flight change and adds payment conditions and a points summary to
 * it, returning all three in one Output. buildUseCase runs the steps in order. The fare call runs
 * first, and its responseId and content feed the two calls after it, which run one after the
 * other. buildFlightInfoSummaryRequest maps the fare response into the points request. The class
 * keeps no state of its own besides its three injected dependencies.
 */
package com.quanorex.android.domain.mmb.flightchange.usecases

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentConditions
import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeAvailabilityRepository
import com.quanorex.android.domain.payment.usecase.GetPaymentConditionsUseCase

import javax.inject.Inject

class GetReShopSummaryInfoUseCase @Inject constructor(
    private val availabilityRepository: FlightChangeAvailabilityRepository,
    private val getPaymentConditionsUseCase: GetPaymentConditionsUseCase,
    private val getPointsSummaryUseCase: GetPointsSummaryUseCase
) : UseCase<GetReShopSummaryInfoUseCase.Input, GetReShopSummaryInfoUseCase.Output>() {
    /**
     * A failure from getReShopFare is cast to the common error type and returned as a failure, and
     * no further call is made. On success, the payment conditions call needs the response's
     * responseId, so it cannot run before the fare arrives. Its result and the points summary
     * result are turned into nullable values with getDataOrNull and getOrNull. The use case still
     * reports success when either of them is null.
     */
    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        return availabilityRepository.getReShopFare(input.fareRequest)
            .fold(onSuccess = { fareResponse ->
                val paymentConditions = getPaymentConditionsUseCase.execute(
                    GetPaymentConditionsUseCase.Input(fareResponse.responseId)
                ).getDataOrNull()
                val flightInfoSummaryPoints = buildFlightInfoSummaryRequest(fareResponse)
                val flightPointsSummary =
                    getPointsSummaryUseCase(flightInfoSummaryPoints).getOrNull()

                eitherSuccess(
                    Output(
                        fareResponse = fareResponse,
                        paymentConditions = paymentConditions,
                        flightPointsSummary = flightPointsSummary
                    )
                )
            }, onFailure = {
                return eitherFailure(it as IberiaCommonError)
            })
    }

    /**
     * Builds the points request only from the first offer in the response; later offers are
     * ignored, and an empty offer list gives no slices at all. Discounts and ancillaries are
     * always empty, and the first FlightInfo argument is null. The currency code is the first
     * listed currency's code, or an empty string when none is listed. Each segment's fare family
     * is found by a linear scan of fareFamilyConditions, and find keeps the first match when
     * commercial codes repeat.
     */
    private fun buildFlightInfoSummaryRequest(newFlightFareInfo: FareResponseModel): FlightInfoForSummaryPoints {
        // Every passenger gets the same slice list, built from the first offer with each slice's
        // fare and total price. For example, 3 passengers and an offer with 2 slices give 3
        // PassengerInfo entries with 2 PassengerSlice entries each. memberIdentifier is taken from
        // frequentFlyerInfo as it is.
        return FlightInfoForSummaryPoints(
            currencyCode = newFlightFareInfo.contextMetadata.currencies.firstOrNull()?.code
                ?: "",
            flightInfo = FlightInfoForSummaryPoints.FlightInfo(
                null,
                discounts = emptyList(),
                slices = newFlightFareInfo.offers.firstOrNull()?.slices?.map { slice ->
                    FlightInfoForSummaryPoints.FlightSlice(
                        id = slice.sliceId,
                        segments = slice.segments.map { segment ->
                            val fareFamilyConditions =
                                newFlightFareInfo.fareFamilyConditions.find { conditions ->
                                    conditions.commercialCode == segment.cabin.fareFamily
                                }
                            // Cabin comes from the fare family whose commercialCode matches the
                            // segment's fareFamily. When none matches, the segment's booking code
                            // is used. commercialName is taken from the same matching fare family,
                            // and is empty when none matches.
                            FlightInfoForSummaryPoints.SegmentInfo(
                                bookingCabinCode = fareFamilyConditions?.cabinType
                                    ?: segment.cabin.bookingCode,
                                bookingClassCode = segment.cabin.rbd,
                                id = segment.segmentId,
                                operatingCarrierCode = segment.flight.operationalCarrier.code,
                                marketingCarrierCode = segment.flight.marketingCarrier.code,
                                schedule = FlightInfoForSummaryPoints.Schedule(
                                    departureAirportCode = segment.departure.airport.code,
                                    arrivalAirportCode = segment.arrival.airport.code,
                                    departureDate = segment.departureDateTime
                                ),
                                fare = fareFamilyConditions?.commercialNameES ?: ""
                            )
                        }
                    )
                } ?: emptyList()
            ),
            passengers = newFlightFareInfo.passengers.map { passenger ->
                FlightInfoForSummaryPoints.PassengerInfo(
                    id = passenger.passengerId,
                    memberIdentifier = passenger.frequentFlyerInfo,
                    flight = FlightInfoForSummaryPoints.PassengerFlight(
                        slices = newFlightFareInfo.offers.firstOrNull()?.slices?.map { slice ->
                            FlightInfoForSummaryPoints.PassengerSlice(
                                fare = slice.price.fare,
                                id = slice.sliceId,
                                totalFare = slice.price.total
                            )
                        } ?: emptyList()
                    ),
                    ancillaries = emptyList()
                )
            }
        )
    }

    /**
     * Holds the fare request, which is passed unchanged to getReShopFare.
     */
    data class Input(
        val fareRequest: FareRequest
    )

    /**
     * fareResponse is set whenever the use case succeeds. paymentConditions and
     * flightPointsSummary may be null because their calls are reduced to nullable results.
     */
    data class Output(
        val fareResponse: FareResponseModel,
        val paymentConditions: PaymentConditions?,
        val flightPointsSummary: FlightPointsSummary?
    )
}
