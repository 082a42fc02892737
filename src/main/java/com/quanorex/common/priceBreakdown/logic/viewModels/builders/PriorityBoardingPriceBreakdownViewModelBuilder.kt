/*
 * Builds the priority-boarding price breakdown for trips, booking and check-in states. build
 * prices every priority-boarding segment in the ancillaries response and pairs that total with one
 * group of per-segment elements. Each element reprices only its own segment through the same total
 * method, filtered by segment id. Amounts come from the ancillaries response and the currency from
 * the ancillaries summary response, and both must be non-null. Private baggage helpers price piece
 * counts against tiered ranges and build a quantity label.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.baggage.logic.BaggageTypeSelected
import com.quanorex.common.ancillaries.baggage.logic.PassengersSelectedBaggage
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.PriceBreakdownViewModel
import com.quanorex.core.services.ass.responses.ancillaries.BaggageAncillary
import com.quanorex.core.services.ass.responses.ancillaries.PriorityBoardingAncillary
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

class PriorityBoardingPriceBreakdownViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    /**
     * Passing true makes the total cover every segment, so the headline price is the sum of all
     * per-segment prices built below.
     */
    fun build(state: SuitableForAncillariesState): PriceBreakdownViewModel {
        return PriceBreakdownViewModel(
            getTotalPriceForPriorityBoarding(state, true),
            localizationUtils.get(R.string.label_total),
            buildPriorityBoardingGroup(state),
            null,
            null
        )
    }

    /**
     * Sums each passenger's amount on the chosen segments and formats it in the summary currency.
     * Example: two segments with two selected passengers at 10.0 each give 40.0 when isTotalPrice
     * is true, and 20.0 when one segment id is passed as tripId.
     */
    private fun getTotalPriceForPriorityBoarding(
        hasAncillariesState: SuitableForAncillariesState,
        isTotalPrice: Boolean = false,
        tripId: String = ""
    ): String {
        // The assertion throws if the ancillaries response has not been loaded into the state yet.
        val ancillariesResponse = hasAncillariesState.ancillariesResponse!!
        val priorityBoardingAncillary = ancillariesResponse.priorityBoarding
        val ancillaryPriorityBoardingSegments = if (isTotalPrice) {
            priorityBoardingAncillary?.segments
        } else {
            // Only segments whose id equals tripId are kept, so callers must pass a real segment
            // id when isTotalPrice is false.
            priorityBoardingAncillary?.segments?.filter { it.id == tripId }
        }

        var total = 0.0
        // A passenger contributes only when selected for that segment; otherwise the call adds
        // 0.0.
        ancillaryPriorityBoardingSegments?.forEach { segment ->
            segment.passengers?.forEach { passengerAncillary ->
                total += getPriceForPassengerAndTrip(
                    hasAncillariesState,
                    passengerAncillary.id,
                    segment.id,
                    priorityBoardingAncillary!!
                )
            }
        }

        val ancillariesSummaryResponse =
            hasAncillariesState.ancillariesSummaryResponse!!
        // The currency comes from the summary response, which throws here if it has not been
        // loaded.
        return currencyUtils.getAsString(total, ancillariesSummaryResponse.currency)
    }

    /**
     * Looks up whether the passenger chose priority boarding for tripId and returns that
     * passenger's amount on the matching ancillary segment, or 0.0.
     */
    fun getPriceForPassengerAndTrip(
        hasAncillariesState: SuitableForAncillariesState,
        passengerId: String,
        tripId: String,
        baggageAncillary: PriorityBoardingAncillary
    ): Double {
        // This keeps the passenger's selections whose key is tripId. If the passenger has a map
        // but no entry for this trip, the values are empty and the passenger counts as not
        // selected for that trip.
        val priorityBoardingForTrip =
            hasAncillariesState.priorityBoardingSelected?.get(passengerId)?.filter { passengerSelection ->
                passengerSelection.key == tripId
            }?.values
        val priorityBoardingSelection =
            hasAncillariesState.priorityBoardingSelected!!.getPriorityBoardingForSlice(
                tripId
            )
        // Filtering by a single key leaves at most one value, so firstOrNull reads that value. A
        // missing entry or a false value both count as not selected.
        val isPassengerSelected: Boolean =
            priorityBoardingForTrip != null && priorityBoardingForTrip.firstOrNull() == true
        if (isPassengerSelected) {
            // A selected trip must have a matching ancillary segment, or this assertion throws.
            val ancillarySegment = baggageAncillary.segments.firstOrNull { it.id == tripId }!!
            // If the passenger is absent from the segment, or has no amount, the method falls
            // through to 0.0.
            ancillarySegment.passengers?.firstOrNull { it.id == passengerId }?.amount?.let {
                return it
            }
        }
        return 0.0
    }

    /**
     * All three branches build the same shape: one PRIORITY_BOARDING group with one element per
     * segment. A segment is listed when any passenger's map holds its id as a key, even if that
     * value is false.
     */
    private fun buildPriorityBoardingGroup(
        state: SuitableForAncillariesState
    ): List<BreakdownGroupViewModel> {
        return if (state is TripsState) {
            val groupLabel = localizationUtils.get(R.string.label_button_priority)
            // Trips read segments from the retrieved order. The chain must be non-null, or the
            // assertion throws.
            val elements = state.retrieveOrderResponse?.order?.allSegments!!.mapNotNull { segment ->
                val isSelected = state.priorityBoardingSelected?.values
                    ?.find { slices -> slices.keys.contains(segment.id) }?.get(segment.id)
                if (isSelected != null) {
                    val departure = segment.departure
                    val arrival = segment.arrival
                    // Only true values are counted, so the label shows how many selections are on.
                    // Example: values true, false, true give "2" before the priority label.
                    val selectedSlices = state.priorityBoardingSelected!!
                        .getPriorityBoardingForSlice(segment.id).filter { it }
                    BreakdownElementViewModel(
                        segment.id,
                        "${departure.city!!.description} (${departure.code})  \u00b7 ${arrival.city!!.description} (${arrival.code}) ",
                        listOf(
                            BreakdownDetailViewModel(
                                "",
                                "${selectedSlices.size} ${localizationUtils.get(R.string.label_button_priority)}",
                                getTotalPriceForPriorityBoarding(state, tripId = segment.id),
                                false,
                                false
                            )
                        )
                    )
                } else {
                    null
                }
            }
            listOf(BreakdownGroupViewModel("PRIORITY_BOARDING", groupLabel, elements))
        } else if (state is BookingState) {
            val groupLabel = localizationUtils.get(R.string.label_button_priority)
            // Booking reads segments from the created order instead of the retrieved order.
            val elements = state.createOrderResponse.order.allSegments.mapNotNull { segment ->
                val isSelected = state.priorityBoardingSelected?.values
                    ?.find { slices -> slices.keys.contains(segment.id) }?.get(segment.id)
                if (isSelected != null) {
                    val departure = segment.departure
                    val arrival = segment.arrival
                    val selectedSlices = state.priorityBoardingSelected!!
                        .getPriorityBoardingForSlice(segment.id).filter { it }
                    BreakdownElementViewModel(
                        segment.id,
                        "${departure.city!!.description} (${departure.code})  \u00b7 ${arrival.city!!.description} (${arrival.code}) ",
                        listOf(
                            BreakdownDetailViewModel(
                                "",
                                "${selectedSlices.size} ${localizationUtils.get(R.string.label_button_priority)}",
                                getTotalPriceForPriorityBoarding(state, tripId = segment.id),
                                false,
                                false
                            )
                        )
                    )
                } else {
                    null
                }
            }
            listOf(BreakdownGroupViewModel("PRIORITY_BOARDING", groupLabel, elements))
        } else {
            // Any state that is neither trips nor booking is cast to check-in. Any other type
            // throws here.
            state as CheckinState
            val groupLabel = localizationUtils.get(R.string.label_button_priority)
            val elements = state.allSegments.mapNotNull { segment ->
                val isSelected = state.priorityBoardingSelected?.values
                    ?.find { slices -> slices.keys.contains(segment.id) }?.get(segment.id)
                if (isSelected != null) {
                    val departure = segment.departure
                    val arrival = segment.arrival
                    val selectedSlices = state.priorityBoardingSelected!!
                        .getPriorityBoardingForSlice(segment.id!!).filter { it }
                    BreakdownElementViewModel(
                        segment.id,
                        "${departure.airport.description} (${departure.airportCode}) \u00b7 ${arrival.airport.description} (${arrival.airportCode})",
                        listOf(
                            BreakdownDetailViewModel(
                                "",
                                "${selectedSlices.size} ${localizationUtils.get(R.string.label_button_priority)}",
                                getTotalPriceForPriorityBoarding(state, tripId = segment.id),
                                false,
                                false
                            )
                        )
                    )
                } else {
                    null
                }
            }
            listOf(BreakdownGroupViewModel("PRIORITY_BOARDING", groupLabel, elements))
        }
    }

    /**
     * Prices each selected baggage type against its price ranges, charging each range only for the
     * pieces that fall inside it. Example: ranges 1–2 at 10 and 3–5 at 8 with 4 pieces give
     * (2-0)*10 + (4-2)*8 = 36.
     */
    private fun getPriceForPassengerAndTrip(
        passengerId: String,
        tripId: String,
        baggageForTrip: List<BaggageTypeSelected>,
        baggageAncillary: BaggageAncillary
    ): Double {
        var total = 0.0

        // The slice and the passenger must both exist, or the assertions throw. A type with no
        // matching piece adds nothing.
        baggageForTrip.forEach { baggageTypeSelected ->
            baggageAncillary.slices!!.firstOrNull { it.id == tripId }!!
                .passengers.firstOrNull { it.id == passengerId }!!
                .pieces.firstOrNull { it.subtype == baggageTypeSelected.type }
                ?.availablePriceRanges?.forEach { priceRange ->
                    if (baggageTypeSelected.numberOfPieces > 0 && baggageTypeSelected.numberOfPieces >= priceRange.from) {
                        // When the count passes the range's upper bound, the whole width of the
                        // range is charged.
                        if (baggageTypeSelected.numberOfPieces > priceRange.to) {
                            total += (priceRange.to - (priceRange.from - 1)) * priceRange.amount
                        } else {
                            total += (baggageTypeSelected.numberOfPieces - (priceRange.from - 1)) * priceRange.amount
                        }
                    }
                }
        }
        return total
    }

    /**
     * Takes the display name from the first passenger on the first slice who has an available
     * piece of this type. The quantity is the sum of pieces across the given selections.
     */
    private fun getBaggageQuantityForType(
        type: String,
        baggages: List<BaggageTypeSelected>,
        baggageAncillary: BaggageAncillary,
        isSpecial: Boolean
    ): String {
        val name =
            baggageAncillary.slices!!.first().passengers.firstOrNull {
                it.pieces.any { it.subtype == type && it.status.isAvailable() }
            }!!.pieces.firstOrNull { it.subtype == type }!!.description

        val quantity = baggages.sumOf { it.numberOfPieces }
        // Special baggage leaves out the localized "of" label between the quantity and the name.
        return "$quantity ${if (isSpecial) "" else localizationUtils.get(R.string.label_baggages_of)} $name"
    }

    /**
     * Applies the same tiered range pricing as the per-passenger helper, but for every passenger
     * in the map on one slice and one type.
     */
    private fun getBaggagePriceForType(
        sliceId: String,
        type: String,
        baggages: PassengersSelectedBaggage,
        baggageAncillary: BaggageAncillary
    ): Double {
        var total = 0.0

        baggages.entries.forEach { passengerBaggages ->
            baggageAncillary.slices!!.firstOrNull { it.id == sliceId }!!
                .passengers.firstOrNull { it.id == passengerBaggages.key }!!
                .pieces.firstOrNull { it.subtype == type }
                ?.availablePriceRanges?.forEach { priceRange ->
                    val baggageQuantity = baggages[passengerBaggages.key]!![sliceId]?.find {
                        it.type == type
                    }?.numberOfPieces ?: 0

                    if (baggageQuantity > 0 && baggageQuantity >= priceRange.from) {
                        if (baggageQuantity > priceRange.to) {
                            total += (priceRange.to - (priceRange.from - 1)) * priceRange.amount
                        } else {
                            total += (baggageQuantity - (priceRange.from - 1)) * priceRange.amount
                        }
                    }
                }
        }

        return total
    }

    /**
     * Holds a slice id with its check-in departure and arrival events. Because it is an inner
     * class, each instance needs an enclosing builder.
     */
    inner class Slice(
        val id: String,
        val departure: CheckinSegmentEvent,
        val arrival: CheckinSegmentEvent
    )
}
