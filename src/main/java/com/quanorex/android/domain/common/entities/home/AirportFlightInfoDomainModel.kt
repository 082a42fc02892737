/*
 * Holds one airport's code and name, plus nullable terminal, gate, baggage and city details.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx.serialization and Java serialization, so city must support both as well.
 */
@Serializable
data class AirportFlightInfoDomainModel(val code: String,
                                        val name: String,
                                        val terminal : String?,
                                        val gate : String?,
                                        val baggage : String?,
                                        val city: CityDomainModel?): java.io.Serializable
