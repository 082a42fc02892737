/*
 * Pairs a nullable segment status string with a required, typed flight status code.
 */
package com.quanorex.android.data.datasource.customer.model

data class SegmentStatusDataModel(
    val segmentStatus: String?,
    val flightStatusCode: FlightStatusCodeDataModel
)
