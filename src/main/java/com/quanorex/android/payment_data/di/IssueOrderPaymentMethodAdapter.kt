package com.quanorex.android.payment_data.di

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest.PaymentMethod
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Lets Moshi serialise the PaymentMethod hierarchy through the delegate for each concrete subtype.
 */
class IssueOrderPaymentMethodAdapter {

    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        delegate: JsonAdapter<PaymentMethod.Card>
    ): PaymentMethod? {
        // Only a JSON object is decoded, and always as Card. Any other token is skipped and gives
        // null.
        if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) return delegate.fromJson(jsonReader)
        jsonReader.skipValue()
        return null
    }

    @ToJson
    fun toJson(
        jsonWriter: JsonWriter,
        yourType: PaymentMethod?,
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
        // Each subtype goes through its own delegate so that its concrete fields are written. Null
        // or an unlisted subtype writes JSON null. A new subtype needs a delegate parameter and a
        // branch.
        when (yourType) {
            is PaymentMethod.Card -> cardDelegate.toJson(jsonWriter, yourType)
            is PaymentMethod.Bizum -> bizumDelegate.toJson(jsonWriter, yourType)
            is PaymentMethod.Paypal -> paypalDelegate.toJson(jsonWriter, yourType)
            is PaymentMethod.MercadoPago -> mercadoPagoDelegate.toJson(jsonWriter, yourType)
            is PaymentMethod.Nemuru -> nemuruPagoDelegate.toJson(jsonWriter, yourType)
            is PaymentMethod.GooglePay -> googlePayDelegate.toJson(jsonWriter, yourType)
            is PaymentMethod.Voucher -> voucherDelegate.toJson(jsonWriter, yourType)
            is PaymentMethod.Avios -> fullAviosDelegate.toJson(jsonWriter, yourType)
            is PaymentMethod.FreeOnHold -> freeOnHoldDelegate.toJson(jsonWriter, yourType)
            else -> jsonWriter.jsonValue(null)
        }
    }
}
