package com.quanorex.android.data.dto.payment.issue

import com.quanorex.android.common.helpers.OffsetDateTimeFormat
import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.order.OnHoldOption
import java.time.LocalDateTime

/**
 * timeLimits is a LocalDateTime, so no zone or offset reaches the domain object.
 */
data class OnHoldOptionDTO(
        val onHoldOptionId: String,
        val hours: Int,
        @OffsetDateTimeFormat val timeLimits: LocalDateTime,
        val referenceCity: CityDTO
) : DomainMappeable<OnHoldOption> {

    override fun toDomain() = OnHoldOption(
            id = onHoldOptionId,
            hours = hours,
            timeLimits = timeLimits,
            referenceCity = referenceCity.toDomain()
    )
}
