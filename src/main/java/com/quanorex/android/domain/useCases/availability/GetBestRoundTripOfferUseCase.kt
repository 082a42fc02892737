/*
 * Picks the cheapest offer from an availability search and turns it into one or two
 * FlightAvailability items, one per direction. buildUseCase runs GetAvailabilityUseCase and passes
 * a failure through unchanged. On success, getBestOffer chooses the offer,
 * getBestFlightAvailabilityOffer finds the departure and return slices holding that offer id, and
 * getBestOfferData builds each item from a slice and that offer's segments.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.entities.availability.AvailabilityResult
import com.quanorex.android.domain.entities.availability.AvailabilityResult.Offer
import com.quanorex.android.domain.entities.availability.AvailabilityResult.Slice
import com.quanorex.android.domain.entities.availability.FlightAvailability
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.useCases.UseCase
import java.util.UUID
import javax.inject.Inject

class GetBestRoundTripOfferUseCase @Inject constructor(
    private val getAvailabilityUseCase: GetAvailabilityUseCase
) : UseCase<Availability, List<FlightAvailability>>() {

    override suspend fun buildUseCase(input: Availability): Either<List<FlightAvailability>, IberiaError> {
        // A failed search is returned unchanged; only a success is reshaped into the list of
        // best-offer items.
        return when (val result = getAvailabilityUseCase.execute(input)) {
            is Either.Failure -> result
            is Either.Success -> Either.Success(getBestFlightAvailabilityOffer(result.data))
        }
    }

    private fun getBestOfferData(
        slice: Slice,
        offerId: String,
        originDestinationId: String,
        availabilityId: String,
    ): FlightAvailability {
        val offer = slice.offers.find { it.id == offerId }
        // Departure comes from the offer's first segment and arrival from its last, so an offer
        // with stops reports its outer airports; a missing airport code becomes an empty string.
        val departure = offer?.segments?.first()?.departure
        val arrival = offer?.segments?.last()?.arrival
        val carriers = offer?.segments?.map { it.flight.marketingCarrier }
        // A fresh random id is made on every call, so the same slice and offer get a different id
        // each time.
        return FlightAvailability(
            id = UUID.randomUUID().toString(),
            availabilityId = availabilityId,
            departureTime = slice.departureDateTime,
            departureCode = departure?.airport?.code ?: "",
            arrivalTime = slice.arrivalDateTime,
            arrivalCode = arrival?.airport?.code ?: "",
            duration = slice.duration,
            stopovers = slice.stopsNumber,
            carries = carriers,
            offer = offer!!,
            sliceId = slice.sliceId,
            originDestinationId = originDestinationId,
        )
    }

    private fun getBestFlightAvailabilityOffer(availabilityResult: AvailabilityResult): List<FlightAvailability> {
        // When no offer qualifies, the result is an empty list rather than a failure.
        val bestOffer = getBestOffer(availabilityResult = availabilityResult) ?: return emptyList()
        val departureSlice = availabilityResult.departureOriginDestination.slices.find { slice ->
            slice.offers.any { it.id == bestOffer.id }
        }
        // The same offer id is looked up in both directions, because getBestOffer keeps only ids
        // present on both sides of a round trip.
        val returnSlice = availabilityResult.returnOriginDestination?.slices?.find { slice ->
            slice.offers.any { it.id == bestOffer.id }
        }
        val results = mutableListOf<FlightAvailability>()
        departureSlice?.let {
            results.add(
                getBestOfferData(
                    slice = it,
                    offerId = bestOffer.id,
                    originDestinationId = availabilityResult.departureOriginDestination.id,
                    availabilityId = availabilityResult.id
                )
            )
            // The return item is added only inside the departure block, so the list is departure
            // first and then return. A return slice with no departure slice adds nothing, and
            // one-way searches give a single item.
            returnSlice?.let {
                results.add(
                    getBestOfferData(
                        slice = it,
                        offerId = bestOffer.id,
                        originDestinationId = availabilityResult.returnOriginDestination?.id
                            ?: "",
                        availabilityId = availabilityResult.id
                    )
                )
            }

        }
        return results
    }

    private fun getBestOffer(availabilityResult: AvailabilityResult): Offer? {
        // toSet drops offers repeated across slices, judged by Offer equality.
        val departureOffers = availabilityResult.departureOriginDestination.slices
            .flatMap { it.offers }
            .toSet()

        val returnOffers = availabilityResult.returnOriginDestination
            ?.slices
            ?.flatMap { it.offers }
            ?.toSet()
            ?: emptySet()


        // For a round trip, a departure offer qualifies only if a return offer has the same id;
        // for example, departure ids A and B with return id B leave only B. One-way searches keep
        // every departure offer.
        val flightCombinations = if (availabilityResult.returnOriginDestination != null) {
            departureOffers.filter { it.id in returnOffers.map { offer -> offer.id } }
        } else {
            departureOffers.toList()
        }

        // The cheapest combination by total price wins. minByOrNull gives null when no candidate
        // exists, for example when no departure offer id also appears among the return offers.
        return flightCombinations.minByOrNull { it.price.total }
    }
}
