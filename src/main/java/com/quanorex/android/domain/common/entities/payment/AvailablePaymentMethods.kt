/*
 * Models the payment options offered for a purchase: a currency, a list of sealed PaymentMethod
 * subtypes, terms, an id, an optional avios discount and a voucher flag. Most derived properties
 * scan the list again on each read and return the first instance of one subtype, or null.
 * appliedVoucher and appliedPartner are instead computed once, at construction, from the first
 * IberiaPay method's discounts. Every type here implements Serializable, so instances can travel
 * through Java serialization.
 */
package com.quanorex.android.domain.common.entities.payment

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount.DiscountType
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.Bizum
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.Free
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.FullAvios
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.GooglePay
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.IberiaPay
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.MercadoPago
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.Nemuru
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.PayPal
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod.Voucher
import java.io.Serializable

data class AvailablePaymentMethods(
    val currency: Currency?,
    val paymentMethods: List<PaymentMethod>,
    val termsAndConditions: String?,
    val paymentId: String?,
    val aviosDiscount: AviosAvailableDiscount?,
    val voucherDiscountAvailable: Boolean,
) : Serializable {

    /**
     * IberiaPay wins over list order: for a list of PayPal then IberiaPay this returns the
     * IberiaPay entry; an empty list gives null.
     */
    val firstAvailablePaymentMethod: PaymentMethod?
        get() = iberiaPayPaymentMethod ?: paymentMethods.firstOrNull()

    /**
     * Takes the first IberiaPay in list order, on hold or not; requiredFields, appliedVoucher and
     * appliedPartner all read from this same entry.
     */
    val iberiaPayPaymentMethod: IberiaPay?
        get() = paymentMethods.filterIsInstance<IberiaPay>().firstOrNull()

    val paypalPaymentMethod: PayPal?
        get() = paymentMethods.filterIsInstance<PayPal>().firstOrNull()

    val mercadoPagoMethod: MercadoPago?
        get() = paymentMethods.filterIsInstance<MercadoPago>().firstOrNull()

    val nemuruMethod: Nemuru?
        get() = paymentMethods.filterIsInstance<Nemuru>().firstOrNull()

    val bizumPaymentMethod: Bizum?
        get() = paymentMethods.filterIsInstance<Bizum>().firstOrNull()

    val googlePayPaymentMethod: GooglePay?
        get() = paymentMethods.filterIsInstance<GooglePay>().firstOrNull()

    val voucherPaymentMethod: Voucher?
        get() = paymentMethods.filterIsInstance<Voucher>().firstOrNull()

    val onHoldPaymentMethod: Free?
        get() = paymentMethods.filterIsInstance<Free>().firstOrNull()

    /**
     * Unlike iberiaPayPaymentMethod, this skips IberiaPay entries without an onHoldOptionId, so it
     * can return a later entry or null even when an IberiaPay exists.
     */
    val onHoldIberiaPaymentMethod: IberiaPay?
        get() = paymentMethods.filterIsInstance<IberiaPay>().find { it.isOnHold }

    val aviosPaymentMethod: FullAvios?
        get() = paymentMethods.filterIsInstance<FullAvios>().firstOrNull()

    /**
     * Empty when no IberiaPay method exists, so callers need no null check.
     */
    val requiredFields: List<RequiredPaymentField>
        get() = iberiaPayPaymentMethod?.requiredFields ?: emptyList()

    /**
     * Only avios and voucher methods count; a Free method alone leaves this false.
     */
    val hasFreeMethods: Boolean
        get() = aviosPaymentMethod != null || voucherPaymentMethod != null

    /**
     * Initialised once in the constructor rather than on each read. A discount of type VOUCHER
     * whose voucherType is PARTNER is excluded here and left for appliedPartner.
     */
    val appliedVoucher: AppliedDiscount? =
        iberiaPayPaymentMethod?.appliedDiscounts?.find {
            it.type == DiscountType.VOUCHER && it.voucherType != DiscountType.PARTNER
        }

    /**
     * Matches on voucherType rather than type and also needs a partnerId; null when there is no
     * IberiaPay method or its discount list is null.
     */
    val appliedPartner: AppliedDiscount? =
        iberiaPayPaymentMethod?.appliedDiscounts?.find {
            it.voucherType == DiscountType.PARTNER && it.partnerId != null
        }

    /**
     * Falls back to an empty string when currency is null.
     */
    val marketCode: String
        get() {
            return currency?.code ?: ""
        }

    /**
     * Holds total and the optional fields shared by every subtype, so callers can read them
     * without casting to a concrete method.
     */
    sealed class PaymentMethod(
        val total: Double,
        val description: String? = null,
        val onHoldOptionId: String? = null,
        val appliedDiscounts: List<AppliedDiscount>? = null,
    ) : Serializable {
        /**
         * True for any subtype whenever an on-hold option id was supplied.
         */
        val isOnHold get() = onHoldOptionId != null

        open class IberiaPay(
            val creditCardTypes: List<CreditCardType>,
            appliedDiscounts: List<AppliedDiscount>?,
            val requiredFields: List<RequiredPaymentField>,
            val additionalFields: PaymentAdditionalFields?,
            val vault: VaultDetails,
            val dccAvailable: Boolean,
            total: Double,
            onHoldOptionId: String? = null,
            description: String? = null,
        ) : PaymentMethod(total, description, onHoldOptionId, appliedDiscounts), Serializable

        open class PayPal(
            val unityFee: Double,
            val totalFee: Double,
            total: Double,
            description: String? = null,
            onHoldOptionId: String? = null,
            appliedDiscounts: List<AppliedDiscount>?,
        ) : PaymentMethod(total, description, onHoldOptionId, appliedDiscounts), Serializable

        open class MercadoPago(
            val unityFee: Double,
            val totalFee: Double,
            total: Double,
            description: String? = null,
            onHoldOptionId: String? = null,
            appliedDiscounts: List<AppliedDiscount>?,
        ) : PaymentMethod(total, description, onHoldOptionId, appliedDiscounts), Serializable

        open class Nemuru(
            val unityFee: Double,
            val totalFee: Double,
            total: Double,
            val clientId: String,
            description: String? = null,
            onHoldOptionId: String? = null,
            appliedDiscounts: List<AppliedDiscount>?,
        ) : PaymentMethod(total, description, onHoldOptionId, appliedDiscounts), Serializable

        open class Bizum(
            total: Double,
            onHoldOptionId: String? = null,
            description: String? = null,
            appliedDiscounts: List<AppliedDiscount>?,
        ) : PaymentMethod(total, description, onHoldOptionId, appliedDiscounts),
            Serializable

        open class GooglePay(
            val unityFee: Double,
            val totalFee: Double,
            total: Double,
            description: String? = null,
            onHoldOptionId: String? = null,
            appliedDiscounts: List<AppliedDiscount>?,
        ) : PaymentMethod(total, description, onHoldOptionId, appliedDiscounts), Serializable

        /**
         * Passes only total and description to the base, so its onHoldOptionId and
         * appliedDiscounts stay null and isOnHold is false.
         */
        open class FullAvios(
            val aviosRequired: Int? = null,
            val remainingAmount: Double? = null,
            total: Double,
            description: String? = null,
        ) : PaymentMethod(total, description), Serializable

        /**
         * Like FullAvios, it never sets an on-hold id or applied discounts on the base.
         */
        open class Voucher(
            val id: String? = null,
            description: String? = null,
            val remainingAmount: Double? = null,
            total: Double,
        ) : PaymentMethod(total, description), Serializable

        /**
         * Its total is fixed at 0.0; only the on-hold option id varies, which onHoldPaymentMethod
         * relies on.
         */
        open class Free(
            onHoldOptionId: String?,
        ) : PaymentMethod(0.0, onHoldOptionId = onHoldOptionId), Serializable

        /**
         * Carries only a total, with every optional base field left null.
         */
        open class Unknown(
            total: Double,
        ) : PaymentMethod(total), Serializable
    }

    class AviosAvailableDiscount(
        val possibilities: List<AviosPossibility>,
    ) : Serializable

    /**
     * One avios redemption choice: the discount it gives, the avios it costs (0 by default) and
     * the methods repriced with that discount.
     */
    class AviosPossibility(
        val totalDiscount: Double,
        val aviosRequired: Int = 0,
        val paymentMethodsWithDiscount: List<PaymentMethod>,
    ) : Serializable {
        /**
         * Requires an IberiaPay entry in paymentMethodsWithDiscount; with none, firstOrNull yields
         * null and the cast to the non-null IberiaPay type throws.
         */
        val iberiaPayPaymentMethod: IberiaPay
            get() = paymentMethodsWithDiscount.firstOrNull { it is IberiaPay } as IberiaPay

        val paypalPaymentMethod: PayPal?
            get() = null
    }
}
