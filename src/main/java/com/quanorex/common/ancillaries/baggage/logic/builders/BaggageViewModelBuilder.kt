/*
 * Builds the baggage selection screen model from a booking, trip or check-in state, for regular or
 * special baggage depending on isSpecial. build takes the baggage ancillary from the state's
 * ancillaries response. It turns the state's passengers into summary rows and its slices, or its
 * check-in segments, into option lists, then prices the current selection. Option lists come from
 * getSlices, which reads the state's selection map for stepper values and limits and asks
 * getFareBaggage for the included or issued baggage text. The ancillaries and summary responses on
 * the state must be present, as they are read with !!.
 */
package com.quanorex.common.ancillaries.baggage.logic.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.baggage.logic.BaggageTypeSelected
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageOptionItemViewModel
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageOptionsForSegmentViewModel
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageSelectionViewModel
import com.quanorex.common.views.StepperItemViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.views.PassengerItemViewModel
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.BaggageAncillary
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

/**
 * Holds no state of its own; every value comes from the state passed to build, so two calls on the
 * same unchanged state give the same model.
 */
class BaggageViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    /**
     * Throws if the state has no ancillaries response or no baggage ancillary of the requested
     * kind. A state that is not a booking, trip or check-in state gets empty passenger and slice
     * lists but still gets a total price.
     */
    fun build(
        hasAncillariesState: SuitableForAncillariesState,
        passengerSelected: String,
        isSpecial: Boolean
    ): BaggageSelectionViewModel {

        var passengers = emptyList<PassengerItemViewModel>()
        var slices = emptyList<BaggageOptionsForSegmentViewModel>()

        // The same ancillary is handed to every helper, so passenger rows, option lists and prices
        // all describe one baggage kind.
        val baggageAncillary = hasAncillariesState
            .ancillariesResponse!!
            .getBaggageAncillary(isSpecial)!!

        when (hasAncillariesState) {

            is BookingState -> {

                passengers = getPassengers(hasAncillariesState, passengerSelected, baggageAncillary, isSpecial)

                // A booking slice is labelled with the departure of its first segment and the
                // arrival of its last, so a connecting slice shows as one origin–destination pair;
                // mapNotNull drops slices that have no baggage offer for the selected passenger.
                slices = hasAncillariesState.createOrderResponse.order.slices
                    .map { Slice(it.sliceId, it.segments.first().departure.code, it.segments.last().arrival.code) }
                    .mapNotNull { getSlices(it,
                        hasAncillariesState,
                        passengerSelected,
                        baggageAncillary,
                        isSpecial
                    ) }
            }

            is TripsState -> {

                passengers = getPassengers(hasAncillariesState, passengerSelected, baggageAncillary, isSpecial)

                // Same mapping as the booking branch, but the order comes from the retrieved
                // order, which must not be null.
                slices = hasAncillariesState.retrieveOrderResponse!!.order.slices
                    .map { Slice(it.sliceId, it.segments.first().departure.code, it.segments.last().arrival.code) }
                    .mapNotNull { getSlices(it,
                        hasAncillariesState,
                        passengerSelected,
                        baggageAncillary,
                        isSpecial
                    ) }
            }

            is CheckinState -> {

                passengers = getPassengers(hasAncillariesState, passengerSelected, baggageAncillary, isSpecial)

                // Outward segments are added before return segments, so option lists keep travel
                // order, and an empty direction adds nothing.
                val sections = mutableListOf<List<CheckinSegment>>()

                val outwardSection = hasAncillariesState.getOutwardSegments()
                if (outwardSection.isNotEmpty()) {
                    sections.add(outwardSection)
                }
                val returnSection = hasAncillariesState.getReturnSegments()
                if (returnSection.isNotEmpty()) {
                    sections.add(returnSection)
                }

                // Check-in lists are built per segment rather than per slice. A segment yields one
                // entry for each baggage slice whose matching ancillaries slice lists that
                // segment's id, labelled with the segment's own airports. A segment with no such
                // slice yields nothing.
                slices = sections.flatten()
                    .flatMap { segment ->
                        val baggageAncillaryWithId = hasAncillariesState.ancillariesResponse!!
                            .getBaggageAncillary(isSpecial)!!
                            .slices!!.flatMap { baggageSlice ->
                                hasAncillariesState.ancillariesResponse!!.slices
                                    .filter { it.id == baggageSlice.id && it.segmentIds.contains(segment.id) }
                                    .map { Slice(baggageSlice.id, segment.departure.airportCode, segment.arrival.airportCode) }
                            }
                        baggageAncillaryWithId
                    }.mapNotNull { getSlices(it,
                        hasAncillariesState,
                        passengerSelected,
                        baggageAncillary,
                        isSpecial
                    ) }
            }
        }

        // The total covers every passenger in the selection map, not only the selected passenger.
        val totalAmount = getTotalPrice(hasAncillariesState, isSpecial)

        return BaggageSelectionViewModel(
            passengers,
            slices,
            PriceBreakdownAccessViewModel(
                totalAmount,
                false,
                true,
                localizationUtils.get(R.string.button_accept)
            ),
            isSpecial
        )
    }

    /**
     * Returns null, so the caller skips the slice, when the baggage ancillary has no slice with
     * this id or the slice has no entry for the selected passenger.
     */
    private fun getSlices(
        slice: Slice,
        hasAncillariesState: SuitableForAncillariesState,
        passengerSelected: String,
        baggageAncillary: BaggageAncillary,
        isSpecial: Boolean
    ): BaggageOptionsForSegmentViewModel? {

        val baggageAncillarySlice = baggageAncillary.slices!!.firstOrNull {
            it.id == slice.id
        } ?: return null

        val passenger = baggageAncillarySlice.passengers?.firstOrNull {
            it.id == passengerSelected
        } ?: return null

        // Only pieces whose status reports available become stepper rows; the rest are left out
        // entirely.
        val items = passenger
            .pieces
            .filter { it.status.isAvailable() }
            .map {

                // Requires the selection map to hold an entry for the selected passenger and for
                // this slice id; a missing entry throws.
                val tripSelected = hasAncillariesState.getBaggageSelected(isSpecial)[passengerSelected]!!
                val baggageSlice = tripSelected[slice.id]!!

                // A subtype that has no selection entry yet shows 0 and a disabled minus button.
                val selectedBaggage = baggageSlice.firstOrNull { baggage -> baggage.type == it.subtype }

                // The non-null assertion on the icon holds because getBaggageIconForType only
                // returns null for a null type.
                BaggageOptionItemViewModel(
                    type = it.subtype,
                    icon = getBaggageIconForType(it.subtype)!!,
                    itemInfo1 = it.description,
                    itemInfo2 = "${localizationUtils.get(R.string.label_from)}: ${currencyUtils.getAsString(
                        it.availablePriceRanges.first().amount,
                        hasAncillariesState.ancillariesSummaryResponse!!.currency
                    )}",
                    baggageSelected = StepperItemViewModel(
                        plusEnabled = ((selectedBaggage?.numberOfPieces ?: 0) + 1 <= it.maxAdditionalSubtypePieces)
                                && tripSelected.getTotalBaggageSelectedForSlice(slice.id) + 1 <= passenger.maxAdditionalPieces,
                        minusEnabled = (selectedBaggage?.numberOfPieces ?: -1) > 0,
                        value = selectedBaggage?.numberOfPieces ?: 0
                    )
                )
            }

        // Only the booking flow uses the first label; trips and check-in share the second one.
        val conditions = if (hasAncillariesState is BookingState) {
            localizationUtils.get(R.string.label_you_got_it)
        } else {
            localizationUtils.get(R.string.label_you_got_it_cki_baggage)
        }

        val purchased = getFareBaggage(
            hasAncillariesState,
            slice.id,
            passengerSelected,
            isSpecial
        )

        return BaggageOptionsForSegmentViewModel(
            items,
            conditions,
            purchased,
            slice.id,
            slice.departure,
            slice.arrival
        )
    }

    /**
     * Infants are excluded by comparing the passenger type string with the enum name, so they get
     * no row.
     */
    private fun getPassengers(
        hasAncillariesState: SuitableForAncillariesState,
        passengerSelected: String,
        baggageAncillary: BaggageAncillary,
        isSpecial: Boolean
    ) = hasAncillariesState.passengers
        .filter { it.type != PassengerType.INFANT.name }
        .map {

            val baggage = hasAncillariesState.getBaggageSelected(isSpecial)[it.id]

            // Throws if the baggage ancillary has no slices; a passenger without selections gets
            // an empty list instead.
            val baggageSliceSelected = baggage?.get(baggageAncillary.slices!!.first().id).orEmpty()

            // With only one baggage slice this stays empty, so the second icon and value come out
            // as null and blank.
            val baggageSecondSliceSelected = baggageAncillary.slices?.getOrNull(1)?.let { secondSlice ->
                baggage?.get(secondSlice.id).orEmpty()
            }.orEmpty()

            // One list of issued pieces per baggage slice; it is only used for the combined count
            // when there are more than two slices.
            val issuedItems = baggageAncillary.slices?.map { baggageSlice ->
                getSliceIssuedItems(
                    hasAncillariesState.ancillariesSummaryResponse!!,
                    baggageSlice.id,
                    it.id,
                    isSpecial
                )
            }

            // More than two slices is treated as a multi-slice trip, where the row shows one
            // combined count and no second column.
            val hasSeveralSlices = (baggageAncillary.slices?.size ?: 0) > 2
            // A slice counts as mixed only when at least two types have positive counts; types
            // selected at zero do not count.
            val hasSeveralTypesInFirst = baggageSliceSelected.size > 1 && baggageSliceSelected.filter { it.numberOfPieces > 0}.size > 1
            val hasSeveralTypesInSecond = baggageSecondSliceSelected.size > 1 && baggageSecondSliceSelected.filter { it.numberOfPieces > 0}.size > 1

            // The row icon is chosen by the passenger type string: adult and child get their own
            // icons, and any other type gets the fallback icon.
            PassengerItemViewModel(
                id = it.id,
                name = it.name,
                surname = it.surname,
                passengerIcon = when (it.type) {
                    PassengerType.ADULT.name -> R.drawable.ic_persona
                    PassengerType.CHILD.name -> R.drawable.ic_childs
                    else -> R.drawable.ic_passenger_red
                },
                firstIcon = if ((hasSeveralTypesInFirst || hasSeveralSlices)) {
                    // A mixed or multi-slice selection shows a generic icon; which one depends on
                    // isSpecial.
                    if (isSpecial) R.drawable.ic_baggage_special else R.drawable.ic_baggage_mixed
                } else {
                    // Otherwise the first type with pieces picks the icon, and null means no icon
                    // when nothing is selected.
                    getBaggageIconForType(baggageSliceSelected.firstOrNull { it.numberOfPieces > 0 }?.type)
                },
                secondIcon = if (hasSeveralSlices) {
                  null
                } else {
                    if ((hasSeveralTypesInSecond)) {
                        if (isSpecial) R.drawable.ic_baggage_special else R.drawable.ic_baggage_mixed
                    } else {
                        getBaggageIconForType(baggageSecondSliceSelected.firstOrNull { it.numberOfPieces > 0 }?.type)
                    }
                },
                firstElementValue = if (hasSeveralSlices) {
                    ((baggage?.getTotalBaggageSelected() ?: 0) + (issuedItems?.flatten()?.sumOf { it.numberOfPieces } ?: 0)).toString()
                } else {
                    if ((hasSeveralTypesInFirst)) {
                        baggageSliceSelected.sumOf { it.numberOfPieces }.toString()
                    } else {
                        // A single-type slice shows that type's count, and a blank string when
                        // nothing is selected.
                        baggageSliceSelected.firstOrNull { it.numberOfPieces > 0}?.numberOfPieces?.let { pieces ->
                            if (pieces > 0) {
                                pieces.toString()
                            } else ""
                        } ?: ""
                    }
                },
                secondElementValue = if (hasSeveralSlices) {
                    ""
                } else {
                    if ((hasSeveralTypesInSecond)) {
                        baggageSecondSliceSelected.sumOf { it.numberOfPieces }.toString()
                    } else {
                        baggageSecondSliceSelected.firstOrNull { item -> item.numberOfPieces > 0}?.numberOfPieces?.let { pieces ->
                            if (pieces > 0) {
                                pieces.toString()
                            } else ""
                        } ?: ""
                    }
                },
                roundTrip = baggageAncillary.slices?.size == 2,
                selected = passengerSelected == it.id
            )
        }

    /**
     * Groups the issued pieces of one passenger on one slice by subtype and sums their paid range
     * units. For example, two pieces of one subtype with 1 and 2 units give one entry of 3.
     * Returns an empty list when the issued item, slice or passenger is missing. A piece without
     * paid ranges throws.
     */
    private fun getSliceIssuedItems(
        summaryResponse: AncillariesSummaryResponse,
        sliceId: String,
        passengerId: String,
        isSpecial: Boolean
    ): List<BaggageTypeSelected> {

        return (if (isSpecial) {
            summaryResponse.specialBaggageIssuedItem()?.slices
        } else {
            summaryResponse.baggageIssuedItem()?.slices
        } )?.let { slices ->
                slices
                    .firstOrNull { it.id == sliceId }
                    ?.passengers?.firstOrNull { passengerId == it.id }
                    ?.pieces?.groupBy { piece ->
                        piece.subtype
                    }?.map { piecesGroup ->
                        BaggageTypeSelected(
                            piecesGroup.key,
                            piecesGroup.value.sumOf { it.paidRanges!!.sumOf { range ->
                                range.units
                            } }
                        )
                    }
            } ?: emptyList()
    }

    /**
     * Builds the "already included" text for one slice and passenger. Special baggage always shows
     * issued pieces, whatever the state. Bookings show fare conditions, trips show issued pieces
     * followed by fare conditions, and check-in shows issued pieces.
     */
    private fun getFareBaggage(
        hasAncillariesState: SuitableForAncillariesState,
        sliceId: String,
        passengerId: String,
        isSpecial: Boolean
    ): String {
        return when {
            isSpecial -> {
                getBaggagePurchased(
                    hasAncillariesState.ancillariesSummaryResponse!!,
                    sliceId,
                    passengerId,
                    isSpecial
                )
            }

            hasAncillariesState is BookingState -> {
                // Bookings always use the first fare family condition, whatever slice is asked
                // for; it must exist or the call throws.
                getBaggageConditions(
                    hasAncillariesState.fareResponse!!.fareFamilyConditions!!.first()
                )
            }

            hasAncillariesState is TripsState -> {

                val purchased = getBaggagePurchased(
                    hasAncillariesState.ancillariesSummaryResponse!!,
                    sliceId,
                    passengerId,
                    isSpecial
                )

                // The fare family is the one whose commercial code matches the first segment of the slice
                val conditions = getBaggageConditions(
                    hasAncillariesState.retrieveOrderResponse!!.fareFamilyConditions.firstOrNull {
                        it.commercialCode ==
                                hasAncillariesState.retrieveOrderResponse!!.order.slices.firstOrNull { slice ->
                                    slice.sliceId == sliceId
                                }?.segments?.first()?.fareCommercialCode()
                    }
                )

                // The issued text comes first and the comma is added only when something was
                // issued; with nothing issued, only the conditions remain.
                if (purchased.isNotEmpty()) {

                    "$purchased, $conditions"
                } else {

                    conditions
                }
            }

            hasAncillariesState is CheckinState -> {
                getBaggagePurchased(
                    hasAncillariesState.ancillariesSummaryResponse!!,
                    sliceId,
                    passengerId,
                    isSpecial
                )
            }

            else -> ""
        }
    }

    /**
     * Returns the included hand and hold baggage as "units name" parts joined by ", ". For
     * example, 1 unit of hand baggage and 2 units of hold baggage give "1 <hand name>, 2 <hold
     * name>". A condition whose extended info is not enabled is left out.
     */
    private fun getBaggageConditions(
        fareResponse: FareFamilyCondition?
    ): String {
        // A fare family that could not be found yields no text.
        if (fareResponse == null) return ""

        val hand = fareResponse.conditions?.firstOrNull { it.code == "EQMANO" }
        val bags = fareResponse.conditions?.firstOrNull { it.code == "EQBODEGA" }
        var baggageConditions = ""
        if (hand != null && hand.extendedInfo.isEnabled) baggageConditions += "${hand.units} ${hand.name}"
        if (bags != null && bags.extendedInfo.isEnabled) {
            baggageConditions += ", ${bags.units} ${bags.name}"
        }
        // A leading comma (no hand baggage condition) is replaced by a blank
        if (baggageConditions.isNotEmpty()) {
            baggageConditions = (if (baggageConditions[0] != ',') baggageConditions[0] else ' ') + baggageConditions.substring(1)
        }
        return baggageConditions
    }

    /**
     * Lists issued pieces per subtype as "count description" joined by ", ". Regular baggage adds
     * a localized label before the description and special baggage does not. A piece without paid
     * ranges counts as 0 here. The result is empty when nothing was issued.
     */
    private fun getBaggagePurchased(
        summaryResponse: AncillariesSummaryResponse,
        sliceId: String,
        passengerId: String,
        isSpecial: Boolean
    ): String {
        var purchased = ""

        val ancillarySliceSelected = (if (isSpecial) {
            summaryResponse.specialBaggageIssuedItem()?.slices
        } else {
            summaryResponse.baggageIssuedItem()?.slices
        } )?.firstOrNull { it.id == sliceId}?.passengers?.firstOrNull { passengerId == it.id }
        ancillarySliceSelected?.pieces?.groupBy { piece ->
            piece.subtype
        }?.values?.forEach {
            purchased += "${it.sumOf { item -> item.paidRanges?.sumOf { range -> range.units } ?: 0 }} ${if (isSpecial) it.first().description else "${localizationUtils.get(R.string.label_baggages_of)} ${it.first().description}" }, "
        }
        // Drops the trailing ", " after the last group; on an empty string, dropLast leaves it
        // empty.
        return purchased.dropLast(2)
    }

    /**
     * Sums the price of every passenger's selection on every slice key in the selection map and
     * formats it in the summary currency; an empty map gives a formatted zero.
     */
    private fun getTotalPrice(
        hasAncillariesState: SuitableForAncillariesState,
        isSpecial: Boolean
    ): String {

        val baggageAncillary = hasAncillariesState
            .ancillariesResponse!!
            .getBaggageAncillary(isSpecial)

        var price = 0.0

        hasAncillariesState
            .getBaggageSelected(isSpecial)
            .forEach { (passengerId, sliceBaggage) ->
                sliceBaggage.forEach { (segmentId, baggageForSegment) ->
                    price += getPriceForPassengerAndTrip(
                        passengerId,
                        segmentId,
                        baggageForSegment,
                        baggageAncillary!!
                    )
                }
            }

        return currencyUtils.getAsString(
            price,
            hasAncillariesState.ancillariesSummaryResponse!!.currency
        )
    }

    /**
     * Prices one passenger's selection on one slice by adding every price range tier for each
     * selected type. Throws if the slice or passenger is not in the ancillary. A type the
     * passenger has no piece for adds nothing.
     */
    fun getPriceForPassengerAndTrip(
        passengerId: String,
        tripId: String,
        baggageForTrip: List<BaggageTypeSelected>,
        baggageAncillary: BaggageAncillary
    ): Double {

        var total = 0.0

        // Tiers add up. For example, with a range from 1 to 1 at 20 and a range from 2 to 3 at 10,
        // 3 pieces cost 1 × 20 plus 2 × 10, which is 40; a count of 0 adds nothing.
        baggageForTrip.forEach { baggage ->

            baggageAncillary.slices!!
                .firstOrNull { it.id == tripId }!!
                .passengers!!
                .firstOrNull { it.id == passengerId }!!
                .pieces.firstOrNull { it.subtype == baggage.type }
                ?.availablePriceRanges.orEmpty()
                .forEach { range ->

                    // Each price range applies to the pieces that fall within it
                    if (
                        baggage.numberOfPieces > 0 &&
                        baggage.numberOfPieces >= range.from
                    ) {
                        // Worked example: a range from 2 to 3 at 10 with 2 pieces adds (2 - 1) ×
                        // 10 = 10; with 5 pieces, above `to`, it adds (3 - 1) × 10 = 20. Ranges whose
                        // `from` is above the piece count add nothing.
                        total += if (baggage.numberOfPieces > range.to) {
                            (range.to - (range.from - 1)).toDouble() * range.amount.toDouble()
                        } else {
                            (baggage.numberOfPieces - (range.from - 1)).toDouble() * range.amount.toDouble()
                        }
                    }
                }
        }

        return total
    }

    /**
     * Maps a baggage subtype to its drawable, and null stays null so callers can show no icon. The
     * two water-sport subtypes share one icon. An unknown subtype falls back to the special icon
     * or the 23 icon; no call here passes the flag, so the 23 icon is the fallback in practice.
     */
    private fun getBaggageIconForType(type: String?, isSpecialBaggage: Boolean = false) : Int? {
        if(type == null) return null

        return when (type) {
            "BAGGAGE_15" -> R.drawable.ic_baggage_15
            "BAGGAGE_23" -> R.drawable.ic_baggage_23
            "BAGGAGE_32" -> R.drawable.ic_baggage_32
            "SKI_SNOW" -> R.drawable.ic_baggage_ski
            "GOLF_EQUIPMENT" -> R.drawable.ic_baggage_golf
            "SURFBOARD" -> R.drawable.ic_baggage_sea_sport
            "BICYCLE" ->  R.drawable.ic_baggage_bicycle
            "FISHING_EQUIPMENT" ->  R.drawable.ic_baggage_fishing
            "SCUBA_DIVING" -> R.drawable.ic_baggage_sea_sport
            else -> if (isSpecialBaggage) R.drawable.ic_baggage_special else R.drawable.ic_baggage_23
        }
    }

    /**
     * Carries the slice id that keys the selection map and the ancillary slices, plus the
     * departure and arrival codes shown as the header of an option list.
     */
    inner class Slice(
        val id: String,
        val departure: String,
        val arrival: String
    )
}
