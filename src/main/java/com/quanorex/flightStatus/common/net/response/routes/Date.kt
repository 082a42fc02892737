/*
 * Holds day, month, year and interpreted as nullable strings, unparsed.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class Date(
    val day: String?,
    val interpreted: String?,
    val month: String?,
    val year: String?
)
