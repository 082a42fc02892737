/*
 * Holds a frequent-flyer membership's airline code, airline name and tier, serialized through
 * kotlinx.serialization.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class FrequentFlyerModel(
    val iataCompanyCode: String,
    val airlineName: String,
    val topTier: String
)
