/*
 * Describes a city by its code, description and country code, all non-null.
 */
package com.quanorex.android.domain.entities.home

data class CityDomainModel(
    val code: String,
    val description: String,
    val countryCode: String
)
