/*
 * Builds the per-passenger priority boarding list shown on the ancillaries screen from one of
 * three data sources: booking, check-in or manage-booking. Each non-infant passenger gets one
 * slice for every flight segment, with a status read from the priority boarding offer. The map
 * call then marks slices as selected where the summary's pending priority boarding item lists that
 * passenger on that segment. Nothing is kept between calls; each map call rebuilds the list from
 * its input.
 */
package com.quanorex.android.features.ancillaries.screen.priority.mapper

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.priority.AncillaryPriorityBoarding
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.getAllSegments

/**
 * Holds no fields, so one instance can serve any number of map calls.
 */
class PriorityBoardingModelMapper {

    /**
     * Example: pending segment S1 lists passengers P1 and P2, and passengers P1, P2 and P3 each
     * have slices S1 and S2. The result marks S1 as selected for P1 and P2, leaves S2 as it was
     * for everyone, and leaves P3's slices as they were.
     */
    fun map(ancillariesData: AncillariesData): List<AncillaryPriorityBoarding> {
        val ancillaries = getAncillaryPriorityBoardings(ancillariesData)
        // May be null; in that case nothing is marked and the freshly built list comes back as it
        // is.
        val pendingSegmentModels = ancillariesData.ancillariesSummaryModel.priorityBoardingPendingItem
        // Keyed by pending segment id, with the ids of the passengers on that pending segment as
        // the value.
        val purchasedMap = mutableMapOf<String, List<String>>()
        pendingSegmentModels?.let {
            // The same segment id is met once per passenger, so the entry is written again with
            // the same value; the result does not depend on passenger order.
            ancillaries.forEach { priorityBoarding ->
                priorityBoarding.slices.forEach { slice ->
                    it.segments.find { it.id == slice.id }?.let { pendingSegment ->
                        purchasedMap[pendingSegment.id] =
                            pendingSegment.passengers.map { it.id }
                     }
                }
            }
        }
        // An empty map means no pending segment matched any built slice, so the built list needs
        // no change.
        if(purchasedMap.isNotEmpty()) {
            // Each ancillary is rebuilt through copy, so the list from
            // getAncillaryPriorityBoardings is left as it is.
            return ancillaries.map { ancillary ->
                val segmentsInPassengerKeyValue = purchasedMap.filterValues { passengerIds ->
                    passengerIds.contains(ancillary.passenger.id)
                }
                // Keeps only the pending segments whose passenger list holds this ancillary's
                // passenger, so a selection never spreads to other passengers on the same segment.
                val slices = ancillary.slices.map { slice ->
                    if (segmentsInPassengerKeyValue.keys.contains(slice.id)) {
                        slice.copy(selected = true)
                    } else {
                        // Leaves the slice's current selected value as it is rather than clearing
                        // it.
                        slice.copy()
                    }
                }.ifEmpty {
                    ancillary.slices
                }

                ancillary.copy(slices = slices)
            }
        }
        else return ancillaries
    }

