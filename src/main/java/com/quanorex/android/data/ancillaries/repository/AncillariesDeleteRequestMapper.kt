/*
 * Converts domain delete-ancillary requests into transport DTOs, one per request in input order.
 * toDTO switches on each request's AncillaryType, casts it to the subclass that type carries, and
 * passes it to a private builder. Each builder copies the enum name into a type field and maps
 * nested segments, slices or passengers field by field. No state is kept between calls.
 */
package com.quanorex.android.data.ancillaries.repository

import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryBaggageRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryBidRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryMealRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryPriorityRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillarySeatRequestDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryTypeRequestDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryBidRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryMealRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryPassengersIdsRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySegmentRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillarySliceRequest
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryTypeRequest

class AncillariesDeleteRequestMapper {
    companion object {
        /**
         * Output has the same size and order as the input, and an empty list yields an empty list.
         * Each branch assumes type and subclass agree. For example, a SEAT request that is not a
         * DeleteAncillarySegmentRequest makes the cast throw ClassCastException and aborts the
         * whole mapping.
         */
        fun toDTO(request: List<DeleteAncillaryRequest>): List<DeleteAncillaryRequestDTO> {
            return request.map { ancillary ->
                when (ancillary.type) {
                    // These five types carry nothing beyond the type, so they share the type-only
                    // builder.
                    AncillaryType.FLEXIBILITY_ON_DEMAND,
                    AncillaryType.VEHICLE_RENTAL,
                    AncillaryType.UPGRADING,
                    AncillaryType.BOB,
                    AncillaryType.PREORDER -> {
                        createDeleteTypeRequest(ancillary as DeleteAncillaryTypeRequest)
                    }
                    // Special equipment has the baggage shape (slices of passengers with
                    // subtypes), so it reuses the baggage builder and DTO.
                    AncillaryType.SPECIAL_EQUIPMENT,
                    AncillaryType.BAGGAGE -> {
                        createDeleteBaggageRequest(ancillary as DeleteAncillarySliceRequest)
                    }
                    AncillaryType.SPECIAL_MEALS -> {
                        createSpecialMealsRequest(ancillary as DeleteAncillaryMealRequest)
                    }
                    AncillaryType.PRIORITY_BOARDING -> {
                        createPassengerIdsRequest(ancillary as DeleteAncillaryPassengersIdsRequest)
                    }
                    AncillaryType.SEAT -> {
                        createDeleteSeatRequest(ancillary as DeleteAncillarySegmentRequest)
                    }
                    AncillaryType.UPGRADING_BID -> {
                        createDeleteBidRequestDTO(ancillary as DeleteAncillaryBidRequest)
                    }
                    // These two types also use the type-only builder, each in its own branch.
                    AncillaryType.ALLIANZ_FUSION ->
                        createDeleteTypeRequest(ancillary as DeleteAncillaryTypeRequest)
                    AncillaryType.ESIM ->
                        createDeleteTypeRequest(ancillary as DeleteAncillaryTypeRequest)
                    // No cast happens here, so any subclass is accepted. Unlike every other
                    // branch, the DTO gets an empty type instead of the enum name.
                    AncillaryType.NOT_RECOGNIZED -> {
                        DeleteAncillaryTypeRequestDTO("")
                    }
                }
            }
        }

        /**
         * Segment ids are kept, and each cabin becomes a fixed string: PREMIUM gives
         * "PREMIUMTOURIST" and any other value gives "BUSINESS". For example, [PREMIUM, other]
         * becomes ["PREMIUMTOURIST", "BUSINESS"].
         */
        private fun createDeleteBidRequestDTO(ancillary: DeleteAncillaryBidRequest): DeleteAncillaryBidRequestDTO {
            return DeleteAncillaryBidRequestDTO(
                type = ancillary.type.name,
                segments = ancillary.segments.map { segmentDTO ->
                    DeleteAncillaryBidRequestDTO.SegmentAncillaryRequestDTO(
                        id = segmentDTO.id,
                        cabins = segmentDTO.cabins.map { cabinType ->
                            if (cabinType == AncillariesModel.AncillaryModel.CabinType.PREMIUM) "PREMIUMTOURIST" else "BUSINESS"
                        }
                    )
                }
            )
        }

        /**
         * The type is sent as the enum constant name, so BOB becomes "BOB", and no other field is
         * set.
         */
        private fun createDeleteTypeRequest(anc: DeleteAncillaryTypeRequest): DeleteAncillaryTypeRequestDTO {
            return DeleteAncillaryTypeRequestDTO(
                type = anc.type.name
            )
        }

        /**
         * Each segment's id and passengers are copied unchanged, and segment order is kept.
         */
        private fun createDeleteSeatRequest(ancillary: DeleteAncillarySegmentRequest): DeleteAncillarySeatRequestDTO {
            val request = DeleteAncillarySeatRequestDTO(
                type = ancillary.type.name,
                segments = ancillary.segments.map {
                    DeleteAncillarySeatRequestDTO.SegmentAncillaryRequestDTO(
                        id = it.id,
                        passengers = it.passengers
                    )
                }
            )
            return request
        }

        /**
         * Every slice keeps its id, and each of its passengers becomes a DTO with id and subtypes.
         * The type name is SPECIAL_EQUIPMENT or BAGGAGE, depending on which branch called this
         * builder.
         */
        private fun createDeleteBaggageRequest(ancillary: DeleteAncillarySliceRequest): DeleteAncillaryBaggageRequestDTO {
            val request = DeleteAncillaryBaggageRequestDTO(
                type = ancillary.type.name,
                slices = ancillary.slices.map { slice ->
                    DeleteAncillaryBaggageRequestDTO.SliceAncillaryRequestDTO(
                        id = slice.id,
                        passengers = slice.passengers.map { passenger ->
                            DeleteAncillaryBaggageRequestDTO.PassengerAncillaryRequestDTO(
                                id = passenger.id,
                                subtypes = passenger.subtypes
                            )
                        }
                    )
                }
            )
            return request
        }

        /**
         * Copies each segment's id and passengerIds. Since toDTO is the only caller, the type name
         * here is PRIORITY_BOARDING.
         */
        private fun createPassengerIdsRequest(ancillary: DeleteAncillaryPassengersIdsRequest): DeleteAncillaryPriorityRequestDTO {
            val request = DeleteAncillaryPriorityRequestDTO(
                type = ancillary.type.name,
                segments = ancillary.segments.map {
                    DeleteAncillaryPriorityRequestDTO.SegmentAncillaryRequestDTO(
                        id = it.id,
                        passengerIds = it.passengerIds
                    )
                }
            )
            return request
        }

        /**
         * Same segment shape as the priority builder, but it builds the meal DTO class instead.
         */
        private fun createSpecialMealsRequest(ancillary: DeleteAncillaryMealRequest): DeleteAncillaryMealRequestDTO {
            val request = DeleteAncillaryMealRequestDTO(
                type = ancillary.type.name,
                segments = ancillary.segments.map {
                    DeleteAncillaryMealRequestDTO.SegmentAncillaryRequestDTO(
                        id = it.id,
                        passengerIds = it.passengerIds
                    )
                }
            )
            return request
        }
    }
}
