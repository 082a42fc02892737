package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class AncillarySeatDTO(
    override val type: String?,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val currency: String?,
    val segments: List<AncillarySeatSegmentDTO>?
) : AncillariesDTO.AncillaryItemDTO, DomainMappeable<AncillariesModel.AncillaryModel.SeatModel> {

    /**
     * The type is fixed to SEAT, even when the incoming type is null. Absent segments yield an
     * empty list, so the model never receives null.
     */
    override fun toDomain() = AncillariesModel.AncillaryModel.SeatModel(
        type = AncillaryType.SEAT,
        status = status.toDomain(),
        currency = currency,
        segments = segments?.toDomain() ?: emptyList()
    )

    data class AncillarySeatSegmentDTO(
        val id: String,
        val passengers: List<AncillarySeatSegmentPassengerDTO>,
        val status: AncillariesDTO.AncillaryStatusDTO
    ) : DomainMappeable<AncillariesModel.AncillarySegmentModel> {

        // The arguments are positional, so their order must match the segment model's constructor.
        // The third and fifth are null, and the fourth carries the converted passengers.
        override fun toDomain(): AncillariesModel.AncillarySegmentModel {
            return AncillariesModel.AncillarySegmentModel(
                id,
                status.toDomain(),
                null,
                passengers.toDomain(),
                null
            )
        }
    }

    data class AncillarySeatSegmentPassengerDTO(
        val id: String,
        val priceFrom: Double?,
    ) : DomainMappeable<AncillariesModel.AncillarySegmentModel.AncillarySeatPassengerModel> {

        /**
         * A null priceFrom is stored as 0.0.
         */
        override fun toDomain(): AncillariesModel.AncillarySegmentModel.AncillarySeatPassengerModel {
            return AncillariesModel.AncillarySegmentModel.AncillarySeatPassengerModel(
                id = id,
                priceFrom = priceFrom ?: 0.0,
            )
        }
    }
}
