package com.quanorex.android.data.dto.baggageTracking

/**
 * Terminal may be null; code and name are always required.
 */
data class AirportDTO(
    val code: String,
    val name: String,
    val terminal: String?,
)
