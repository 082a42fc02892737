/*
 * Models the payment options offered for one payment: currency, terms, a list of typed payment
 * methods, and optional Avios discount possibilities, all serializable. The sealed PaymentMethod
 * hierarchy shares a total, a description and an optional on-hold option id, and each subtype adds
 * its own fields, such as fees, card types or discounts. Derived properties scan paymentMethods
 * and return the first method of a given subtype. The applied voucher and partner discounts come
 * from the first IberiaPay method's discount list. Every value derives from constructor input, so
 * no call order is required.
 */
package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.android.domain.entities.common.Currency
import java.io.Serializable

data class AvailablePaymentMethods(
    val currency: Currency?,
    val paymentMethods: List<PaymentMethod>,
    val termsAndConditions: String?,
    val paymentId: String?,
    val aviosDiscount: AviosAvailableDiscount?,
    val voucherDiscountAvailable: Boolean
) : Serializable {

    sealed class PaymentMethod(
        val total: Double,
        val description: String? = null,
        val onHoldOptionId: String? = null
    ) : Serializable {

        /**
         * A method counts as on hold whenever an option id was supplied, even an empty one.
         */
        val isOnHold: Boolean
            get() = onHoldOptionId != null

        open class Bizum(
            total: Double,
            onHoldOptionId: String? = null,
            description: String? = null,
            val appliedDiscounts: List<AppliedDiscount>?
        ) : PaymentMethod(total, description, onHoldOptionId), Serializable

        /**
         * The total is fixed at 0.0 and no description is passed.
         */
        open class Free(onHoldOptionId: String?) :
            PaymentMethod(0.0, onHoldOptionId = onHoldOptionId), Serializable

        /**
         * FullAvios, Unknown and Voucher never forward an on-hold id, so their isOnHold is always
         * false.
         */
        open class FullAvios(
            val aviosRequired: Int? = null,
            val remainingAmount: Double? = null,
            total: Double,
            description: String? = null
        ) : PaymentMethod(total, description), Serializable

        open class GooglePay(
            val unityFee: Double,
            val totalFee: Double,
            total: Double,
            description: String? = null,
            onHoldOptionId: String? = null,
            val appliedDiscounts: List<AppliedDiscount>?
        ) : PaymentMethod(total, description, onHoldOptionId), Serializable

        open class IberiaPay(
            val creditCardTypes: List<CreditCardType>,
            val appliedDiscounts: List<AppliedDiscount>?,
            val requiredFields: List<RequiredPaymentField>,
            val additionalFields: PaymentAdditionalFields?,
            val vault: VaultDetails,
            total: Double,
            onHoldOptionId: String? = null,
            description: String? = null
        ) : PaymentMethod(total, description, onHoldOptionId), Serializable

        open class PayPal(
            val unityFee: Double,
            val totalFee: Double,
            total: Double,
            description: String? = null,
            onHoldOptionId: String? = null,
            val appliedDiscounts: List<AppliedDiscount>?
        ) : PaymentMethod(total, description, onHoldOptionId), Serializable

        open class Unknown(total: Double) : PaymentMethod(total), Serializable

        open class Voucher(
            val id: String? = null,
            description: String? = null,
            val remainingAmount: Double? = null,
            total: Double
        ) : PaymentMethod(total, description), Serializable
    }

    /**
     * Evaluated once at construction. It is null when there is no IberiaPay method, when its
     * discount list is null, or when no discount is of type VOUCHER with a non-PARTNER
     * voucherType.
     */
    val appliedVoucher = this.iberiaPayPaymentMethod
        ?.appliedDiscounts
        ?.firstOrNull {
            it.type == AppliedDiscount.DiscountType.VOUCHER && it.voucherType != AppliedDiscount.DiscountType.PARTNER
        }

    /**
     * Matches on voucherType and partnerId only; the type field is not checked. No discount can
     * match both this and appliedVoucher, because appliedVoucher excludes the PARTNER voucherType.
     */
    val appliedPartner = this.iberiaPayPaymentMethod
        ?.appliedDiscounts
        ?.firstOrNull {
            it.voucherType == AppliedDiscount.DiscountType.PARTNER && it.partnerId != null
        }

    class AviosPossibility(
        val totalDiscount: Double,
        val aviosRequired: Int = 0,
        val paymentMethodsWithDiscount: List<PaymentMethod>
    ) : Serializable {
        val paypalPaymentMethod: PaymentMethod.PayPal?
            get() = null
        /**
         * Callers must ensure the list holds an IberiaPay entry. Otherwise the null from
         * firstOrNull is cast to a non-null type and throws.
         */
        val iberiaPayPaymentMethod: PaymentMethod.IberiaPay
            get() = paymentMethodsWithDiscount.firstOrNull { it is PaymentMethod.IberiaPay } as PaymentMethod.IberiaPay
    }

    class AviosAvailableDiscount(
        val possibilities: List<AviosPossibility>
    ) : Serializable

    /**
     * Prefers IberiaPay regardless of its position, so [PayPal, IberiaPay] yields the IberiaPay
     * entry. Otherwise it returns the first entry, and null for an empty list.
     */
    val firstAvailablePaymentMethod: PaymentMethod?
        get() = this.iberiaPayPaymentMethod ?: this.paymentMethods.firstOrNull()

    /**
     * This getter and the ones below re-filter the list on every access, and each returns the
     * first match in list order.
     */
    val iberiaPayPaymentMethod: PaymentMethod.IberiaPay?
        get() = this.paymentMethods.filterIsInstance<PaymentMethod.IberiaPay>()
            .firstOrNull()

    val paypalPaymentMethod: PaymentMethod.PayPal?
        get() = this.paymentMethods.filterIsInstance<PaymentMethod.PayPal>().firstOrNull()

    val bizumPaymentMethod: PaymentMethod.Bizum?
        get() = this.paymentMethods.filterIsInstance<PaymentMethod.Bizum>().firstOrNull()

    val googlePayPaymentMethod: PaymentMethod.GooglePay?
        get() = this.paymentMethods.filterIsInstance<PaymentMethod.GooglePay>().firstOrNull()

    val voucherPaymentMethod: PaymentMethod.Voucher?
        get() = this.paymentMethods.filterIsInstance<PaymentMethod.Voucher>().firstOrNull()

    /**
     * Returns the first Free entry, whether or not its onHoldOptionId is set.
     */
    val onHoldPaymentMethod: PaymentMethod.Free?
        get() = this.paymentMethods.filterIsInstance<PaymentMethod.Free>().firstOrNull()

    /**
     * Skips IberiaPay entries that are not on hold, so [IberiaPay without hold, IberiaPay with
     * hold] yields the second.
     */
    fun getOnHoldIberiaPaymentMethod(): PaymentMethod.IberiaPay? = this.paymentMethods
        .filterIsInstance<PaymentMethod.IberiaPay>()
        .firstOrNull { it.isOnHold }

    val aviosPaymentMethod: PaymentMethod.FullAvios?
        get() = this.paymentMethods.filterIsInstance<PaymentMethod.FullAvios>().firstOrNull()


    /**
     * Returns an empty list when there is no IberiaPay method or it lists no fields.
     */
    fun getRequiredFields(): List<RequiredPaymentField> = iberiaPayPaymentMethod?.requiredFields
        .orEmpty()

    fun getFirstAppliedDiscount(): AppliedDiscount? = iberiaPayPaymentMethod?.appliedDiscounts
        ?.firstOrNull()

    /**
     * Free methods are not counted; only a FullAvios or a Voucher entry makes this true.
     */
    val hasFreeMethods: Boolean
        get() = aviosPaymentMethod != null || voucherPaymentMethod != null
}
