/*
 * Order section of a payment context, carrying its currency and total.
 */
package com.quanorex.android.data.payment.dto.paymentcontext

data class OrderFromContext(
        val currency: CurrencyCodeDTO?,
        val total: TotalDTO?
)
