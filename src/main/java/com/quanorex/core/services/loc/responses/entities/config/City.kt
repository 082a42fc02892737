/*
 * Describes a city for kotlinx serialization: only code has a default, and coordinates may be
 * null.
 */
package com.quanorex.core.services.loc.responses.entities.config

import kotlinx.serialization.Serializable

@Serializable
data class City(
    val code: String = "",
    val description: String,
    val timezone: String,
    val latitude: Double?,
    val longitude: Double?
)
