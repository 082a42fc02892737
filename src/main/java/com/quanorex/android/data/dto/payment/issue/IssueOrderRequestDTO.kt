/*
 * Models the request body for issuing an order: identifiers for the flow, order and items, a
 * payment id, an optional on-hold option and exactly one payment method. The payment method comes
 * from a sealed hierarchy whose base holds a type string. Each subclass adds payer data, discounts
 * and, for some, a provider-specific component result nested in this class. Callers choose the
 * type string, often through a subclass's typeFor helper, before building the method.
 */
package com.quanorex.android.data.dto.payment.issue

import com.squareup.moshi.JsonClass

/**
 * Only paymentId and paymentMethod are non-null, so the flow, order, item and on-hold identifiers
 * may all be left out.
 */
data class IssueOrderRequestDTO(
    val flowId: String?,
    val orderId: String?,
    val orderItemsId: List<String>?,
    val paymentId: String,
    val onHoldOptionId: String?,
    val paymentMethod: PaymentMethod
) {
    data class AdyenResult(
        val provider: String = "ADYEN",
        val result: Info
    ) {
        /**
         * Only type is required; the other four fields are nullable, so a result can carry any
         * subset of them.
         */
        data class Info(
            val type: String,
            val fingerprint: String?,
            val challengeResult: String?,
            val md: String?,
            val paRes: String?
        )
    }

    data class Payer(
        val personalInfo: PersonalInfo?,
        val contactInfo: ContactInfo?,
        val address: Address?
    ) {
        data class PersonalInfo(
            val name: String,
            val surname: String
        )

        /**
         * phoneType is derived from the phone argument at construction: a non-null phone such as
         * "123" gives "MOBILE", a null phone gives null, and an explicit phoneType overrides both.
         */
        data class ContactInfo(
            val email: String?,
            val phone: String?,
            val phoneType: String? = phone?.let { "MOBILE" },
            val subscribeNewsletter: Boolean = false
        )
    }

    /**
     * Declared beside Payer rather than nested in it, and used by Payer; issuerCountry defaults to
     * null.
     */
    data class Address(
        val street: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val country: String?,
        val issuerCountry: String? = null
    )

    /**
     * Subclasses are plain classes, not data classes, so they compare by identity and have no copy
     * or generated toString.
     */
    sealed class PaymentMethod(val type: String) {
        class Bizum(
            type: String,
            val payer: Payer,
            val afopType: String = "BIZUM",
            val componentResult: BizumComponentResult? = null,
            val associatedDiscount: AssociatedDiscount?,
            val associatedDiscounts: List<AssociatedDiscount>? = null
        ) : PaymentMethod(type) {
            companion object {
                /**
                 * typeFor(true) yields the on-hold AFOP type and typeFor(false) the regular one;
                 * Paypal and GooglePay return the same two strings.
                 */
                fun typeFor(isOnHold: Boolean): String {
                    return if (isOnHold)
                        "ONHOLD_IBERIA_PAY_AFOP"
                    else
                        "IBERIA_PAY_AFOP"
                }
            }
        }

        /**
         * Card is the only payment method annotated for Moshi adapter generation; vaultId and
         * deviceFingerPrintId are required, and canHandleAny3dsVersion defaults to true.
         */
        @JsonClass(generateAdapter = true)
        class Card(
            type: String,
            val cardTypeId: String?,
            val profileCardId: String?,
            val vaultId: String,
            val bin: String?,
            val expiration: String?,
            val deviceFingerPrintId: String,
            val payer: Payer,
            val canHandleAny3dsVersion: Boolean = true,
            val componentResult: AdyenResult? = null,
            val associatedDiscount: AssociatedDiscount? = null,
            val associatedDiscounts: List<AssociatedDiscount>? = null
        ) : PaymentMethod(type) {
            companion object {
                /**
                 * Card uses its own pair of type strings, without the AFOP suffix used by Bizum,
                 * Paypal and GooglePay.
                 */
                fun typeFor(isOnHold: Boolean): String {
                    return if (isOnHold)
                        "ONHOLD_IBERIA_PAY"
                    else
                        "IBERIA_PAY"
                }
            }
        }

        /**
         * Avios and Voucher have no typeFor helper, so callers supply the type string directly.
         */
        class Avios(
            type: String,
            val aviosRequired: Int,
            val associatedDiscount: AssociatedDiscount?,
            val associatedDiscounts: List<AssociatedDiscount>? = null
        ) : PaymentMethod(type)

        class Voucher(
            type: String,
            val deviceFingerPrintId: String,
            val payer: Payer
        ) : PaymentMethod(type)

        class Paypal(
            type: String,
            val afopType: String = "PAYPAL",
            val componentResult: PaypalComponentResult? = null,
            val payer: Payer?,
            val associatedDiscount: AssociatedDiscount?,
            val associatedDiscounts: List<AssociatedDiscount>? = null
        ) : PaymentMethod(type) {
            companion object {
                fun typeFor(isOnHold: Boolean): String {
                    return if (isOnHold)
                        "ONHOLD_IBERIA_PAY_AFOP"
                    else
                        "IBERIA_PAY_AFOP"
                }
            }
        }

        class GooglePay(
            type: String,
            val payer: Payer?,
            val afopType: String = "GOOGLE_PAY",
            val componentResult: GooglePayComponentResult? = null,
            val associatedDiscount: AssociatedDiscount? = null,
            val associatedDiscounts: List<AssociatedDiscount>? = null
        ) : PaymentMethod(type) {
            companion object {
                fun typeFor(isOnHold: Boolean): String {
                    return if (isOnHold)
                        "ONHOLD_IBERIA_PAY_AFOP"
                    else
                        "IBERIA_PAY_AFOP"
                }
            }
        }

        /**
         * Carries only the type, which defaults to "ONHOLD".
         */
        class FreeOnHold(type: String = "ONHOLD") : PaymentMethod(type)
    }

    data class AssociatedDiscount(
        val type: String,
        val avios: Int?
    )

    /**
     * This and BizumComponentResult are fully defaulted, so a no-argument constructor builds the
     * whole provider and result pair.
     */
    data class PaypalComponentResult(
        val provider: String = "PAYPAL",
        val result: Result = Result()
    ) {
        data class Result(val type: String = "PAYPAL")
    }

    data class BizumComponentResult(
        val provider: String = "REDSYS",
        val result: Result = Result()
    ) {
        data class Result(val type: String = "BIZUM")
    }

    /**
     * Unlike the other two component results, this one needs an explicit Result, because token and
     * network have no defaults.
     */
    data class GooglePayComponentResult(
        val provider: String = "REDSYS",
        val result: Result
    ) {
        data class Result(
            val type: String = "GOOGLE_PAY",
            val token: String,
            val network: String
        )
    }
}
