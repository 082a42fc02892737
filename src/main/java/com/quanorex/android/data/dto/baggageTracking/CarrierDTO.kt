/*
 * Carrier whose code may be absent; the mapper turns null into "".
 */
package com.quanorex.android.data.dto.baggageTracking

data class CarrierDTO(
    val code: String?
)
