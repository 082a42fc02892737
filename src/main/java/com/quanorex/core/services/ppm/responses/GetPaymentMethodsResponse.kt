/*
 * Holds the payment options and discounts returned for a payment, and picks specific ones out of
 * them. Each typed getter scans paymentMethods on every access for the first entry whose type id
 * matches, then narrows it with a safe cast. So an entry whose id matches but whose class does not
 * gives null, not an error. The Iberia Pay entry drives the default choice, the required fields
 * and the first applied discount. isValid and hasValidPaymentWithCard build on these lookups or on
 * raw type ids.
 */
package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.PaymentMethodId
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField

/**
 * Only paymentMethods must be supplied; the other properties default to null. Equality and copy
 * cover just these five constructor properties, not the computed getters.
 */
data class GetPaymentMethodsResponse(
    val currency: Currency? = null,
    val paymentMethods: List<PaymentMethod>,
    val termsAndConditions: String? = null,
    val paymentId: String? = null,
    val availableDiscounts: List<AvailableDiscount>? = null,
) {

    /**
     * Prefers the Iberia Pay entry. Otherwise it takes the first list element, which throws
     * IndexOutOfBoundsException when paymentMethods is empty.
     */
    val firstAvailablePaymentMethod: PaymentMethod
        get() = iberiaPayPaymentMethod
            ?: paymentMethods[0]

    val iberiaPayPaymentMethod: IberiaPaymentMethod?
        get() = paymentMethods.firstOrNull {
            // Only IBERIA_PAY matches here. ONHOLD_IBERIA_PAY entries, though also
            // IberiaPaymentMethod instances, are found by onHoldIberiaPaymentMethod instead.
            it.type == PaymentMethodId.IBERIA_PAY
        } as? IberiaPaymentMethod

    val paypalPaymentMethod: PayPalPaymentMethod?
        get() = paymentMethods.firstOrNull {
            it.type == PaymentMethodId.PAYPAL
        } as? PayPalPaymentMethod

    val voucherPaymentMethod: VoucherPaymentMethod?
        get() = paymentMethods.firstOrNull {
            it.type == PaymentMethodId.VOUCHER
        } as? VoucherPaymentMethod

    val onHoldPaymentMethod: OnHoldPaymentMethod?
        get() = paymentMethods.firstOrNull {
            it.type == PaymentMethodId.ONHOLD
        } as? OnHoldPaymentMethod

    val onHoldIberiaPaymentMethod: OnHoldIberiaPayPaymentMethod?
        get() = paymentMethods.firstOrNull {
            it.type == PaymentMethodId.ONHOLD_IBERIA_PAY
        } as? OnHoldIberiaPayPaymentMethod

    val aviosPaymentMethod: FullAviosPaymentMethod?
        get() = paymentMethods.firstOrNull {
            it.type == PaymentMethodId.FULL_PAY_AVIOS
        } as? FullAviosPaymentMethod

    /**
     * Empty rather than null when there is no Iberia Pay entry.
     */
    val requiredFields: List<RequiredPaymentField>
        get() = iberiaPayPaymentMethod?.requiredFields.orEmpty()

    /**
     * Only the first AVIOS discount is considered. The result is null if that entry is not an
     * AviosAvailableDiscount.
     */
    val aviosDiscount: AviosAvailableDiscount?
        get() =
            availableDiscounts?.firstOrNull { it.type == Discount.DiscountType.AVIOS } as? AviosAvailableDiscount
    /**
     * Null when there is no Iberia Pay entry or its appliedDiscounts list is empty.
     */
    val firstAppliedDiscount: AppliedDiscount?
        get() = iberiaPayPaymentMethod?.appliedDiscounts?.firstOrNull()

    /**
     * Whether the response offers an avios or a voucher discount among its available discounts.
     */
    val isAviosAvailable: Boolean
        get() = availableDiscounts?.any { it.type == Discount.DiscountType.AVIOS } == true
    /**
     * The == true comparison turns a null availableDiscounts into false.
     */
    val isVoucherAvailable: Boolean
        get() = availableDiscounts?.any { it.type == Discount.DiscountType.VOUCHER } == true

    /**
     * A PayPal entry alone does not make this true. Each operand rescans the list.
     */
    fun isValid(): Boolean =
        iberiaPayPaymentMethod != null
            || voucherPaymentMethod != null
            || aviosPaymentMethod != null
            || onHoldIberiaPaymentMethod != null
            || onHoldPaymentMethod != null

    /**
     * Checks type ids only, so it can be true where a lookup would return null because of a class
     * mismatch.
     */
    fun hasValidPaymentWithCard(): Boolean =
        paymentMethods.any { it.type == PaymentMethodId.IBERIA_PAY }
            || paymentMethods.any { it.type == PaymentMethodId.ONHOLD_IBERIA_PAY }

}
