/*
 * Label strings that the polymorphic adapter compares with the JSON "type" field; each label maps
 * to one subtype.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

internal object PaymentsMethods {
    const val BIZUM = "BIZUM"
    const val PAYPAL = "PAYPAL"
    const val MERCADO_PAGO = "MERCADO_PAGO"
    const val CREDIT_CARD = "CREDIT_CARD"
    const val NEMURU = "NEMURU"
    const val GOOGLE_PAY = "GOOGLE_PAY"
    /**
     * This label differs from its name: "type":"FREE" decodes to FullVoucherDetailDTO.
     */
    const val FULL_VOUCHER = "FREE"
}
