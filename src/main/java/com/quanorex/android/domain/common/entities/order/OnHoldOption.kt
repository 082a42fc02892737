/*
 * Serializable hold option with a nullable time limit; City must also be Serializable, or writing
 * this object throws.
 */
package com.quanorex.android.domain.common.entities.order

import com.quanorex.android.domain.common.entities.location.City
import java.io.Serializable
import java.time.LocalDateTime

data class OnHoldOption(
    val id: String,
    val hours: Int,
    val timeLimits: LocalDateTime?,
    val referenceCity: City
) : Serializable
