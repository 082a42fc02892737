/*
 * Keeps the rate and percentages as strings rather than numbers, next to an id and a PriceDTO.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

data class DccDTO(
    val id: String?,
    val price: PriceDTO?,
    val rate: String?,
    val marginPercentage: String?,
    val commissionPercentage: String?
)
