/*
 * Pairs a string key with one flight info value, serializable both ways.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

@Serializable
data class CacheFlightInfoDomainModel(
    val key: String,
    val value: FlightInfoDomainModel
) : java.io.Serializable
