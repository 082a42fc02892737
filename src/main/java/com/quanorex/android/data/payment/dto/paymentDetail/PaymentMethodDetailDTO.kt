/*
 * Base payment detail that every subtype extends; type holds the label the adapter matched.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

open class PaymentMethodDetailDTO(
    val id:String?,
    val total:Double?,
    val type:String?
)
