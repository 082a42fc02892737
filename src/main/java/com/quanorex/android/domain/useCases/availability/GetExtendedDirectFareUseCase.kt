/*
 * Builds a deeplink booking model from the repository's extended direct-fare response, using only
 * the offer whose id equals recommendedOfferId. buildUseCase fetches the fare, then
 * getResultFromOffer resolves currency, matching fare-family conditions and passengers, and hands
 * off to getSlicesFromOffer, getSegmentsFromSlice, getSegmentEvent and getBookingSearchParams to
 * copy fields across. An IberiaError thrown while fetching or mapping becomes a failure, and a
 * missing offer or currency yields IberiaError.None. On success the raw fare model is returned
 * alongside the built one.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkModel
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetExtendedDirectFareUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<BookingFromDeeplinkRequest, GetExtendedDirectFareUseCase.Output>() {
    /**
     * Both catch blocks only turn IberiaError into a failure; any other exception type propagates
     * out of buildUseCase.
     */
    override suspend fun buildUseCase(input: BookingFromDeeplinkRequest): Either<Output, IberiaError> {
        return try {
            val fareExtendedDirectModel =
                availabilityRepository.getExtendedDirectFare(input).getOrThrow()
            try {
                val bookingFromDeeplinkModel =
                    getResultFromOffer(fareExtendedDirectModel, input)
                if (bookingFromDeeplinkModel != null) {
                    eitherSuccess(Output(bookingFromDeeplinkModel, fareExtendedDirectModel))
                } else {
                    // Null means no recommended offer or no matching currency, since the request
                    // passed in here is never null.
                    eitherFailure(IberiaError.None)
                }
            } catch (error: IberiaError) {
                eitherFailure(error)
            }
        } catch (error: IberiaError) {
            eitherFailure(error)
        }
    }

    private fun getResultFromOffer(
        fareExtendedDirectModel: FareExtendedDirectModel,
        bookingFromDeeplinkRequest: BookingFromDeeplinkRequest?
    ): BookingFromDeeplinkModel? {
        // Null when offers is empty or no offerId equals recommendedOfferId.
        val recommendedOffer =
            fareExtendedDirectModel.offers.firstOrNull { offer -> offer.offerId == fareExtendedDirectModel.recommendedOfferId }
        // Null if the metadata, its currency list or the offer price is missing, or no currency
        // code equals the price's currencyString.
        val currency = fareExtendedDirectModel.contextMetadata?.currencies?.firstOrNull { currency ->
            currency.code == recommendedOffer?.price?.currencyString
        }
        val passengers = fareExtendedDirectModel.passengers
        // Fare families used by any segment of the recommended offer
        val fareFamilies = recommendedOffer?.slices
            ?.map { slice -> slice.segments.map { segment -> segment.cabin.fareFamily } }
            ?.flatten()
            ?: emptyList()
        // Keeps only conditions whose commercialCode some segment uses, e.g. segments on families
        // A, A and B keep conditions A and B; repeated families do not duplicate entries.
        val cabin = fareExtendedDirectModel.fareFamilyConditions.filter {
            it.commercialCode in fareFamilies
        }

        // If currency is non-null, some code equalled price?.currencyString, so price can only be
        // null below when that currency code is itself null.
        return if (bookingFromDeeplinkRequest != null && recommendedOffer != null && currency != null) {
            BookingFromDeeplinkModel(
                responseId = fareExtendedDirectModel.responseId,
                offerId = recommendedOffer.offerId,
                slices = getSlicesFromOffer(recommendedOffer, currency, cabin),
                passengerCount = passengers.size.toString(),
                totalPrice = recommendedOffer.price!!,
                currency = currency,
                searchParams = getBookingSearchParams(
                    recommendedOffer,
                    bookingFromDeeplinkRequest
                )
            )
        } else {
            null
        }
    }

    /**
     * Airports, trip type and passenger counts come from the request, while dates come from the
     * offer: departure from its first slice and arrival from its last. A missing slice or date
     * makes toString produce "null". For a departure on day 5 of month 3, departureDay is "5" and
     * departureMonth "3". Only the first passenger entry of each type counts; adults default to 1,
     * children and infants to 0, and resident and largeFamily are always empty.
     */
    private fun getBookingSearchParams(
        recommendedOffer: FareExtendedDirectModel.Offer,
        bookingFromDeeplinkRequest: BookingFromDeeplinkRequest
    ): BookingFromDeeplinkModel.BookingSearchParam {
        return BookingFromDeeplinkModel.BookingSearchParam(
            originCode = bookingFromDeeplinkRequest.slices.firstOrNull()?.origin ?: "",
            arrivalCode = bookingFromDeeplinkRequest.slices.firstOrNull()?.destination ?: "",
            departureDay = recommendedOffer.slices.firstOrNull()?.departureDateTime?.dayOfMonth.toString(),
            departureMonth = recommendedOffer.slices.firstOrNull()?.departureDateTime?.monthValue.toString(),
            departureYear = recommendedOffer.slices.firstOrNull()?.departureDateTime?.year.toString(),
            arrivalDay = recommendedOffer.slices.lastOrNull()?.arrivalDateTime?.dayOfMonth.toString(),
            arrivalMonth = recommendedOffer.slices.lastOrNull()?.arrivalDateTime?.monthValue.toString(),
            arrivalYear = recommendedOffer.slices.lastOrNull()?.arrivalDateTime?.year.toString(),
            tripType = bookingFromDeeplinkRequest.tripType.toString(),
            adultCount = (bookingFromDeeplinkRequest.passengers.firstOrNull { it.passengerType == "ADULT" }?.count
                ?: 1).toString(),
            childCount = (bookingFromDeeplinkRequest.passengers.firstOrNull { it.passengerType == "CHILD" }?.count
                ?: 0).toString(),
            infantCount = (bookingFromDeeplinkRequest.passengers.firstOrNull { it.passengerType == "INFANT" }?.count
                ?: 0).toString(),
            resident = "",
            largeFamily = ""
        )
    }

    /**
     * Builds one Slice per offer slice, in order. A missing slice-level time falls back to the
     * last segment's arrival or the first segment's departure. classType is the cabinDescription
     * of the first condition matching the first segment's fare family, or "" when none matches.
     */
    private fun getSlicesFromOffer(
        offer: FareExtendedDirectModel.Offer,
        currency: Currency,
        cabin: List<FareFamilyConditionModel>,
    ): List<BookingFromDeeplinkModel.Slice> {
        return offer.slices.map { slice ->
            BookingFromDeeplinkModel.Slice(
                arrivalDateTime = slice.arrivalDateTime
                    ?: slice.segments.lastOrNull()?.arrivalDateTime,
                departureDateTime = slice.departureDateTime
                    ?: slice.segments.firstOrNull()?.departureDateTime,
                duration = slice.duration,
                overnight = slice.overnight,
                price = slice.price,
                currency = currency,
                segments = getSegmentsFromSlice(slice),
                sliceId = slice.sliceId,
                stopsNumber = slice.stopsNumber,
                classType = cabin.firstOrNull { cabinDescription ->
                    cabinDescription.commercialCode == slice.segments.firstOrNull()?.cabin?.fareFamily
                }?.cabinDescription ?: ""
            )
        }
    }

    /**
     * One output segment per input segment; the carrier is taken from the marketing carrier.
     */
    private fun getSegmentsFromSlice(slice: FareExtendedDirectModel.Slice): List<BookingFromDeeplinkModel.Segment> {
        return slice.segments.map { segment ->
            BookingFromDeeplinkModel.Segment(
                departure = getSegmentEvent(segment.departure),
                arrival = getSegmentEvent(segment.arrival),
                carrier = Carrier(
                    code = segment.flight.marketingCarrier.code,
                    name = segment.flight.marketingCarrier.name
                )
            )
        }
    }

    /**
     * Copies city, code, name and terminal unchanged.
     */
    private fun getSegmentEvent(segmentEvent: FareExtendedDirectModel.SegmentEvent): BookingFromDeeplinkModel.SegmentEvent {
        return BookingFromDeeplinkModel.SegmentEvent(
            city = segmentEvent.city,
            code = segmentEvent.code,
            name = segmentEvent.name,
            terminal = segmentEvent.terminal
        )
    }

    /**
     * Returns the raw response with the built model, so callers can still reach fields the mapping
     * drops.
     */
    data class Output(
        val bookingFromDeeplinkModel: BookingFromDeeplinkModel,
        val fareExtendedDirectModel: FareExtendedDirectModel
    )
}
