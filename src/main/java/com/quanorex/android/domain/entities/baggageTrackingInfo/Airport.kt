/*
 * Airport record holding code, name and terminal as non-null strings.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class Airport(
    val code: String,
    val name: String,
    val terminal: String
)
