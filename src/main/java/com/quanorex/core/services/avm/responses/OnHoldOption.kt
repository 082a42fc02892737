/*
 * Holds one on-hold option as constructor properties; only timeLimits may be null, while the
 * reference time limit, city and price are required.
 */
package com.quanorex.core.services.avm.responses

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.core.services.orm.responses.entities.OnHoldCity
import org.joda.time.DateTime

class OnHoldOption(
    val onHoldOptionId: String,
    val hours: Int,
    val securityMargin: Int,
    val timeLimits: DateTime?,
    val referenceTimeLimit: DateTime,
    val referenceCity: OnHoldCity,
    val price: PriceDTO
)
