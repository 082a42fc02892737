/*
 * Wraps a single nullable Boolean named interpreted, so absence stays distinct from false.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class NonstopOnly(
    val interpreted: Boolean?
)
