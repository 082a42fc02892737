/*
 * Carries the single orderId string from a hold-order response.
 */
package com.quanorex.android.data.dto

data class HoldOrderResponseDTO(val orderId: String)
