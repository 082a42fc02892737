/*
 * Holds nullable iata, name and Boolean flags; a null flag is not false.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class Equipment(
    val iata: String?,
    val jet: Boolean?,
    val name: String?,
    val regional: Boolean?,
    val turboProp: Boolean?,
    val widebody: Boolean?
)
