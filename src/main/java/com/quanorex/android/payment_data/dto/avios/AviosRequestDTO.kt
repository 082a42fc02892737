/*
 * Request body giving the Avios needed, with type defaulting to AVIOS.
 */
package com.quanorex.android.payment_data.dto.avios

data class AviosRequestDTO(
    val type: String = "AVIOS",
    val aviosRequired: Int
)
