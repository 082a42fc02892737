/*
 * Immutable value for one flight segment: departure and arrival city, each with its code, plus the
 * cabin's description and code.
 */
package com.quanorex.android.domain.common.entities.seat

data class SegmentInfo(
    val id: String,
    val departureCity: String,
    val departureCode: String,
    val arrivalCity: String,
    val arrivalCode: String,
    val cabinDescription: String,
    val cabinCode: String
)
