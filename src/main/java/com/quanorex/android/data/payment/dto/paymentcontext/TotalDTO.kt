/*
 * Wraps the order total as a nullable double value.
 */
package com.quanorex.android.data.payment.dto.paymentcontext

data class TotalDTO(
        val value: Double?
)
