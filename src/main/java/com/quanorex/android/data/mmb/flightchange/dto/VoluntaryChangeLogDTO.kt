/*
 * Groups four non-null strings: pnr, flowId, route and ratio.
 */
package com.quanorex.android.data.mmb.flightchange.dto

data class VoluntaryChangeLogDTO(
    val pnr: String,
    val flowId: String,
    val route: String,
    val ratio: String
)
