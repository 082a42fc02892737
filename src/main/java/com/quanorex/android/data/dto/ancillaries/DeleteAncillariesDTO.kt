package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.data.core.dto.shared.common.SeatDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillariesModel

/**
 * Both the deleted ancillaries and the ones that failed to delete use the same AncillaryDTO shape,
 * so both lists are mapped identically.
 */
data class DeleteAncillariesDTO(
    val ancillaries: List<AncillaryDTO>?,
    val basketWasAlreadyEmpty: Boolean?,
    val failedToDelete: List<AncillaryDTO>?
) : DomainMappeable<DeleteAncillariesModel> {

    override fun toDomain(): DeleteAncillariesModel {
        return DeleteAncillariesModel(
            ancillaries = this.ancillaries?.map { ancillary -> ancillary.toDomain() }.orEmpty(),
            basketWasAlreadyEmpty = this.basketWasAlreadyEmpty ?: false,
            failedToDelete = this.failedToDelete?.map { ancillary -> ancillary.toDomain() }.orEmpty()
        )
    }

    data class AncillaryDTO(
        val type: String?,
        val segments: List<DeleteAncillarySegmentDTO>?
    ) : DomainMappeable<DeleteAncillariesModel.AncillaryModel> {

        override fun toDomain(): DeleteAncillariesModel.AncillaryModel {
            return DeleteAncillariesModel.AncillaryModel(
                type = this.type.orEmpty(),
                segments = this.segments?.map { it.toDomain() }
            )
        }
    }

    data class DeleteAncillarySegmentDTO(
        val id: String?,
        val passengers: List<DeletePassengerSeatDTO>?
    ) : DomainMappeable<DeleteAncillariesModel.DeleteAncillarySegmentModel> {

        override fun toDomain(): DeleteAncillariesModel.DeleteAncillarySegmentModel {
            return DeleteAncillariesModel.DeleteAncillarySegmentModel(
                id = this.id.orEmpty(),
                passengers = this.passengers?.map { it.toDomain() } ?: emptyList()
            )
        }
    }

    data class DeletePassengerSeatDTO(
        val id: String?,
        val seat: SeatDTO?
    ) : DomainMappeable<DeleteAncillariesModel.DeletePassengerSeatModel> {

        override fun toDomain(): DeleteAncillariesModel.DeletePassengerSeatModel {
            return DeleteAncillariesModel.DeletePassengerSeatModel(
                id = this.id.orEmpty(),
                seat = this.seat?.toDomain()?.let { Seat(it.row, it.column, it.features) },
            )
        }
    }
}
