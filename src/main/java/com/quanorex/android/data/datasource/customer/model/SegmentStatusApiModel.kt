/*
 * Carries raw, nullable segment and flight status strings and implements Serializable.
 */
package com.quanorex.android.data.datasource.customer.model

import java.io.Serializable

data class SegmentStatusApiModel(

    val segmentStatus: String?,

    val flightStatusCode: String?,

    ) : Serializable
