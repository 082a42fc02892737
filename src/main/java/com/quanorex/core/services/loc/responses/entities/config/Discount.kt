/*
 * Serializable discount record in which only cities and type accept null values.
 */
package com.quanorex.core.services.loc.responses.entities.config

import kotlinx.serialization.Serializable

@Serializable
data class Discount(
    val code: String,
    val description: String,
    val cities: List<City>?,
    val countries: List<String>,
    val relatedField: String,
    val type: String?
)
