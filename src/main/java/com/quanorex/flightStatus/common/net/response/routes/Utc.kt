/*
 * Wraps a single nullable Boolean named interpreted, with the same shape as NonstopOnly.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class Utc(
    val interpreted: Boolean?
)
