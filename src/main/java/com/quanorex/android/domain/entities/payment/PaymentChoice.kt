/*
 * Models the payment option chosen for a flow as a sealed hierarchy, so callers can match on the
 * subtype with an exhaustive when. The base class holds the fields that every option shares. Each
 * subclass narrows method to one PaymentMethod subtype and adds that method's own data, such as
 * card details, a token or an avios count.
 */
package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import java.time.LocalDate

/**
 * orderItemIds may hold null entries, and associatedDiscounts defaults to null when it is not
 * given.
 */
sealed class PaymentChoice(
    val flow: PaymentFlow,
    val orderItemIds: List<String?>,
    val paymentId: String,
    val method: AvailablePaymentMethods.PaymentMethod,
    val associatedDiscounts: List<AppliedDiscount>? = null,
) {
    /**
     * associatedDiscounts has no default here, so each caller must pass it, even as null.
     */
    class FullAvios(
        flow: PaymentFlow,
        orderItemIds: List<String?>,
        paymentId: String,
        method: AvailablePaymentMethods.PaymentMethod.FullAvios,
        val avios: Int,
        associatedDiscounts: List<AppliedDiscount>?,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method, associatedDiscounts)

    /**
     * Holds a newly entered card. additionalFields has no default but follows defaulted
     * parameters, so a call that skips cardAlias or associatedDiscounts must pass it by name.
     */
    class Card(
        flow: PaymentFlow,
        orderItemIds: List<String?>,
        paymentId: String,
        method: AvailablePaymentMethods.PaymentMethod.IberiaPay,
        val fingerprint: DeviceFingerprint,
        val typeId: String,
        val expiration: LocalDate,
        val number: String,
        val cvv: String?,
        val payerInfo: PayerInfo,
        val cardAlias: String? = null,
        associatedDiscounts: List<AppliedDiscount>? = null,
        val additionalFields: PaymentAdditionalFields?,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method, associatedDiscounts)

    class Bizum(
        flow: PaymentFlow,
        orderItemIds: List<String?>,
        paymentId: String,
        method: AvailablePaymentMethods.PaymentMethod.Bizum,
        val payerInfo: PayerInfo,
        associatedDiscounts: List<AppliedDiscount>? = null,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method, associatedDiscounts)

    /**
     * payerInfo may be null here, and network and token default to null when not supplied.
     */
    class GooglePay(
        flow: PaymentFlow,
        orderItemIds: List<String?>,
        paymentId: String,
        method: AvailablePaymentMethods.PaymentMethod.GooglePay,
        val payerInfo: PayerInfo?,
        associatedDiscounts: List<AppliedDiscount>? = null,
        val network: String? = null,
        val token: String? = null,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method, associatedDiscounts)

    /**
     * Accepts no discounts, so the base associatedDiscounts stays null.
     */
    class Voucher(
        flow: PaymentFlow,
        orderItemIds: List<String?>,
        paymentId: String,
        method: AvailablePaymentMethods.PaymentMethod.Voucher,
        val payerInfo: PayerInfo,
        val fingerprint: DeviceFingerprint,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method)

    /**
     * Refers to a stored card by profileCardId instead of a card number. It shares the IberiaPay
     * method type with Card, but here typeId may be null.
     */
    class SavedCard(
        flow: PaymentFlow,
        orderItemIds: List<String?>,
        paymentId: String,
        method: AvailablePaymentMethods.PaymentMethod.IberiaPay,
        val fingerprint: DeviceFingerprint,
        val profileCardId: String,
        val payerInfo: PayerInfo,
        val cvv: String?,
        val expiration: LocalDate,
        val typeId: String?,
        associatedDiscounts: List<AppliedDiscount>? = null,
        val additionalFields: PaymentAdditionalFields?,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method, associatedDiscounts)

    class Paypal(
        flow: PaymentFlow,
        orderItemIds: List<String?>,
        paymentId: String,
        method: AvailablePaymentMethods.PaymentMethod.PayPal,
        val payerInfo: PayerInfo?,
        associatedDiscounts: List<AppliedDiscount>? = null,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method, associatedDiscounts)

    /**
     * Carries only the shared fields, and its discounts stay null.
     */
    class FreeOnHold(
        flow: PaymentFlow,
        orderItemIds: List<String?>,
        paymentId: String,
        method: AvailablePaymentMethods.PaymentMethod.Free,
    ) : PaymentChoice(flow, orderItemIds, paymentId, method)
}
