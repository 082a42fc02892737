package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.data.core.dto.shared.common.SeatDTO
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillariesModel
import com.quanorex.android.domain.core.DomainMappeable

data class DeleteAncillariesDTO(
    val ancillaries: List<AncillaryDTO>?,
    val basketWasAlreadyEmpty: Boolean?,
    val failedToDelete: List<AncillaryDTO>?
) : DomainMappeable<DeleteAncillariesModel> {

    data class AncillaryDTO(val type: String?, val segments: List<DeleteAncillarySegmentDTO>?) : DomainMappeable<DeleteAncillariesModel.AncillaryModel> {
        /**
         * A missing type becomes an empty string, but a null segment list stays null rather than
         * empty, so users of AncillaryModel must handle both cases.
         */
        override fun toDomain(): DeleteAncillariesModel.AncillaryModel = DeleteAncillariesModel.AncillaryModel(type = type ?: "", segments = segments?.map { it.toDomain() })
    }

    data class DeleteAncillarySegmentDTO(
        val id: String?,
        val passengerIds: List<DeletePassengerSeatDTO>?
    ) : DomainMappeable<DeleteAncillariesModel.DeleteAncillarySegmentModel> {
        override fun toDomain(): DeleteAncillariesModel.DeleteAncillarySegmentModel = DeleteAncillariesModel.DeleteAncillarySegmentModel(
            id = id ?: "",
            passengerIds = passengerIds?.map { it.toDomain() } ?: emptyList()
        )
    }

    data class DeletePassengerSeatDTO(
        val id: String?,
        val seat: SeatDTO?
    ) : DomainMappeable<DeleteAncillariesModel.DeletePassengerSeatModel> {
        /**
         * The arguments are positional, with id first and then seat; an absent seat maps to null.
         */
        override fun toDomain(): DeleteAncillariesModel.DeletePassengerSeatModel = DeleteAncillariesModel.DeletePassengerSeatModel(
            id ?: "",
            seat?.toDomain()
        )
    }

    /**
     * A missing flag defaults to false, so a response without basketWasAlreadyEmpty reads as a
     * non-empty basket. Missing ancillary and failure lists become empty lists.
     */
    override fun toDomain(): DeleteAncillariesModel = DeleteAncillariesModel(
        ancillaries = ancillaries?.map { it.toDomain() } ?: emptyList(),
        basketWasAlreadyEmpty = basketWasAlreadyEmpty ?: false,
        failedToDelete = failedToDelete?.map { it.toDomain() } ?: emptyList(),
    )
}