    /**
     * Uses the when branch that matches the AncillariesData subtype. Infants are filtered out
     * before mapping, so they never get a priority boarding row.
     */
    private fun getAncillaryPriorityBoardings(ancillariesData: AncillariesData): List<AncillaryPriorityBoarding> {
        val ancillaryPriorityModel =
            ancillariesData.ancillariesModel.ancillaryPriorityBoarding
        // One price is shared by every slice of every passenger; it is null when the priority
        // boarding offer is missing.
        val priorityBoardingPrice = ancillaryPriorityModel?.priceFrom
        // The booking and manage-booking branches turn a null airport code into an empty string.
        // The check-in branch reads airportCode as it is.
        return when (ancillariesData) {
            is AncillariesData.FromBooking -> ancillariesData.orderModel.passengers
                .filter { it.passengerType != PassengerType.INFANT }
                .map { passenger ->
                    AncillaryPriorityBoarding.PriorityPassenger(
                        id = passenger.passengerId,
                        name = passenger.externalPersonalInfo.name,
                        surname = passenger.externalPersonalInfo.firstSurname,
                        type = passenger.passengerType,
                    )
                }
                .map { passenger ->
                    AncillaryPriorityBoarding(
                        passenger,
                        slices = ancillariesData.orderModel.order.slices
                            .flatMap { slice ->
                                slice.segments
                            }.map { segment ->
                                AncillaryPriorityBoarding.PrioritySlice(
                                    id = segment.id,
                                    departureCode = segment.departure.code ?: "",
                                    departureName = segment.departure.city.description,
                                    arrivalCode = segment.arrival.code ?: "",
                                    arrivalName = segment.arrival.city.description,
                                    price = priorityBoardingPrice,
                                    status = getPrioritySliceStatus(
                                        ancillaryPriorityModel,
                                        segment.id,
                                        passenger
                                    )
                                )
                            }
                    )
                }

            is AncillariesData.FromCheckIn -> ancillariesData.checkInInfoModel.passengers
                .filter { it.type != PassengerType.INFANT }
                .map { passenger ->
                    AncillaryPriorityBoarding.PriorityPassenger(
                        id = passenger.id,
                        name = passenger.name,
                        surname = passenger.surname,
                        type = passenger.type,
                    )
                }
                .map { passenger ->
                    AncillaryPriorityBoarding(
                        passenger,
                        slices = ancillariesData.checkInInfoModel.allSegments
                            .map { segment ->
                                AncillaryPriorityBoarding.PrioritySlice(
                                    id = segment.id,
                                    departureCode = segment.departure.airportCode,
                                    departureName = segment.departure.airport.description,
                                    arrivalCode = segment.arrival.airportCode,
                                    arrivalName = segment.arrival.airport.description,
                                    price = priorityBoardingPrice,
                                    status = getPrioritySliceStatus(
                                        ancillaryPriorityModel,
                                        segment.id,
                                        passenger
                                    )
                                )
                            }
                    )
                }

            is AncillariesData.FromMMB -> ancillariesData.importOrderModel.passengers
                .filter { it.passengerType != PassengerType.INFANT }
                .map { passenger ->
                    AncillaryPriorityBoarding.PriorityPassenger(
                        id = passenger.id,
                        name = passenger.getName(),
                        surname = passenger.getSurname(),
                        type = passenger.passengerType,
                    )
                }
                .map { passenger ->
                    AncillaryPriorityBoarding(
                        passenger,
                        slices = ancillariesData.importOrderModel.order.getAllSegments()
                            .map { segment ->
                                AncillaryPriorityBoarding.PrioritySlice(
                                    id = segment.id,
                                    departureCode = segment.departure.code ?: "",
                                    departureName = segment.departure.city.description,
                                    arrivalCode = segment.arrival.code ?: "",
                                    arrivalName = segment.arrival.city.description,
                                    price = priorityBoardingPrice,
                                    status = getPrioritySliceStatus(
                                        ancillaryPriorityModel,
                                        segment.id,
                                        passenger
                                    )
                                )
                            }
                    )
                }
        }
    }

    /**
     * Finds the status by segment id first, then by passenger id inside that segment, so one
     * segment can give different statuses to different passengers.
     */
    private fun getPrioritySliceStatus(
        ancillaryPriorityModel: AncillariesModel.AncillaryModel.PriorityBoardingModel?,
        segmentId: String,
        passenger: AncillaryPriorityBoarding.PriorityPassenger
    ): AncillaryPriorityBoarding.PrioritySlice.PrioritySliceStatus {
        // Any null along the chain gives NOT_AVAILABLE. That covers a missing offer, a segment
        // that is not listed and a passenger who is not listed. For example, a code of "PURCHASED"
        // maps to PURCHASED, while a missing passenger falls through to NOT_AVAILABLE.
        return when (
            ancillaryPriorityModel?.segments?.firstOrNull {
                it.id == segmentId
            }?.passengers?.firstOrNull {
                it.id == passenger.id
            }?.status?.code
        ) {
            "AVAILABLE" -> {
                // Only the exact strings "AVAILABLE" and "PURCHASED" are recognized; the match is
                // case-sensitive.
                AncillaryPriorityBoarding.PrioritySlice.PrioritySliceStatus.AVAILABLE
            }

            "PURCHASED" -> {
                // Every other code, including any unknown value, falls into the else branch below.
                AncillaryPriorityBoarding.PrioritySlice.PrioritySliceStatus.PURCHASED
            }
            else -> AncillaryPriorityBoarding.PrioritySlice.PrioritySliceStatus.NOT_AVAILABLE
        }
    }
}
