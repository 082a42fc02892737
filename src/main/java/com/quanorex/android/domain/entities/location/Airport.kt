package com.quanorex.android.domain.entities.location

import java.io.Serializable

/**
 *Airport model.
 *
 *@property code Optional.IATA code of the airport.
 *@property terminal Optional.Terminal code the airport (e.g. T2).
 *@property city [City] to which this airport belongs to.
 *@property name Name of airport.
 */
data class Airport(
    val code: String?,
    val terminal: String?,
    val city: City,
    val name: String
) : Serializable
