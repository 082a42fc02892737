/*
 * Pairs requested with interpreted strings; either may be null.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class ExtendedOptions(
    val interpreted: String?,
    val requested: String?
)
