/*
 * Loads a fare for the request, then gathers the data shown with it into one Output. The fare call
 * and the passengers-info call must both succeed: a failure from either ends the run with that
 * error, and any other result becomes an unknown common error. The user, frequent flyer companies,
 * associates, discounts and points are optional and become null when their calls give no data. The
 * passengers call takes its flow id and passenger ids from the fare response, and the points
 * request is built from that response too, so the fare call must come first.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.associate.GetAssociatesUseCase
import com.quanorex.android.domain.common.useCases.data.GetFrequentFlyerCompaniesUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsInfoForFlightUseCase
import com.quanorex.android.domain.common.useCases.security.GetPassengersInfoUseCase
import com.quanorex.android.domain.common.useCases.user.GetDiscountsUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

/**
 * Each injected use case is called at most once per buildUseCase run, in a fixed sequence.
 */
class GetFareToPassengersUseCase @Inject constructor(
    private val getFareUseCase: GetFareUseCase,
    private val getPassengersInfoUseCase: GetPassengersInfoUseCase,
    private val getFrequentFlyerCompaniesUseCase: GetFrequentFlyerCompaniesUseCase,
    private val getAssociatesUseCase: GetAssociatesUseCase,
    private val getDiscountsUseCase: GetDiscountsUseCase,
    private val getPointsInfoForFlightUseCase: GetPointsInfoForFlightUseCase,
    private val getInfoUseCase: GetUserInfoUseCase
) : UseCase<GetFareToPassengersUseCase.Input, GetFareToPassengersUseCase.Output>() {

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        // No other use case is called when this fare call does not succeed.
        val fareResponseEither = getFareUseCase.execute(input.fareRequest)

        // The else branch maps any Either result that is neither Success nor Failure to Unknown.
        val fareResponse = when (fareResponseEither) {
            is Either.Success -> fareResponseEither.data
            is Either.Failure -> return eitherFailure(fareResponseEither.error)
            else -> return eitherFailure(IberiaCommonError.CommonError.Unknown)
        }

        // Read only after the fare succeeds; a null user still produces a valid Output and only
        // skips associates and discounts below.
        val userInfo: User? = getInfoUseCase.invoke().getOrNull()

        // Passenger ids keep the fare response's order. For example, passengers P1 and P2 give
        // passengersId [P1, P2], with the response id used as flowId.
        val passengersInfoEither = getPassengersInfoUseCase.execute(
            GetPassengersInfoUseCase.Input(
                flowId = fareResponse.responseId,
                passengersId = fareResponse.passengers.map { it.passengerId }
            )
        )

        // Failure here discards the already loaded fare and user and returns the passengers error.
        val passengersInfo = when (passengersInfoEither) {
            is Either.Success -> passengersInfoEither.data
            is Either.Failure -> return eitherFailure(passengersInfoEither.error)
            else -> return eitherFailure(IberiaCommonError.CommonError.Unknown)
        }

        // Requested with no user check, and a failed call yields null instead of stopping the
        // flow.
        val ffCompanies: List<FrequentFlyerModel>? =
            getFrequentFlyerCompaniesUseCase.execute(Unit).getDataOrNull()
        // Associates and discounts are only fetched for a logged-in user
        val associates: AssociatesModel? =
            if (userInfo == null) null else getAssociatesUseCase.execute(Unit).getDataOrNull()
        val discounts: DiscountsDataModel? =
            if (userInfo == null) null else getDiscountsUseCase.execute(Unit).getDataOrNull()

        // A failed points call only leaves pointsEarnedForBooking null; it never turns the overall
        // result into a failure.
        val pointsEarnedForBooking = getPointsInfoForFlightUseCase(getFlightInfoForPoints(fareResponse)).getOrNull()
        return eitherSuccess(
            Output(
                userInfo = userInfo,
                passengersInfo = passengersInfo,
                ffCompanies = ffCompanies,
                associates = associates,
                fareResponse = fareResponse,
                discountModel = discounts,
                pointsEarnedForBooking = pointsEarnedForBooking
            )
        )
    }

    /**
     * Builds the points request from the fare response. It needs at least one currency and at
     * least one offer, because first() throws on an empty list. Only the first offer is read. yq
     * is the amount of the first isYQ tax, taken from the first offer item that has one. discounts
     * is null when there is no offer or no special discount list.
     */
    private fun getFlightInfoForPoints(fareResponse: FareResponseModel) = FlightInfoForPoints(
        currencyCode = fareResponse.contextMetadata.currencies.first().code.orEmpty(),
        flightInfo = FlightInfoForPoints.FlightInfo(
            yq = fareResponse.offers.firstOrNull()?.offerItems?.firstOrNull { offerItem ->
                offerItem.detailedTaxes.any { it.isYQ }
            }?.detailedTaxes?.firstOrNull { it.isYQ }?.amount,

            discounts = fareResponse.offers.firstOrNull()?.specialDiscountsApplied?.map {
                // Below, each segment's cabin type and fare name come from the first fare family
                // condition whose commercialCode equals the segment's fareFamily, or are empty if
                // none matches. A passenger's slice fare is taken from the first detailed price
                // listing that passenger. totalFare prefers the special-discount total and falls
                // back to the plain slice fare.
                FlightInfoForPoints.Discount(
                    type = it.type,
                    percentDiscount = it.percentDiscount,
                    totalDiscount = it.totalDiscount
                )
            },
            slices = fareResponse.offers.first().slices.map { slice ->
                FlightInfoForPoints.FlightSlice(
                    id = slice.sliceId,
                    segments = slice.segments.map { segment ->
                        FlightInfoForPoints.SegmentInfo(
                            bookingCabinCode = fareResponse.fareFamilyConditions.firstOrNull { it.commercialCode == segment.cabin.fareFamily }?.cabinType.orEmpty(),
                            bookingClassCode = segment.cabin.rbd,
                            id = segment.segmentId,
                            operatingCarrierCode = segment.flight.operationalCarrier.code,
                            marketingCarrierCode = segment.flight.marketingCarrier.code,
                            schedule = FlightInfoForPoints.Schedule(
                                departureAirportCode = segment.departure.airport.code,
                                arrivalAirportCode = segment.arrival.airport.code,
                                departureDate = segment.departureDateTime
                            ),
                            fare = fareResponse.fareFamilyConditions.firstOrNull { it.commercialCode == segment.cabin.fareFamily }?.commercialNameES.orEmpty()
                        )
                    }
                )
            }
        ),
        passengers = fareResponse.passengers.map { passenger ->
            FlightInfoForPoints.PassengerInfo(
                id = passenger.passengerId,
                flight = FlightInfoForPoints.PassengerFlight(
                    slices = fareResponse.offers.firstOrNull()?.slices?.map { slice ->
                        FlightInfoForPoints.PassengerSlice(
                            fare = slice.detailedPrices.firstOrNull { it.passengerIds.contains(passenger.passengerId) }?.fare,
                            id = slice.sliceId,
                            totalFare = slice.priceSpecialDiscount?.total ?: slice.price.fare
                        )
                    }.orEmpty()
                )
            )
        }
    )

    /**
     * Carries the fare request, which is passed unchanged to the fare use case.
     */
    data class Input(val fareRequest: FareRequest)

    /**
     * passengersInfo and fareResponse are non-null because their failures end the run before an
     * Output is built. The nullable fields hold the optional lookups.
     */
    data class Output(
        val userInfo: User? = null,
        val passengersInfo: GetPassengersInfoUseCase.Output,
        val ffCompanies: List<FrequentFlyerModel>?,
        val associates: AssociatesModel? = null,
        val fareResponse: FareResponseModel,
        val discountModel: DiscountsDataModel?,
        val pointsEarnedForBooking: PointsEarnedForBooking?
    )
}
