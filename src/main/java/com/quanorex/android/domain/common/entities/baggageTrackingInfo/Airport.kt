/*
 * Data class grouping an airport's code, name and terminal as non-null strings.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class Airport(
    val code: String,
    val name: String,
    val terminal: String,
)
