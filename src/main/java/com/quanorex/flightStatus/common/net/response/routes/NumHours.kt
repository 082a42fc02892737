/*
 * Wraps a single nullable Int named interpreted, with no range check applied.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class NumHours(
    val interpreted: Int?
)
