/*
 * Pairs an origin-destination id with its selected slice id.
 */
package com.quanorex.android.common.connect

data class OriginDestinationsId(
    val originDestinationId: String,
    val selectedSliceId: String
)
