/*
 * Holds a city's code, description and country code, serializable through both
 * kotlinx.serialization and java.io.Serializable.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

@Serializable
data class CityDomainModel(
    val code: String,
    val description: String,
    val countryCode: String,
) : java.io.Serializable
