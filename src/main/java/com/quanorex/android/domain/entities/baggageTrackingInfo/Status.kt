/*
 * Holds a tracking status as code, name and description strings.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class Status(
    val code: String,
    val name: String,
    val desc: String,
)
