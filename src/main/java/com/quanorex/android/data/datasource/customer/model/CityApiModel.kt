/*
 * Serializable city with non-null code, description and country code strings.
 */
package com.quanorex.android.data.datasource.customer.model

import java.io.Serializable

data class CityApiModel(
    val code: String,
    val description: String,
    val countryCode: String
) : Serializable
