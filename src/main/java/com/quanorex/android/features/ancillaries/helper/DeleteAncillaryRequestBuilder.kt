/*
 * Builds the request that removes one pending ancillary, reading what to remove from the pending
 * items of an AncillariesSummaryModel. The main method picks a request shape by ancillary type.
 * Baggage and special equipment are removed per slice and passenger, seats and priority boarding
 * per segment and passenger, upgrade bids per segment and cabin, and meals per meal id and
 * passenger. Some types send only their type. The class keeps no state, so calls are independent,
 * and the two string arguments mean different things for each type.
 */
package com.quanorex.android.features.ancillaries.helper

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryBidRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryMealRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryPassengersIdsRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySegmentRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySliceRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryTypeRequest
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import javax.inject.Inject

class DeleteAncillaryRequestBuilder @Inject constructor() {

    /**
     * ancillarySection is a slice id for baggage and a meal id for meals. ancillaryItem is a
     * BaggageType name for baggage, a segment id for seats and a meal code for meals. Other types
     * ignore both strings.
     */
    fun createDeleteAncillaryRequest(
        ancillaryType: AncillaryType,
        ancillariesSummaryModel: AncillariesSummaryModel,
        ancillarySection: String,
        ancillaryItem: String
    ): DeleteAncillaryRequest {
        return when (ancillaryType) {

            AncillaryType.BAGGAGE,
            AncillaryType.SPECIAL_EQUIPMENT -> {
                // ancillaryItem must equal a BaggageType constant name exactly; if no constant
                // matches, the non-null assertion throws NullPointerException instead of returning
                // a request.
                BaggageType.values().find { it.name == ancillaryItem }?.let {
                    createDeleteBaggageAncillaryRequest(
                        ancillariesSummaryModel, ancillarySection, it, ancillaryType == AncillaryType.SPECIAL_EQUIPMENT
                    )
                }!!
            }

            AncillaryType.PRIORITY_BOARDING -> {
                // Priority boarding ignores both strings and lists every pending segment with all
                // of its passengers; with no pending item, the request carries an empty segment
                // list.
                val segments =
                    ancillariesSummaryModel.priorityBoardingPendingItem?.segments?.map {
                        DeleteAncillaryPassengersIdsRequest.SegmentAncillaryRequest(
                            id = it.id,
                            passengerIds = it.passengers.map { passenger -> passenger.id }
                        )
                    }.orEmpty()

                DeleteAncillaryPassengersIdsRequest(
                    type = ancillaryType,
                    segments = segments
                )
            }
            AncillaryType.SPECIAL_MEALS -> {
                createDeleteSpecialMealsAncillaryRequest(ancillariesSummaryModel, ancillarySection, ancillaryItem)
            }
            AncillaryType.SEAT -> {
                // If no pending seat segment matches, the passenger list is empty, but the request
                // is still built with the given segment id.
                val selectedSeat = ancillariesSummaryModel.seatPendingItem?.segments?.find { it.id == ancillaryItem }
                val passengers = selectedSeat?.passengers?.map { it.id }.orEmpty()
                DeleteAncillarySegmentRequest(
                    ancillaryType,
                    listOf(DeleteAncillarySegmentRequest.SegmentAncillaryRequest(ancillaryItem, passengers))
                )
            }

            AncillaryType.FLEXIBILITY_ON_DEMAND -> {
                createDeleteFlexibilityAncillaryRequest()
            }
            AncillaryType.ALLIANZ_FUSION -> {
                DeleteAncillaryTypeRequest(
                    type = ancillaryType
                )
            }

            AncillaryType.UPGRADING -> {
                createDeleteUpgradingAncillaryRequest()
            }

            AncillaryType.UPGRADING_BID -> {
                // Every pending bid segment is sent with the types of all its cabins; no pending
                // bid item gives an empty list.
                DeleteAncillaryBidRequest(
                    type = ancillaryType,
                    segments = ancillariesSummaryModel.upgradingBidPendingItem?.segments?.map { segment ->
                        DeleteAncillaryBidRequest.SegmentAncillaryRequest(segment.id, segment.cabins.map { it.type })
                    }.orEmpty()
                )
            }

            // Calling with ESIM always throws, so no request object exists for that type.
            AncillaryType.ESIM -> throw UnsupportedOperationException("ESIM is read-only and cannot be deleted")

            // These types fall back to an upgrading deletion request
            AncillaryType.NOT_RECOGNIZED,
            AncillaryType.VEHICLE_RENTAL,
            AncillaryType.BOB,
            AncillaryType.PREORDER -> {
                createDeleteUpgradingAncillaryRequest()
            }
        }
    }

