/*
 * Builds the price breakdown for selected baggage or special equipment from a booking, trip or
 * check-in state. build pairs a formatted grand total with one group of per-slice elements. Both
 * the total and each element's details sum tiered price ranges, found by matching the selection
 * against the baggage ancillary response by slice id, passenger id and piece subtype. The
 * selection is read as passenger id, then slice id, then the chosen types with their piece counts.
 * Amounts are formatted in the currency of the ancillaries summary response.
 */
package com.quanorex.common.priceBreakdown.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinSegment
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
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * Holds only the injected localization and currency helpers, so no state carries over from one
 * build to the next.
 */
class BaggagePriceBreakdownViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    /**
     * The isSpecial flag picks the special-equipment selection over ordinary baggage for both the
     * total and the groups. The state must carry the ancillaries response and the summary
     * response, because both are dereferenced with !! on the way.
     */
    fun build(
        state: SuitableForAncillariesState,
        isSpecial: Boolean
    ): PriceBreakdownViewModel {
        return PriceBreakdownViewModel(
            priceTotal = getTotalPriceForBaggage(state, isSpecial),
            totalText = localizationUtils.get(R.string.label_total),
            priceBreakdownGroups = buildBaggageGroup(state, isSpecial),
            null,
            null,
            false
        )
    }

    private fun getTotalPriceForBaggage(
        state: SuitableForAncillariesState,
        specialEquipment: Boolean
    ): String {
        val selectedBaggage = state.getBaggageSelected(specialEquipment)
        // The response itself must be present here. The baggage ancillary it yields is only forced
        // inside the loop, so an empty selection gets through even when that ancillary is null.
        val ancillaryBaggageResponse = state.ancillariesResponse!!.getBaggageAncillary(specialEquipment)

        // With nothing selected the loops never run, and the formatted result comes from 0.0.
        var totalPrice = 0.0
        selectedBaggage.forEach { (passengerId, selectionForPassenger) ->
            selectionForPassenger.forEach { (tripId, selectionForTrip) ->
                totalPrice += getPriceForPassengerAndTrip(passengerId, tripId, selectionForTrip, ancillaryBaggageResponse!!)
            }
        }

        return currencyUtils.getAsString(
            amount = totalPrice,
            currency = state.ancillariesSummaryResponse!!.currency
        )
    }

    /**
     * Sums what one passenger pays on one trip across every piece type chosen there. The trip must
     * appear among the ancillary slices and the passenger in that slice, since both lookups end in
     * !!. A type with no matching piece, or with no price ranges, adds nothing.
     */
    @Suppress("NestedBlockDepth")
    private fun getPriceForPassengerAndTrip(
        passengerId: String,
        tripId: String,
        baggageForTrip: List<BaggageTypeSelected>,
        baggageAncillary: BaggageAncillary
    ): Double {
        var totalPrice = 0.0

        baggageForTrip.forEach { baggageTypeSelected ->
            val piece = baggageAncillary.slices!!.firstOrNull { it.id == tripId }!!.passengers.firstOrNull {
                it.id == passengerId
            }!!.pieces.firstOrNull { it.subtype == baggageTypeSelected.type }

            piece?.availablePriceRanges?.forEach {
                // The ranges are priced one by one and summed, so they act as tiers. With ranges
                // 1..1 at 10 and 2..3 at 8, a count of 3 adds (1-0)*10 = 10, then (3-1)*8 = 16,
                // for 26 in all. A count of 1 adds 10 and fails the second range's from check, and
                // a count of 0 adds nothing.
                if (baggageTypeSelected.numberOfPieces > 0 && baggageTypeSelected.numberOfPieces >= it.from) {
                    // If the count goes past the range's upper bound, the range adds its pieces × amount.
                    // Otherwise it adds the pieces from `from` up to the count.
                    totalPrice += if (baggageTypeSelected.numberOfPieces > it.to) {
                        (it.to - (it.from - 1)) * it.amount
                    } else {
                        (baggageTypeSelected.numberOfPieces - (it.from - 1)) * it.amount
                    }
                }
            }
        }

        return totalPrice
    }

    /**
     * Returns a list holding one group, whatever the state. Each element is a slice with at least
     * one selection, and each detail is a piece type chosen on it. The branch is picked by runtime
     * type: BookingState and TripsState walk their order's slices. Any other state is cast to
     * CheckinState, which throws ClassCastException if it is some other type.
     */
    @Suppress("LongMethod", "NestedBlockDepth")
    private fun buildBaggageGroup(
        state: SuitableForAncillariesState,
        specialEquipment: Boolean
    ): List<BreakdownGroupViewModel> {
        return when (state) {
            is BookingState -> {
                listOf(
                    BreakdownGroupViewModel(
                        groupId = if (specialEquipment) "SPECIAL_EQUIPMENT" else "BAGGAGE",
                        name = if (specialEquipment) {
                            localizationUtils.get(R.string.label_special_equipment)
                        } else {
                            localizationUtils.get(R.string.label_baggages)
                        },
                        elements = state.createOrderResponse.order.slices.map { slice ->
                            val selectedBaggage = state.getBaggageSelected(specialEquipment).map { it.value }.firstOrNull { !it[slice.sliceId].isNullOrEmpty() }
                            if (!selectedBaggage?.get(slice.sliceId).isNullOrEmpty()) {
                                BreakdownElementViewModel(
                                    id = slice.sliceId,
                                    name = "${slice.getDeparture().city!!.description} (${slice.getDeparture().code}) " +
                                        " · ${slice.getArrival().city!!.description} " +
                                        "(${slice.getArrival().code}) ",
                                    breakdownDetails = state.getBaggageSelected(specialEquipment).getBaggageForSlice(slice.sliceId).map {
                                        BreakdownDetailViewModel(
                                            name = getBaggageQuantityForType(
                                                type = it.key,
                                                baggages = it.value,
                                                baggageAncillary = state.ancillariesResponse!!.getBaggageAncillary(specialEquipment)!!,
                                                specialEquipment = specialEquipment
                                            ),
                                            price = currencyUtils.getAsString(
                                                amount = getBaggagePriceForType(
                                                    sliceId = slice.sliceId,
                                                    type = it.key,
                                                    baggages = state.getBaggageSelected(specialEquipment),
                                                    baggageAncillary = state.ancillariesResponse!!.getBaggageAncillary(specialEquipment)!!
                                                ),
                                                currency = state.ancillariesSummaryResponse!!.currency
                                            ),
                                            isDiscount = false
                                        )
                                    }
                                )
                            } else {
                                // Slices with nothing selected become null here and are dropped by
                                // filterNotNull, so the group may end up with no elements.
                                null
                            }
                        }.filterNotNull()
                    )
                )
            }
            is TripsState -> {
                listOf(
                    BreakdownGroupViewModel(
                        groupId = if (specialEquipment) "SPECIAL_EQUIPMENT" else "BAGGAGE",
                        name = if (specialEquipment) {
                            localizationUtils.get(R.string.label_special_equipment)
                        } else {
                            localizationUtils.get(R.string.label_baggages)
                        },
                        elements = state.retrieveOrderResponse!!.order.slices.map { slice ->
                            if (state.getBaggageSelected(specialEquipment).values.filter {
                                    it.containsKey(slice.sliceId) && it[slice.sliceId]?.isNotEmpty() == true
                                }.isNotEmpty()) {
                                BreakdownElementViewModel(
                                    id = slice.sliceId,
                                    name = "${slice.departure.city!!.description}" +
                                        "(${slice.departure.code})  - " +
                                        "${slice.arrival.city!!.description}" +
                                        "(${slice.arrival.code}) ",
                                    breakdownDetails = state.getBaggageSelected(specialEquipment).getBaggageForSlice(slice.sliceId).map {
                                        BreakdownDetailViewModel(
                                            id = it.value.first().type,
                                            name = getBaggageQuantityForType(
                                                type = it.key,
                                                baggages = it.value,
                                                baggageAncillary = state.ancillariesResponse!!.getBaggageAncillary(specialEquipment)!!,
                                                specialEquipment = specialEquipment
                                            ),
                                            price = currencyUtils.getAsString(
                                                amount = getBaggagePriceForType(
                                                    sliceId = slice.sliceId,
                                                    type = it.key,
                                                    baggages = state.getBaggageSelected(specialEquipment),
                                                    baggageAncillary = state.ancillariesResponse!!.getBaggageAncillary(specialEquipment)!!
                                                ),
                                                currency = state.ancillariesSummaryResponse!!.currency
                                            ),
                                            isDiscount = false
                                        )
                                    }
                                )
                            } else {
                                null
                            }
                        }.filterNotNull()
                    )
                )
            }
            else -> {
                // Reaching this cast means the state was neither a booking nor a trip state.
                state as CheckinState

                // Outward segments go before return ones and empty legs are skipped, so the first
                // and last entries for an id in the merge below follow travel order.
                val allSegments = mutableListOf<List<CheckinSegment>>()
                if (state.outwardSegments.isNotEmpty()) allSegments.add(state.outwardSegments)
                if (state.returnSegments.isNotEmpty()) allSegments.add(state.returnSegments)

                // This yields one Slice for each segment whose id is listed by a response slice
                // that has the same id as a baggage ancillary slice. Entries sharing an id are then
                // merged into one, from the first segment's departure to the last one's arrival.
                val allSlices = allSegments.flatten().flatMap { segment ->
                    state.ancillariesResponse!!.getBaggageAncillary(specialEquipment)!!.slices!!.flatMap { slice ->
                        state.ancillariesResponse!!.slices.mapNotNull {
                            // Outward segments MAD to LHR and LHR to JFK, both listed by response
                            // slice A that matches ancillary slice A, give two entries A. groupBy
                            // keeps first-seen order and merges them into one A running from the
                            // MAD departure to the JFK arrival. A segment that no matching slice
                            // lists produces nothing.
                            if (it.id == slice.id && it.segmentIds.contains(segment.id)) Slice(slice.id, segment.departure, segment.arrival) else null
                        }
                    }
                }.groupBy { it.id }.map { (id, slices) -> Slice(id, slices.first().departure, slices.last().arrival) }

                // Here the group id and name stay on baggage even when specialEquipment is true.
                // The selection read and the prices still follow the flag.
                listOf(
                    BreakdownGroupViewModel(
                        groupId = "BAGGAGE",
                        name = localizationUtils.get(R.string.label_baggages),
                        elements = allSlices.map { slice ->
                            if (state.getBaggageSelected(specialEquipment).values.filter {
                                    it.containsKey(slice.id) && it[slice.id]?.isNotEmpty() == true
                                }.isNotEmpty()) {
                                BreakdownElementViewModel(
                                    id = slice.id,
                                    name = "${slice.departure.airport} · ${slice.arrival.airport}",
                                    breakdownDetails = state.getBaggageSelected(specialEquipment).getBaggageForSlice(slice.id).map {
                                        BreakdownDetailViewModel(
                                            name = getBaggageQuantityForType(
                                                type = it.key,
                                                baggages = it.value,
                                                baggageAncillary = state.ancillariesResponse!!.getBaggageAncillary(specialEquipment)!!,
                                                specialEquipment = specialEquipment
                                            ),
                                            price = currencyUtils.getAsString(
                                                amount = getBaggagePriceForType(
                                                    sliceId = slice.id,
                                                    type = it.key,
                                                    baggages = state.getBaggageSelected(specialEquipment),
                                                    baggageAncillary = state.ancillariesResponse!!.getBaggageAncillary(specialEquipment)!!
                                                ),
                                                currency = state.ancillariesSummaryResponse!!.currency
                                            ),
                                            isDiscount = false
                                        )
                                    }
                                )
                            } else {
                                null
                            }
                        }.filterNotNull()
                    )
                )
            }
        }
    }

    /**
     * Builds the detail label as the total pieces, a label, then the piece description. Selections
     * of 1 and 2 pieces give 3, then the localized baggage-of label, then the description. The
     * label is blank for special equipment, and the description is blank when no available piece
     * of the type is found.
     */
    @Suppress("NestedBlockDepth")
    private fun getBaggageQuantityForType(
        type: String,
        baggages: List<BaggageTypeSelected>,
        baggageAncillary: BaggageAncillary,
        specialEquipment: Boolean
    ): String {
        // Description is taken from the first passenger of the first slice that has this piece type available
        val piece = baggageAncillary.slices?.first()
            ?.passengers?.firstOrNull { passenger ->
                passenger.pieces.any { it.subtype == type && it.status.isAvailable() }
            }?.pieces?.firstOrNull { it.subtype == type }

        val pieceType = if (specialEquipment) "" else localizationUtils.get(R.string.label_baggages_of)

        return "${baggages.sumOf { it.numberOfPieces }} $pieceType ${piece?.description ?: ""}"
    }

    /**
     * Prices one piece type on one slice over every passenger in the selection, with the same
     * tiered range sum as getPriceForPassengerAndTrip. Each such passenger must be listed in that
     * ancillary slice, since the lookup ends in !!. A passenger who chose nothing on this slice
     * still needs to be listed and adds 0.
     */
    @Suppress("NestedBlockDepth")
    private fun getBaggagePriceForType(
        sliceId: String,
        type: String,
        baggages: PassengersSelectedBaggage,
        baggageAncillary: BaggageAncillary
    ): Double {
        var totalPrice = 0.0
        baggages.forEach { baggagesForSlice ->

            val piece = baggageAncillary.slices!!.firstOrNull { it.id == sliceId }!!.passengers.firstOrNull {
                it.id == baggagesForSlice.key
            }!!.pieces.firstOrNull { it.subtype == type }

            piece?.availablePriceRanges?.forEach {
                // Counts only the passenger's first selection of this type on the slice, reading
                // the same value for every range. A missing slice or type counts as 0 and fails
                // the check below.
                val numeroSeleccionado = baggages[baggagesForSlice.key]!![sliceId]?.firstOrNull { it.type == type }?.numberOfPieces ?: 0
                if (numeroSeleccionado > 0 && numeroSeleccionado >= it.from) {
                    // With ranges 1..2 at 5 and 3..5 at 4, a count of 4 adds (2-0)*5 = 10, then
                    // (4-2)*4 = 8, for 18.
                    totalPrice += if (numeroSeleccionado > it.to) {
                        (it.to - (it.from - 1)) * it.amount
                    } else {
                        (numeroSeleccionado - (it.from - 1)) * it.amount
                    }
                }
            }
        }

        return totalPrice
    }

    /**
     * Pairs an ancillary slice id with its check-in segments' departure and arrival, used only for
     * the check-in subtitle.
     */
    inner class Slice(val id: String, val departure: CheckinSegmentEvent, val arrival: CheckinSegmentEvent)
}
