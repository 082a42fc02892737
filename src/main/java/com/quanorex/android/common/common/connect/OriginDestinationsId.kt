/*
 * Pairs an origin-destination id with a selected slice id; instances compare by both.
 */
package com.quanorex.android.common.common.connect

data class OriginDestinationsId(
    val originDestinationId: String,
    val selectedSliceId: String
)
