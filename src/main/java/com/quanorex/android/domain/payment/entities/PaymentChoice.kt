/*
 * Models the payment option a buyer picked for a set of order items as a closed family of
 * immutable records. Each variant carries the shared flow, item ids, payment id, method and
 * optional discounts. It adds only what its method needs, such as card data, a saved-card
 * reference, a wallet token or an Avios amount. Because the parent is sealed, a when expression
 * over a choice can cover all ten variants without an else branch.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import java.time.LocalDate

/**
 * Each subclass overrides method with a narrower subtype, so code holding a concrete variant reads
 * its method without a cast, while generic code sees the base type. associatedDiscounts defaults
 * to null here, so Voucher and FreeOnHold, which neither pass nor override it, always report null.
 */
sealed class PaymentChoice(
    open val flow: PaymentFlow, open val orderItemIds: List<String>, open val paymentId: String,
    open val method: AvailablePaymentMethods.PaymentMethod,
    open val associatedDiscounts: List<AppliedDiscount>? = null
) {

    /**
     * A card entered in full, where number, expiration and typeId are required but cvv may be
     * null. dccOfferId and cardAlias default to null, so callers can omit them.
     */
    data class Card(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.IberiaPay,
        val fingerprint: DeviceFingerprint,
        val typeId: String,
        val expiration: LocalDate,
        val offerSelection: Boolean,
        val dccOfferId: String? = null,
        val number: String,
        val cvv: String?,
        val payerInfo: PayerInfo,
        val cardAlias: String? = null,
        override val associatedDiscounts: List<AppliedDiscount>? = null,
        val paymentAdditionalFieldRequest: PaymentAdditionalFieldRequest?
    ) :
        PaymentChoice(
            flow,
            orderItemIds,
            paymentId,
            method,
            associatedDiscounts
        )

    /**
     * A stored card referenced by profileCardId instead of a number. Unlike Card, typeId may be
     * null here.
     */
    data class SavedCard(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.IberiaPay,
        val fingerprint: DeviceFingerprint,
        val profileCardId: String,
        val payerInfo: PayerInfo,
        val cvv: String?,
        val expiration: LocalDate,
        val typeId: String?,
        override val associatedDiscounts: List<AppliedDiscount>? = null,
        val paymentAdditionalFieldRequest: PaymentAdditionalFieldRequest?
    ) :
        PaymentChoice(
            flow,
            orderItemIds,
            paymentId,
            method,
            associatedDiscounts
        )

    /**
     * payerInfo is nullable here, as in GooglePay and MercadoPago, so consumers must handle a
     * choice with no payer details.
     */
    data class Paypal(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.PayPal,
        val payerInfo: PayerInfo?,
        override val associatedDiscounts: List<AppliedDiscount>? = null
    ) :
        PaymentChoice(
            flow,
            orderItemIds,
            paymentId,
            method,
            associatedDiscounts
        )

    /**
     * Requires payer info and adds no other field, so only its method type separates it from
     * Bizum.
     */
    data class Nemuru(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.Nemuru,
        val payerInfo: PayerInfo,
        override val associatedDiscounts: List<AppliedDiscount>? = null
    ) :
        PaymentChoice(
            flow,
            orderItemIds,
            paymentId,
            method,
            associatedDiscounts
        )

    /**
     * Same fields as Nemuru, with payer info required.
     */
    data class Bizum(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.Bizum,
        val payerInfo: PayerInfo,
        override val associatedDiscounts: List<AppliedDiscount>? = null
    ) :
        PaymentChoice(
            flow,
            orderItemIds,
            paymentId,
            method,
            associatedDiscounts
        )

    /**
     * network and token both default to null, so this choice can be built before a wallet token
     * exists. Nothing here requires the two to be set together.
     */
    data class GooglePay(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.GooglePay,
        val payerInfo: PayerInfo?,
        override val associatedDiscounts: List<AppliedDiscount>? = null,
        val network: String? = null,
        val token: String? = null
    ) :
        PaymentChoice(
            flow,
            orderItemIds,
            paymentId,
            method,
            associatedDiscounts
        )

    /**
     * Matches Paypal field for field apart from its method type.
     */
    data class MercadoPago(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.MercadoPago,
        val payerInfo: PayerInfo?,
        override val associatedDiscounts: List<AppliedDiscount>? = null
    ) :
        PaymentChoice(
            flow,
            orderItemIds,
            paymentId,
            method,
            associatedDiscounts
        )

    /**
     * avios is a plain Int with no range check here. associatedDiscounts has no default, so every
     * caller must pass it explicitly, even as null.
     */
    data class FullAvios(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.FullAvios,
        val avios: Int,
        override val associatedDiscounts: List<AppliedDiscount>?
    ) :
        PaymentChoice(
            flow,
            orderItemIds,
            paymentId,
            method,
            associatedDiscounts
        )

    /**
     * Passes four values to the parent, so associatedDiscounts stays null. It still requires payer
     * info and a device fingerprint.
     */
    data class Voucher(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.Voucher,
        val payerInfo: PayerInfo,
        val fingerprint: DeviceFingerprint
    ) : PaymentChoice(flow, orderItemIds, paymentId, method)


    /**
     * Carries only the four required shared values, with no payer data, fingerprint or discounts.
     */
    data class FreeOnHold(
        override val flow: PaymentFlow,
        override val orderItemIds: List<String>,
        override val paymentId: String,
        override val method: AvailablePaymentMethods.PaymentMethod.Free,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method)
}
