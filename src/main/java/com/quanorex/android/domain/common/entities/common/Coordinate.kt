/*
 * Serializable latitude and longitude pair, both nullable and defaulting to zero.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class Coordinate(
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0
) : java.io.Serializable
