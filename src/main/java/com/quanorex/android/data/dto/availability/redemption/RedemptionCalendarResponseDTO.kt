package com.quanorex.android.data.dto.availability.redemption

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDate

data class RedemptionCalendarResponseDTO(
    val contextMetadata: ContextMetadataDTO?,
    val outbound: BoundDTO?,
    val inbound: BoundDTO?
) : DomainMappeable<RedemptionCalendarResponseModel> {
    /**
     * A null contextMetadata becomes an empty ContextMetadata. A null outbound or inbound becomes
     * a bound with empty origin and destination and no calendar days.
     */
    override fun toDomain(): RedemptionCalendarResponseModel =
        RedemptionCalendarResponseModel(
            contextMetadata = contextMetadata?.toDomain() ?: ContextMetadata("", "", emptyList()),
            outbound = outbound?.toDomain() ?: RedemptionCalendarResponseModel.BoundModel(RedemptionCalendarResponseModel.BoundSliceModel("", ""), emptyList()),
            inbound = inbound?.toDomain() ?: RedemptionCalendarResponseModel.BoundModel(RedemptionCalendarResponseModel.BoundSliceModel("", ""), emptyList())
        )

    data class BoundDTO(
        val slice: BoundSliceDTO,
        val availabilityCalendar: List<AvailabilityCalendarDTO>
    ) : DomainMappeable<RedemptionCalendarResponseModel.BoundModel> {
        // The slice and calendar list are non-nullable here and are mapped directly. Calendar
        // entries keep their order.
        override fun toDomain(): RedemptionCalendarResponseModel.BoundModel =
            RedemptionCalendarResponseModel.BoundModel(
                slice = slice.toDomain(),
                availabilityCalendar = availabilityCalendar.map { it.toDomain() }
            )
    }

    data class BoundSliceDTO(
        val destination: String?,
        val origin: String?
    ) : DomainMappeable<RedemptionCalendarResponseModel.BoundSliceModel> {
        /**
         * A missing destination or origin becomes an empty string.
         */
        override fun toDomain(): RedemptionCalendarResponseModel.BoundSliceModel =
            RedemptionCalendarResponseModel.BoundSliceModel(destination ?: "", origin ?: "")
    }

    data class AvailabilityCalendarDTO(
        val date: LocalDate,
        val avios: Int?,
        val lock: Boolean?
    ) : DomainMappeable<RedemptionCalendarResponseModel.AvailabilityCalendarModel> {
        /**
         * The date passes through unchanged. A present avios value becomes a display string
         * through StringUtils.formattedIntQuantity, and a null one becomes an empty string. A null
         * lock is treated as false.
         */
        override fun toDomain(): RedemptionCalendarResponseModel.AvailabilityCalendarModel =
            RedemptionCalendarResponseModel.AvailabilityCalendarModel(
                date = date,
                avios = avios?.let { StringUtils.formattedIntQuantity(it) } ?: "",
                lock = lock ?: false
            )
    }
}
