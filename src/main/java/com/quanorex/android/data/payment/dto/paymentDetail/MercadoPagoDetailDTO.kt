/*
 * Mercado Pago payment detail, decoded when the JSON "type" label is MERCADO_PAGO, with only the
 * base fields.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

class MercadoPagoDetailDTO(
    id: String?,
    total:Double?,
    type: String?
):PaymentMethodDetailDTO(id,total, type)
