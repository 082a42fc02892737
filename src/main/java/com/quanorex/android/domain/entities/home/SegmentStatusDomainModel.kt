/*
 * Pairs optional raw segment status text with a required flight status code.
 */
package com.quanorex.android.domain.entities.home

data class SegmentStatusDomainModel(
    val segmentStatus: String?,
    val flightStatusCode: FlightStatusCodeDomainModel,
)
