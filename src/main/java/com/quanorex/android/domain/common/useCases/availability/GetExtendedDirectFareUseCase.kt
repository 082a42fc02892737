/*
 * Turns a deeplink booking request into a booking model for the fare the repository recommends,
 * and returns that model together with the raw repository response. buildUseCase fetches the
 * extended direct fare, then getResultFromOffer picks the recommended offer and its currency, and
 * builds the model. getSlicesFromOffer, getSegmentsFromSlice and getSegmentEvent copy the offer's
 * slices, segments and airports into the booking types. getBookingSearchParams rebuilds the search
 * fields from the request and the offer. A null input, a missing offer or a missing currency all
 * end in the same IberiaCoreError.None failure.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkModel
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetExtendedDirectFareUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<BookingFromDeeplinkRequest?, GetExtendedDirectFareUseCase.Output>() {

    override suspend fun buildUseCase(input: BookingFromDeeplinkRequest?):
            Either<Output, IberiaError> {
        return try {
            // A null input returns the None failure before the repository is called. getOrThrow
            // rethrows a repository failure, and the catch below turns it into an Either failure.
            val fareExtendedDirectModel = availabilityRepository.getExtendedDirectFare(input ?: return eitherFailure(IberiaCoreError.None)).getOrThrow()
            val bookingFromDeeplinkModel = getResultFromOffer(fareExtendedDirectModel, input)
            // A null model means no offer matched recommendedOfferId or no currency matched its
            // price, and both cases give the same None failure.
            return bookingFromDeeplinkModel?.run {
                eitherSuccess(Output(bookingFromDeeplinkModel, fareExtendedDirectModel))
            } ?: eitherFailure(IberiaCoreError.None)
        } catch (iberiaCommonError: IberiaCommonError) {
            // Only IberiaCommonError is caught here, so any other exception thrown by the
            // repository reaches the caller.
            eitherFailure(iberiaCommonError)
        }
    }

    data class Output(
        val bookingFromDeeplinkModel: BookingFromDeeplinkModel,
        val fareExtendedDirectModel: FareExtendedDirectModel
    )

    private fun getResultFromOffer(
        response: FareExtendedDirectModel,
        request: BookingFromDeeplinkRequest?
    ):BookingFromDeeplinkModel? {
        /**
         * Only the offer whose id equals recommendedOfferId is used, and every other offer in the
         * response is ignored.
         */
        val offer = response.offers.firstOrNull {
            it.offerId == response.recommendedOfferId
        }
        val currency = response.contextMetadata?.currencies?.firstOrNull {
            it.code == offer?.price?.currencyString
        }
        val passengers = response.passengers
        /**
         * Collects the fare family of every segment in every slice of the offer. For example, a
         * round trip with two segments each way gives four codes, which may repeat.
         */
        val fareFamilies = offer?.slices?.flatMap { slice ->
            slice.segments.map {
                it.cabin.fareFamily
            }
        } ?: emptyList()

        /**
         * Keeps only the conditions whose commercialCode appears in the offer's segments.
         * getSlicesFromOffer then looks up each slice's class label in this list.
         */
        val fareCabinDescription = response.fareFamilyConditions.filter {
            fareFamilies.contains(it.commercialCode)
        }

        /**
         * When called from buildUseCase, request is already non-null, so only the offer and
         * currency checks can make this return null.
         */
        return request?.let {
            if (offer != null && currency != null) {
                return BookingFromDeeplinkModel(
                    responseId = response.responseId,
                    offerId = offer.offerId,
                    slices = getSlicesFromOffer(offer, currency, fareCabinDescription),
                    passengerCount = passengers.size.toString(),
                    totalPrice = offer.price!!,
                    currency = currency,
                    searchParams = getBookingSearchParams(offer, request)
                )
            } else null
        }
    }

    /**
     * Origin and destination come from the request's first slice, or "" when it has none. The
     * departure date comes from the offer's first slice and the arrival date from its last slice,
     * so a round trip spans from the outbound departure to the return arrival.
     */
    private fun getBookingSearchParams(
        offer: FareExtendedDirectModel.Offer,
        request: BookingFromDeeplinkRequest
    ) = BookingFromDeeplinkModel.BookingSearchParam(
        originCode = request.slices.firstOrNull()?.origin ?: "",
        arrivalCode = request.slices.firstOrNull()?.destination ?: "",
        departureDay = (offer.slices.firstOrNull()?.departureDateTime?.dayOfMonth).toString(),
        departureMonth = (offer.slices.firstOrNull()?.departureDateTime?.monthValue).toString(),
        departureYear = (offer.slices.firstOrNull()?.departureDateTime?.year).toString(),
        arrivalDay = (offer.slices.lastOrNull()?.arrivalDateTime?.dayOfMonth).toString(),
        arrivalMonth = (offer.slices.lastOrNull()?.arrivalDateTime?.monthValue).toString(),
        arrivalYear = (offer.slices.lastOrNull()?.arrivalDateTime?.year).toString(),
        tripType = (request.tripType).toString(),
        adultCount = ((request.passengers.firstOrNull { it.passengerType == "ADULT" }?.count) ?: 1).toString(),
        childCount = ((request.passengers.firstOrNull { it.passengerType == "CHILD" }?.count) ?: 0).toString(),
        infantCount = ((request.passengers.firstOrNull { it.passengerType == "INFANT" }?.count) ?: 0).toString(),
        resident = "",
        largeFamily = "",
    )

    private fun getSlicesFromOffer(
        offer: FareExtendedDirectModel.Offer,
        currency: Currency,
        fareFamilyConditions: List<FareFamilyConditionModel>
    ) = offer.slices.map { slice ->
        BookingFromDeeplinkModel.Slice(
            arrivalDateTime = slice.arrivalDateTime,
            departureDateTime = slice.departureDateTime,
            duration = slice.duration,
            overnight = slice.overnight,
            price = slice.price,
            currency = currency,
            segments = getSegmentsFromSlice(slice),
            sliceId = slice.sliceId,
            stopsNumber = slice.stopsNumber,
            classType = fareFamilyConditions.firstOrNull {
                // Only the first segment's fare family sets the slice's class label, and the label
                // is "" when there are no segments or no matching condition.
                it.commercialCode == slice.segments.firstOrNull()?.cabin?.fareFamily
            }?.cabinDescription ?: ""
        )
    }

    private fun getSegmentsFromSlice(slice: FareExtendedDirectModel.Slice) =
        slice.segments.map {
            BookingFromDeeplinkModel.Segment(
                departure = getSegmentEvent(it.departure),
                arrival = getSegmentEvent(it.arrival),
                carrier = it.flight.carrier.copy()
            )
        }

    private fun getSegmentEvent(segmentEvent: FareExtendedDirectModel.SegmentEvent) =
        BookingFromDeeplinkModel.SegmentEvent(
            city = segmentEvent.city,
            code = segmentEvent.code,
            name = segmentEvent.name,
            terminal = segmentEvent.terminal
        )
}
