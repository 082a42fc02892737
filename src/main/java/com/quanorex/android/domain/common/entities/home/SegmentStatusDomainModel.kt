/*
 * Pairs an optional segment status string with a flight status code, and is serializable through
 * both kotlinx.serialization and java.io.Serializable.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

@Serializable
data class SegmentStatusDomainModel(
    val segmentStatus: String?,
    val flightStatusCode: FlightStatusCodeDomainModel
) : java.io.Serializable
