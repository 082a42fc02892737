/*
 * Builds the per-passenger baggage selection list for the ancillaries screen from booking,
 * check-in or FromMMB data, for either regular or special baggage. map first picks the baggage
 * slices and gathers the eligible passengers (getBaggagePassengers) and the itinerary slices
 * (getSlices). For each passenger it turns every matching slice into a BaggageSlice through
 * setItemIncludesOnBaggageSlice, which attaches included items and the purchasable baggage types.
 * It then replays the pending summary pieces one by one through UpdateAncillaryBaggageUseCase.
 * Apart from the injected use case, the class holds no state, so calls are independent.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.mapper

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.domain.common.useCases.ancillary.baggage.UpdateAncillaryBaggageUseCase

class BaggageModelMapper(
    private val updateAncillaryBaggageUseCase: UpdateAncillaryBaggageUseCase,
) {

    /**
     * Returns an empty list when the chosen baggage model has no slices. A slice is skipped for a
     * passenger when its id is missing from the itinerary slices or the passenger is absent from
     * its passenger list, so a passenger can end up with an empty slices list.
     */
    fun map(
        ancillariesData: AncillariesData,
        isSpecial: Boolean,
    ): List<AncillaryBaggage> {
        // The same isSpecial flag also selects the pending summary item below, so regular and
        // special baggage never mix in one result.
        val ancillarySlicesModel = when (isSpecial) {
            true -> ancillariesData.ancillariesModel.ancillarySpecialBaggage?.slices
            false -> ancillariesData.ancillariesModel.ancillaryBaggage?.slices
        }

        ancillarySlicesModel?.let { ancillarySlices ->

            val ancillaryPassengers = getBaggagePassengers(
                ancillariesData = ancillariesData,
                ancillarySlicesModel = ancillarySlices
            )

            // For check-in and FromMMB data this can hold several entries with the same id, one
            // per segment. The find below takes the first match, so the departure and arrival
            // codes come from the earliest matching segment.
            val itinerarySlices = getSlices(
                ancillariesData = ancillariesData,
            )

            val ancillaryBaggagesTmp = ancillaryPassengers.map { passenger ->

                val baggageSlices = ancillarySlices.mapNotNull { ancillarySliceModel ->
                    itinerarySlices.find { slice ->
                        slice.id == ancillarySliceModel.id
                    }?.let { baggageSlice ->
                        ancillarySliceModel.passengers
                            ?.find { it.id == passenger.id }
                            ?.let { passengerBaggage ->
                                setItemIncludesOnBaggageSlice(
                                    baggageSlice = baggageSlice,
                                    ancillariesData = ancillariesData,
                                    isSpecial = isSpecial,
                                    passengerBaggage = passengerBaggage,
                                    baggagePassenger = passenger,
                                )
                            }
                    }
                }

                AncillaryBaggage(
                    passenger = passenger.copy(),
                    slices = baggageSlices,
                )
            }

            val summaryItems = when (isSpecial) {
                true -> ancillariesData.ancillariesSummaryModel.specialBaggagePendingItem?.slices
                false -> ancillariesData.ancillariesSummaryModel.baggagePendingItem?.slices
            }

            // Kept as a var because each execute call returns a new list, which becomes the input
            // of the next call. Pieces are applied in order: slice, then passenger, then piece.
            // With two pending pieces, the second update sees the result of the first.
            var ancillariesBaggage: List<AncillaryBaggage> = ancillaryBaggagesTmp

            // Apply the pieces still pending in the summary to the mapped baggage
            summaryItems?.forEach { slice ->
                slice.passengers.forEach { passenger ->
                    passenger.pieces.forEach { bagPiece ->
                        val input = UpdateAncillaryBaggageUseCase.Input(
                            ancillaryBaggage = ancillariesBaggage,
                            passengerId = passenger.id,
                            sliceId = slice.id,
                            baggageType = bagPiece.subtype,
                            amount = bagPiece.quantity
                        )
                        // The amount passed is the pending quantity of that subtype. When the
                        // summary has no pending item, the mapped list is returned unchanged.
                        ancillariesBaggage = updateAncillaryBaggageUseCase.execute(input = input)
                    }
                }
            }

            return ancillariesBaggage

        } ?: run {
            // Reached only when the selected baggage model, or its slices, is null.
            return emptyList()
        }
    }

    /**
     * Included items depend on the source. FromBooking uses only the fare family condition.
     * FromCheckIn uses only baggage already issued for this slice and passenger. FromMMB lists
     * issued baggage first, then the fare family condition for this slice id. The copied slice is
     * then wrapped with the baggage types this passenger can still buy.
     */
    private fun setItemIncludesOnBaggageSlice(
        baggageSlice: AncillaryBaggage.BaggageSlice.Slice,
        ancillariesData: AncillariesData,
        isSpecial: Boolean,
        baggagePassenger: AncillaryBaggage.BaggagePassenger,
        passengerBaggage: AncillariesModel.AncillarySlicePassengerModel
    ): AncillaryBaggage.BaggageSlice {
        baggageSlice.copy(
            itemIncludes = when (ancillariesData) {
                is AncillariesData.FromBooking -> getItemIncludes(
                    fareFamilyCondition = ancillariesData.getFareFamilyCondition(),
                    isSpecial = isSpecial
                )
                is AncillariesData.FromCheckIn -> getItemIncludes(
                    baggageBought = ancillariesData.ancillariesSummaryModel.baggageIssuedItem,
                    sliceId = baggageSlice.id,
                    passengerId = baggagePassenger.id,
                    isSpecial = isSpecial
                )
                is AncillariesData.FromMMB -> listOf(
                    getItemIncludes(
                        baggageBought = ancillariesData.ancillariesSummaryModel.baggageIssuedItem,
                        sliceId = baggageSlice.id,
                        passengerId = baggagePassenger.id,
                        isSpecial = isSpecial
                    ),
                    getItemIncludes(
                        fareFamilyCondition = ancillariesData.getFareFamilyCondition(baggageSlice.id),
                        isSpecial = isSpecial
                    )
                ).flatten()
            }
        ).run {
            // Inside run, this is the copied slice carrying the new itemIncludes, not the original
            // baggageSlice.
            return AncillaryBaggage.BaggageSlice(
                slice = this,
                baggageTypes = getAncillaryBaggageTypeList(passengerBaggage)
            )
        }
    }

    /**
     * Pieces whose status is not available are dropped. Every kept type starts with amount 0, and
     * pending quantities are applied later in map through the use case. maxAmount is a per-subtype
     * limit, separate from the passenger-level maxAdditionalPieces.
     */
    private fun getAncillaryBaggageTypeList(
        passengerBaggage: AncillariesModel.AncillarySlicePassengerModel,
    ): List<AncillaryBaggage.BaggageSlice.AncillaryBaggageType> {
        return passengerBaggage.pieces.mapNotNull { baggageModel: AncillariesModel.AncillaryBaggagePieceModel ->
            if (baggageModel.status.isAvailable()) {
                AncillaryBaggage.BaggageSlice.AncillaryBaggageType(
                    type = baggageModel.subtype,
                    description = baggageModel.description,
                    priceRanges = baggageModel.availablePriceRanges.map {
                        AncillaryBaggage.BaggageSlice.AncillaryBaggageType.PriceRange(
                            price = it.amount,
                            from = it.from,
                            to = it.to,
                        )
                    },
                    amount = 0,
                    maxAmount = baggageModel.maxAdditionalSubtypePieces
                )
            } else {
                null
            }
        }
    }

    /**
     * Infants are removed first. A passenger is then kept only if they appear in at least one
     * slice's passenger list. Example: passengers A, B and infant C with slices listing only A
     * gives [A], carrying A's maxAdditionalPieces.
     */
    private fun getBaggagePassengers(
        ancillariesData: AncillariesData,
        ancillarySlicesModel: List<AncillariesModel.AncillarySliceModel>
    ): List<AncillaryBaggage.BaggagePassenger> {

        // Infants are excluded from baggage selection
        val ancillariesDataBaggagePassengers = when (ancillariesData) {
            is AncillariesData.FromBooking -> ancillariesData.orderModel.passengers.filter {
                it.passengerType != PassengerType.INFANT
            }.map {
                AncillaryBaggage.BaggagePassenger(
                    id = it.passengerId,
                    name = it.externalPersonalInfo.name,
                    surname = it.externalPersonalInfo.firstSurname,
                    type = it.passengerType
                )
            }
            is AncillariesData.FromCheckIn -> ancillariesData.checkInInfoModel.passengers.filter {
                it.type != PassengerType.INFANT
            }.map {
                AncillaryBaggage.BaggagePassenger(
                    id = it.id,
                    name = it.name,
                    surname = it.surname,
                    type = it.type
                )
            }
            is AncillariesData.FromMMB -> ancillariesData.importOrderModel.passengers.filter {
                it.passengerType != PassengerType.INFANT
            }.map {
                AncillaryBaggage.BaggagePassenger(
                    id = it.id,
                    name = it.getName(),
                    surname = it.getSurname(),
                    type = it.passengerType
                )
            }
        }

        return ancillariesDataBaggagePassengers.mapNotNull { ancillariesDataBaggagePassengerModel ->

            val passengersFromBagging = ancillarySlicesModel.mapNotNull { it.passengers }.flatten()

            // The value found is the whole slice passenger model, not a count. If the passenger
            // appears in several slices, the entry from the earliest slice supplies
            // maxAdditionalPieces.
            val maxAdditionalPieces = passengersFromBagging.find {
                it.id == ancillariesDataBaggagePassengerModel.id
            }

            maxAdditionalPieces?.let {
                ancillariesDataBaggagePassengerModel.copy(
                    maxAdditionalPieces = maxAdditionalPieces.maxAdditionalPieces
                )
            }
        }
    }

    /**
     * A null condition gives an empty list. Hand baggage is added before checked baggage, and each
     * only when enabled. isBaggageCondition is true here to mark fare-included entries, unlike the
     * purchased entries built from issued baggage.
     */
    private fun getItemIncludes(fareFamilyCondition: FareFamilyConditionModel?, isSpecial: Boolean): List<AncillaryBaggage.BaggageSlice.Slice.ItemIncludes> {
        val includes: MutableList<AncillaryBaggage.BaggageSlice.Slice.ItemIncludes> = mutableListOf()

        fareFamilyCondition?.getHandBaggageCondition()?.let { handBaggageCondition ->
            if (handBaggageCondition.isEnabled()) {
                includes.add(
                    AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                        handBaggageCondition.units,
                        handBaggageCondition.name,
                        isSpecial,
                        isBaggageCondition = true
                    )
                )
            }
        }

        fareFamilyCondition?.getBaggageCondition()?.let { baggageCondition ->
            if (baggageCondition.isEnabled()) {
                includes.add(
                    AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                        baggageCondition.units,
                        baggageCondition.name,
                        isSpecial,
                        isBaggageCondition = true
                    )
                )
            }
        }
        return includes.toList()
    }

    /**
     * FromBooking gives one entry per order slice, using the first segment's departure and the
     * last segment's arrival, or an empty code when segments are missing. The other sources give
     * one entry per segment that a baggage slice covers, ordered by segment.
     */
    private fun getSlices(
        ancillariesData: AncillariesData
    ) : List<AncillaryBaggage.BaggageSlice.Slice> {

            return when (ancillariesData) {

                is AncillariesData.FromBooking -> ancillariesData.orderModel.order.slices.map {
                    AncillaryBaggage.BaggageSlice.Slice(
                        id = it.id,
                        departureCode = it.segments.firstOrNull()?.departure?.code.orEmpty(),
                        arrivalCode = it.segments.lastOrNull()?.arrival?.code.orEmpty(),
                        itemIncludes = listOf()
                    )
                }

                // One slice per segment contained in each baggage slice
                is AncillariesData.FromCheckIn -> ancillariesData.checkInInfoModel.allSegments.flatMap { segment ->

                    (ancillariesData.ancillariesModel.ancillaryBaggage?.slices.orEmpty() + ancillariesData.ancillariesModel.ancillarySpecialBaggage?.slices.orEmpty()).flatMap {
                        // A model slice with null segmentIds never matches. Regular and special
                        // slices are combined first, so an id present in both lists yields two
                        // identical entries for the same segment.
                        ancillariesData.ancillariesModel.slices.mapNotNull { ancillarySliceModel ->
                            if (ancillarySliceModel.id == it.id && ancillarySliceModel.segmentIds?.contains(segment.id) == true) {
                                AncillaryBaggage.BaggageSlice.Slice(
                                    id = it.id,
                                    departureCode = segment.departure.airport.code,
                                    arrivalCode = segment.arrival.airport.code,
                                    itemIncludes = listOf()
                                )
                            } else {
                                null
                            }
                        }
                    }.orEmpty()
                }

                is AncillariesData.FromMMB -> getAllSegments(ancillariesData.importOrderModel.order).flatMap { segment ->
                    (ancillariesData.ancillariesModel.ancillaryBaggage?.slices.orEmpty() + ancillariesData.ancillariesModel.ancillarySpecialBaggage?.slices.orEmpty()).flatMap {
                        ancillariesData.ancillariesModel.slices.mapNotNull { ancillarySliceModel ->
                            if (ancillarySliceModel.id == it.id && ancillarySliceModel.segmentIds?.contains(segment.id) == true) {
                                AncillaryBaggage.BaggageSlice.Slice(
                                    id = it.id,
                                    departureCode = segment.departure.code.orEmpty(),
                                    arrivalCode = segment.arrival.code.orEmpty(),
                                    itemIncludes = listOf()
                                )
                            } else {
                                null
                            }
                        }
                    }.orEmpty()
                }
            }
    }

    /**
     * Returns an empty list when nothing was issued, or when the slice or passenger is not found.
     * Otherwise it builds one entry per subtype. Units are summed over the paid ranges of every
     * piece of that subtype: two pieces with paid units [1] and [1, 2] give 4. The name comes from
     * the first piece's description.
     */
    private fun getItemIncludes(
        baggageBought: AncillariesSummaryModel.SummaryItemBaggage?,
        sliceId: String,
        passengerId: String,
        isSpecial: Boolean
    ): List<AncillaryBaggage.BaggageSlice.Slice.ItemIncludes> {
        return if (baggageBought == null || baggageBought.slices.isEmpty()) {
            listOf()
        } else {
            baggageBought.slices.find { it.id == sliceId }?.passengers?.find {
                it.id == passengerId
            }?.pieces?.run {
                val result = mutableListOf<AncillaryBaggage.BaggageSlice.Slice.ItemIncludes>()
                // One entry per baggage subtype with the units already paid
                groupBy { it.subtype }.let { mapSubtypes ->
                    mapSubtypes.entries.forEach { entry ->
                        val units = entry.value.sumOf { priceRanges -> priceRanges.paidRanges.sumOf { priceRange -> priceRange.units } }
                        result.add(
                            AncillaryBaggage.BaggageSlice.Slice.ItemIncludes(
                                units = units,
                                name = entry.value.firstOrNull()?.description.orEmpty(),
                                isSpecial = isSpecial,
                                isBaggageCondition = false
                            )
                        )
                    }
                }
                // Returns a read-only list built from the entries accumulated for each subtype.
                result.toList()
            }.orEmpty()
        }
    }
}
