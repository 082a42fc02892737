package com.quanorex.android.payment_data.dto.issue

import com.quanorex.android.common.common.helpers.OffsetDateTimeFormat
import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.domain.common.entities.order.OnHoldOption
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime

data class OnHoldOptionDTO(
        val onHoldOptionId: String,
        val hours: Int,
        @OffsetDateTimeFormat val timeLimits: LocalDateTime,
        val referenceTimeLimit: String?,
        val referenceCity: CityDTO
) : DomainMappeable<OnHoldOption> {
    /**
     * A non-null referenceTimeLimit replaces timeLimits after ISO local date-time parsing, which
     * throws on any other format; null keeps timeLimits.
     */
    override fun toDomain(): OnHoldOption =
            OnHoldOption(
                    onHoldOptionId,
                    hours,
                    referenceTimeLimit?.let { LocalDateTime.parse(it) } ?: timeLimits,
                    referenceCity.toDomain()
            )
}
