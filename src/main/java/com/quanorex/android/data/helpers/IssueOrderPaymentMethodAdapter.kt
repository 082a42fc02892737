/*
 * Moshi adapter for the payment method in an issue-order request, made of @FromJson and @ToJson
 * methods whose delegate parameters Moshi supplies, one for each concrete subtype. Reading and
 * writing are not symmetric. Writing routes each value by its runtime subtype to the matching
 * delegate, but reading knows only the Card delegate. So a Bizum, Paypal or other non-card method
 * that is written out and read back does not come back as the same subtype.
 */
package com.quanorex.android.data.helpers

import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class IssueOrderPaymentMethodAdapter {

    /**
     * Every JSON object is read as a Card, whatever its content. Any other token is skipped and
     * yields null.
     */
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        delegate: JsonAdapter<IssueOrderRequestDTO.PaymentMethod.Card>
    ): IssueOrderRequestDTO.PaymentMethod? = if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) {
        delegate.fromJson(jsonReader)
    } else {
        // Skipping consumes the whole unexpected value, such as a string or an array. Without it,
        // the enclosing adapter would try to read that leftover token as its next field.
        jsonReader.skipValue()
        null
    }

    /**
     * Each subtype's delegate is requested as its own parameter, so Moshi resolves seven separate
     * adapters and the `when` only chooses among them. A new PaymentMethod subtype needs both a
     * parameter here and a branch below, or it is silently not written.
     */
    @ToJson
    fun toJson(
        jsonWriter: JsonWriter,
        paymentMethod: IssueOrderRequestDTO.PaymentMethod?,
        cardDelegate: JsonAdapter<IssueOrderRequestDTO.PaymentMethod.Card>,
        bizumDelegate: JsonAdapter<IssueOrderRequestDTO.PaymentMethod.Bizum>,
        paypalDelegate: JsonAdapter<IssueOrderRequestDTO.PaymentMethod.Paypal>,
        googlePayDelegate: JsonAdapter<IssueOrderRequestDTO.PaymentMethod.GooglePay>,
        voucherDelegate: JsonAdapter<IssueOrderRequestDTO.PaymentMethod.Voucher>,
        fullAviosDelegate: JsonAdapter<IssueOrderRequestDTO.PaymentMethod.Avios>,
        freeOnHoldDelegate: JsonAdapter<IssueOrderRequestDTO.PaymentMethod.FreeOnHold>
    ) {
        when (paymentMethod) {
            is IssueOrderRequestDTO.PaymentMethod.Card ->
                cardDelegate.toJson(jsonWriter, paymentMethod)

            is IssueOrderRequestDTO.PaymentMethod.Bizum ->
                bizumDelegate.toJson(jsonWriter, paymentMethod)

            is IssueOrderRequestDTO.PaymentMethod.Paypal ->
                paypalDelegate.toJson(jsonWriter, paymentMethod)

            is IssueOrderRequestDTO.PaymentMethod.GooglePay ->
                googlePayDelegate.toJson(jsonWriter, paymentMethod)

            is IssueOrderRequestDTO.PaymentMethod.Voucher ->
                voucherDelegate.toJson(jsonWriter, paymentMethod)

            is IssueOrderRequestDTO.PaymentMethod.Avios ->
                fullAviosDelegate.toJson(jsonWriter, paymentMethod)

            is IssueOrderRequestDTO.PaymentMethod.FreeOnHold ->
                freeOnHoldDelegate.toJson(jsonWriter, paymentMethod)
            else -> { /* no-op */ }
        }
    }
}
