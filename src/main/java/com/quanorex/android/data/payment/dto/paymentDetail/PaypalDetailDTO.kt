/*
 * PayPal payment detail, selected by the PAYPAL label, with only the base fields.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

class PaypalDetailDTO(
    id: String?,
    total:Double?,
    type: String?
):PaymentMethodDetailDTO(id,total, type)