    private fun createDeleteFlexibilityAncillaryRequest(): DeleteAncillaryRequest = DeleteAncillaryTypeRequest(AncillaryType.FLEXIBILITY_ON_DEMAND)

    /**
     * The type is fixed to UPGRADING, so the fallback types at the end of the when also send
     * UPGRADING, not their own type.
     */
    private fun createDeleteUpgradingAncillaryRequest(): DeleteAncillaryRequest = DeleteAncillaryTypeRequest(AncillaryType.UPGRADING)

    private fun createDeleteSpecialMealsAncillaryRequest(
        ancillariesSummaryModel: AncillariesSummaryModel,
        ancillarySection: String,
        ancillaryItem: String
    ): DeleteAncillaryRequest {
        val ancillaryType = AncillaryType.SPECIAL_MEALS

        val selectedSpecialMealInfo = ancillariesSummaryModel.specialMealsPendingItem
            ?.specialMeals
            ?.firstOrNull { it.id == ancillarySection }

        // ancillarySection is matched as the meal id and ancillaryItem as each passenger's meal code. The list
        // is empty when nothing matches, but the request is still built.
        val paxAncNumbers = selectedSpecialMealInfo?.passengers
            ?.filter { it.specialMealCode == ancillaryItem }
            ?.map { it.passengerId }
            .orEmpty()

        return DeleteAncillaryMealRequest(
            ancillaryType,
            listOf(DeleteAncillaryMealRequest.SegmentAncillaryRequest(ancillarySection, paxAncNumbers))
        )
    }

    private fun createDeleteBaggageAncillaryRequest(
        ancillariesSummaryModel: AncillariesSummaryModel,
        ancillarySection: String,
        ancillaryItem: BaggageType,
        isSpecialEquipment: Boolean = false
    ): DeleteAncillaryRequest {
        // The flag picks which pending list is searched; a missing pending item becomes an empty
        // list.
        val pendingBaggageSlices = if (!isSpecialEquipment) {
            ancillariesSummaryModel.baggagePendingItem?.slices.orEmpty()
        } else {
            ancillariesSummaryModel.specialBaggagePendingItem?.slices.orEmpty()
        }

        // ancillarySection must match a pending slice id, or the non-null assertion throws
        // NullPointerException.
        val paxAncPerSlices = pendingBaggageSlices.find { it.id == ancillarySection }!!.passengers

        // A passenger is kept only if at least one piece has the requested subtype. For example,
        // if P1 holds such a piece and P2 does not, only P1 is sent, with a one-element list
        // holding that subtype's name.
        val filtered = paxAncPerSlices.filter { pax -> pax.pieces.any { it.subtype == ancillaryItem } }
        val ancillaries: List<DeleteAncillarySliceRequest.PassengerAncillaryRequest> =
            filtered.map { DeleteAncillarySliceRequest.PassengerAncillaryRequest(it.id, listOf(ancillaryItem.name)) }

        // The type is taken from the flag again, so it agrees with the pending list that was
        // searched.
        return DeleteAncillarySliceRequest(
            if (isSpecialEquipment) AncillaryType.SPECIAL_EQUIPMENT else AncillaryType.BAGGAGE,
            listOf(DeleteAncillarySliceRequest.SliceAncillaryRequest(ancillarySection, ancillaries))
        )
    }
}
