/*
 * Serializable airport details in which every field, including the Serializable nested city, may
 * be null.
 */
package com.quanorex.android.data.datasource.customer.model

import java.io.Serializable

data class AirportFlightInfoApiModel(
    val code: String?,
    val name: String?,
    val terminal: String?,
    val gate: String?,
    val baggage: String?,
    val city: CityApiModel?
) : Serializable
