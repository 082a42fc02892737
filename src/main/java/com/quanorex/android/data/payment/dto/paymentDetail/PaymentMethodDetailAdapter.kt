/*
 * Builds the Moshi factory that decodes payment method details polymorphically. Each label
 * constant from PaymentsMethods selects one subclass of PaymentMethodDetailDTO. The factory only
 * takes effect once it is added to the Moshi builder.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal fun paymentMethodDetailAdapter(): PolymorphicJsonAdapterFactory<PaymentMethodDetailDTO> {
    // "type" names the JSON field whose string value picks the subtype to decode.
    return PolymorphicJsonAdapterFactory.of(PaymentMethodDetailDTO::class.java, "type")
        .withSubtype(BizumDetailDTO::class.java, PaymentsMethods.BIZUM)
        .withSubtype(PaypalDetailDTO::class.java, PaymentsMethods.PAYPAL)
        .withSubtype(MercadoPagoDetailDTO::class.java, PaymentsMethods.MERCADO_PAGO)
        .withSubtype(CreditCardDTO::class.java, PaymentsMethods.CREDIT_CARD)
        .withSubtype(NemuruDetailDTO::class.java, PaymentsMethods.NEMURU)
        .withSubtype(GooglePayDetailDTO::class.java, PaymentsMethods.GOOGLE_PAY)
        .withSubtype(FullVoucherDetailDTO::class.java, PaymentsMethods.FULL_VOUCHER)
        .withDefaultValue(PaymentMethodDetailDTO("",0.0,""))
}
