/*
 * City with code, description and country code all required; not marked Serializable.
 */
package com.quanorex.android.data.datasource.customer.model

data class CityDataModel(
    val code: String,
    val description: String,
    val countryCode: String
)
