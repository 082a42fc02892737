/*
 * Picks the cheapest offer from an availability search and turns it into one FlightAvailability
 * per leg. The use case runs the availability use case and passes a failure through unchanged. On
 * success, getBestOffer selects the offer, getBestFlightAvailabilityOffer finds the slice carrying
 * that offer id on each leg, and getBestOfferData builds one entry from each such slice.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.FlightAvailability
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import java.util.UUID
import javax.inject.Inject

class GetBestRoundTripOfferUseCase @Inject constructor(
    private val getAvailabilityUseCase: GetAvailabilityUseCase,
) : UseCase<Availability, List<FlightAvailability>>() {
    override suspend fun buildUseCase(
        input: Availability,
    ): Either<List<FlightAvailability>, IberiaError> {
        // A Success can still carry an empty list when no offer qualifies, so callers cannot treat
        // success as having at least one entry.
        val availability = getAvailabilityUseCase.execute(input)
        return when (availability) {
            is Either.Failure -> availability
            is Either.Success -> Either.Success(getBestFlightAvailabilityOffer(availability.data))
        }
    }

    private fun getBestOfferData(
        slice: AvailabilityResult.Slice,
        offerId: String,
        originDestinationId: String,
        availabilityId: String,
        flightRatio: String,
    ): FlightAvailability {
        // The slice passed in was chosen because one of its offers has this id, so this lookup
        // matches. For the return leg it yields the return slice's own offer object with the same
        // id.
        val offer = slice.offers.find { offer -> offer.id == offerId }
        // The departure airport comes from the first segment and the arrival from the last.
        // Segments MAD→LHR then LHR→JFK give departureCode MAD and arrivalCode JFK, and the
        // carriers list holds one entry per segment, repeats included.
        val departure = offer?.segments?.first()?.departure
        val arrival = offer?.segments?.last()?.arrival
        val marketingCarriers = offer?.segments?.map { it.flight.marketingCarrier }

        return FlightAvailability(
            id = UUID.randomUUID().toString(),
            availabilityId = availabilityId,
            departureTime = slice.departureDateTime,
            departureCode = departure?.airport?.code.orEmpty(),
            arrivalTime = slice.arrivalDateTime,
            arrivalCode = arrival?.airport?.code.orEmpty(),
            duration = slice.duration,
            stopovers = slice.stopsNumber,
            carries = marketingCarriers,
            offer = offer!!,
            sliceId = slice.sliceId,
            originDestinationId = originDestinationId,
            flightRatio = flightRatio
        )
    }


    private fun getBestFlightAvailabilityOffer(
        availabilityResult: AvailabilityResult,
    ): List<FlightAvailability> {
        val bestOffer = getBestOffer(availabilityResult) ?: return emptyList()

        // Only the first slice on each leg that holds the offer id is used.
        val departureSlice =
            availabilityResult.departureOriginDestination.slices.find { slice -> slice.offers.any { it.id == bestOffer.id } }
        val returnSlice =
            availabilityResult.returnOriginDestination?.slices?.find { slice -> slice.offers.any { it.id == bestOffer.id } }
        val offerDatum = mutableListOf<FlightAvailability>()

        // The return entry is added only inside this branch, so the result is empty, [departure]
        // or [departure, return], always in that order.
        if (departureSlice != null) {
            offerDatum.add(
                getBestOfferData(
                    slice = departureSlice,
                    offerId = bestOffer.id,
                    originDestinationId = availabilityResult.departureOriginDestination.id,
                    availabilityId = availabilityResult.id,
                    flightRatio = availabilityResult.flightRatio
                )
            )

            if (returnSlice != null) {
                offerDatum.add(
                    getBestOfferData(
                        slice = returnSlice,
                        offerId = bestOffer.id,
                        originDestinationId = availabilityResult.returnOriginDestination?.id.orEmpty(),
                        availabilityId = availabilityResult.id,
                        flightRatio = availabilityResult.flightRatio
                    )
                )
            }
        }

        return offerDatum
    }


    private fun getBestOffer(
        availabilityResult: AvailabilityResult,
    ): AvailabilityResult.Offer? {
        // Legs are matched by offer id below, not by set equality of whole offer objects.
        val departureOffers: Set<AvailabilityResult.Offer> =
            availabilityResult.departureOriginDestination.slices
                .flatMap { it.offers }
                .toSet()
        val returnOffers: Set<AvailabilityResult.Offer> = availabilityResult.returnOriginDestination
            ?.slices
            ?.flatMap { it.offers }
            ?.toSet()
            ?: emptySet()
        // For a round trip, only offers present on both legs are candidates
        val possibleOffers = when {
            availabilityResult.returnOriginDestination != null -> {
                // Candidates are the departure leg's offer objects, so the price compared is the
                // one on the departure side.
                departureOffers.filter { departureOffer ->
                    returnOffers.any { returnOffer ->
                        departureOffer.id == returnOffer.id
                    }
                }
            }

            else -> {
                departureOffers.toList()
            }
        }

        // Offers A at total 120 and B at total 95, present on both legs, give B. On a tie,
        // minByOrNull returns the first minimum in iteration order.
        val bestOffer = possibleOffers.minByOrNull { it.price.total }

        // Null when there are no candidates, for example a round trip whose legs share no offer
        // id, or a leg with no offers at all.
        return bestOffer
    }

}
