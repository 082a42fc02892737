/*
 * Carries a required Avios amount, with a type that defaults to "AVIOS".
 */
package com.quanorex.android.data.dto.payment.avios

data class AviosRequestDTO(
    val type: String = "AVIOS",
    val aviosRequired: Int
)
