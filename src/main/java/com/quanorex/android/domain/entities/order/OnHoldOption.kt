/*
 * Describes one hold choice by hour count, time limit and reference city; Java serialization
 * succeeds only if City is serializable too.
 */
package com.quanorex.android.domain.entities.order

import com.quanorex.android.domain.entities.location.City
import java.io.Serializable
import java.time.LocalDateTime

data class OnHoldOption(
    val id: String,
    val hours: Int,
    val timeLimits: LocalDateTime,
    val referenceCity: City
) : Serializable
