/*
 * Moshi adapter for the PaymentMethod type of an issue-order request, built from two annotated
 * methods. Reading always produces a Card, while writing picks one of nine subtype adapters by the
 * value's runtime class. Moshi supplies each delegate parameter as the adapter for that concrete
 * subtype. As a result, a Card survives a full round trip, but the other subtypes can only be
 * written.
 */
package com.quanorex.android.payment_data.di

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest.PaymentMethod
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class IssueOrderPaymentMethodAdapter {

    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        delegate: JsonAdapter<PaymentMethod.Card>
    ): PaymentMethod? {
        // Only a JSON object is decoded, and always as Card. Any other token is skipped and gives
        // null.
        if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) return delegate.fromJson(jsonReader)
        // Skipping the whole value, for example a string or a JSON null, leaves the reader on the
        // next token so the enclosing object can keep parsing.
        jsonReader.skipValue()
        return null
    }

    /**
     * Each delegate writes its own subtype's fields, so no type discriminator is added here.
     */
    @ToJson
    fun toJson(
        jsonWriter: JsonWriter,
        paymentMethod: PaymentMethod?,
        cardDelegate: JsonAdapter<PaymentMethod.Card>,
        bizumDelegate: JsonAdapter<PaymentMethod.Bizum>,
        paypalDelegate: JsonAdapter<PaymentMethod.Paypal>,
        mercadoPagoDelegate: JsonAdapter<PaymentMethod.MercadoPago>,
        nemuruPagoDelegate: JsonAdapter<PaymentMethod.Nemuru>,
        googlePayDelegate: JsonAdapter<PaymentMethod.GooglePay>,
        voucherDelegate: JsonAdapter<PaymentMethod.Voucher>,
        fullAviosDelegate: JsonAdapter<PaymentMethod.Avios>,
        freeOnHoldDelegate: JsonAdapter<PaymentMethod.FreeOnHold>
    ) {
        // A null value, or any subtype not listed below, is written as JSON null.
        when (paymentMethod) {
            is PaymentMethod.Card -> cardDelegate.toJson(jsonWriter, paymentMethod)
            is PaymentMethod.Bizum -> bizumDelegate.toJson(jsonWriter, paymentMethod)
            is PaymentMethod.Paypal -> paypalDelegate.toJson(jsonWriter, paymentMethod)
            is PaymentMethod.MercadoPago -> mercadoPagoDelegate.toJson(jsonWriter, paymentMethod)
            is PaymentMethod.Nemuru -> nemuruPagoDelegate.toJson(jsonWriter, paymentMethod)
            is PaymentMethod.GooglePay -> googlePayDelegate.toJson(jsonWriter, paymentMethod)
            is PaymentMethod.Voucher -> voucherDelegate.toJson(jsonWriter, paymentMethod)
            is PaymentMethod.Avios -> fullAviosDelegate.toJson(jsonWriter, paymentMethod)
            is PaymentMethod.FreeOnHold -> freeOnHoldDelegate.toJson(jsonWriter, paymentMethod)
            else -> jsonWriter.jsonValue(null)
        }
    }
}
