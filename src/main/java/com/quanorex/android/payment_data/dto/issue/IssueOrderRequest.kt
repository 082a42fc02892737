/*
 * Describes the body of a request to issue an order: optional flow, order and order-item
 * identifiers, a required payment id, an optional on-hold option id, and exactly one payment
 * method. The sealed PaymentMethod hierarchy fixes which payment forms exist, and each form passes
 * its type string to the base class. Card and the alternative-form variants get that string from
 * their companion typeFor, which chooses the on-hold or the regular value. Provider result
 * classes, Payer, Address and AssociatedDiscount are shared building blocks. Their provider and
 * type fields mostly default to fixed strings.
 */
package com.quanorex.android.payment_data.dto.issue

import com.squareup.moshi.JsonClass

data class IssueOrderRequest(
    val flowId: String?,
    val orderId: String?,
    val orderItemsId: List<String>?,
    val paymentId: String,
    val onHoldOptionId: String?,
    val paymentMethod: PaymentMethod
) {

    /**
     * Because the class is sealed, every subclass is declared here, so a when over PaymentMethod
     * can be exhaustive. The type field is never set directly; each subclass constructor forwards
     * it.
     */
    sealed class PaymentMethod(val type: String) {

        /**
         * Has no typeFor, so the caller must supply the type string. It carries both a single
         * associatedDiscount and an optional list, and the list defaults to null.
         */
        class Avios(
            type: String,
            val aviosRequired: Int,
            val associatedDiscount: AssociatedDiscount?,
            val associatedDiscounts: List<AssociatedDiscount>? = null,
        ) : PaymentMethod(type = type)

        /**
         * Of all the classes here, only Card asks Moshi codegen to generate an adapter.
         * canHandleAny3dsVersion defaults to true, and the Adyen componentResult and both discount
         * fields default to null.
         */
        @JsonClass(generateAdapter = true)
        class Card(
            type: String,
            val cardTypeId: String?,
            val profileCardId: String?,
            val vaultId: String,
            val bin: String?,
            val expiration: String?,
            val offerSelection: Boolean,
            val dccOfferId: String? = null,
            val deviceFingerPrintId: String,
            val payer: Payer,
            val canHandleAny3dsVersion: Boolean = true,
            val componentResult: AdyenResult? = null,
            val associatedDiscount: AssociatedDiscount? = null,
            val associatedDiscounts: List<AssociatedDiscount>? = null
        ) : PaymentMethod(type = type) {
            companion object {
                /**
                 * For example, typeFor(true) returns "ONHOLD_IBERIA_PAY" and typeFor(false)
                 * returns "IBERIA_PAY". The alternative forms below return the same pair with an
                 * "_AFOP" suffix.
                 */
                fun typeFor(isOnHold: Boolean): String =
                    if (isOnHold) {
                        "ONHOLD_IBERIA_PAY"
                    } else {
                        "IBERIA_PAY"
                    }
            }
        }

        /**
         * This is the only variant whose type has a default ("ONHOLD"). It carries no payer,
         * result or discount data.
         */
        class FreeOnHold(
            type: String = "ONHOLD",
        ) : PaymentMethod(type)

        /**
         * The type comes from typeFor, and afopType names the specific alternative form. The same
         * typeFor body is repeated in Bizum, MercadoPago, Paypal and Nemuru, so all five share the
         * same pair of type values.
         */
        class GooglePay(
            type: String,
            val payer: Payer?,
            val afopType: String = "GOOGLE_PAY",
            val componentResult: GooglePayComponentResult? = null,
            val associatedDiscount: AssociatedDiscount? = null,
            val associatedDiscounts: List<AssociatedDiscount>? = null
        ) : PaymentMethod(type = type) {
            companion object {
                fun typeFor(isOnHold: Boolean): String =
                    if (isOnHold) {
                        "ONHOLD_IBERIA_PAY_AFOP"
                    } else {
                        "IBERIA_PAY_AFOP"
                    }
            }
        }

        /**
         * Unlike the other alternative forms, payer is non-null here. associatedDiscount has no
         * default, so callers must pass it explicitly, even as null.
         */
        class Bizum(
            type: String,
            val payer: Payer,
            val afopType: String = "BIZUM",
            val componentResult: BizumComponentResult? = null,
            val associatedDiscount: AssociatedDiscount?,
            val associatedDiscounts: List<AssociatedDiscount>? = null,
        ) : PaymentMethod(type) {
            companion object {
                fun typeFor(isOnHold: Boolean): String =
                    if (isOnHold) {
                        "ONHOLD_IBERIA_PAY_AFOP"
                    } else {
                        "IBERIA_PAY_AFOP"
                    }
            }
        }

        class MercadoPago(
            type: String,
            val afopType: String = "MERCADO_PAGO",
            val componentResult: MercadoPagoComponentResult? = null,
            val payer: Payer?,
            val associatedDiscount: AssociatedDiscount?,
            val associatedDiscounts: List<AssociatedDiscount>? = null,
        ) : PaymentMethod(type = type) {
            companion object {
                fun typeFor(isOnHold: Boolean): String =
                    if (isOnHold) {
                        "ONHOLD_IBERIA_PAY_AFOP"
                    } else {
                        "IBERIA_PAY_AFOP"
                    }
            }
        }

        /**
         * Has no typeFor and no discount fields. Like Card, it requires a device fingerprint id
         * and a non-null payer.
         */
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
            val associatedDiscounts: List<AssociatedDiscount>? = null,
        ) : PaymentMethod(type = type) {
            companion object {
                fun typeFor(isOnHold: Boolean): String =
                    if (isOnHold) {
                        "ONHOLD_IBERIA_PAY_AFOP"
                    } else {
                        "IBERIA_PAY_AFOP"
                    }
            }
        }

        class Nemuru(
            type: String,
            val afopType: String = "NEMURU",
            val componentResult: NemuruComponentResult? = null,
            val payer: Payer?,
            val associatedDiscount: AssociatedDiscount?,
            val associatedDiscounts: List<AssociatedDiscount>? = null,
        ) : PaymentMethod(type = type) {
            companion object {
                fun typeFor(isOnHold: Boolean): String =
                    if (isOnHold) {
                        "ONHOLD_IBERIA_PAY_AFOP"
                    } else {
                        "IBERIA_PAY_AFOP"
                    }
            }
        }
    }

    /**
     * provider defaults to "ADYEN". All Info fields except type are nullable, so a result may
     * carry only some of them.
     */
    data class AdyenResult(
        val provider: String = "ADYEN",
        val result: Info
    ) {
        data class Info(
            val type: String,
            val fingerprint: String?,
            val challengeResult: String?,
            val md: String?,
            val paRes: String?
        )

    }

    /**
     * Calling BizumComponentResult() with no arguments yields provider "REDSYS" with result type
     * "BIZUM". The Paypal, MercadoPago and Nemuru results follow the same all-defaults pattern.
     */
    data class BizumComponentResult(
        val provider: String = "REDSYS",
        val result: Result = Result()
    ) {
        data class Result(
            val type: String = "BIZUM"
        )
    }

    /**
     * Unlike the other provider results, Result has no defaults for token and network, so this
     * class cannot be built without arguments.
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

    data class PaypalComponentResult(
        val provider: String = "PAYPAL",
        val result: Result = Result()
    ) {
        data class Result(
            val type: String = "PAYPAL"
        )
    }

    data class MercadoPagoComponentResult(
        val provider: String = "MERCADOPAGO",
        val result: Result = Result()
    ) {
        data class Result(
            val type: String = "MERCADO_PAGO"
        )
    }

    data class NemuruComponentResult(
        val provider: String = "NEMURU",
        val result: Result = Result()
    ) {
        data class Result(
            val type: String = "NEMURU"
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
         * phoneType is computed from phone at construction. ContactInfo(email, "123") gets
         * "MOBILE", and a null phone gives null. Passing phoneType explicitly overrides the
         * derivation.
         */
        data class ContactInfo(
            val email: String?,
            val phone: String?,
            val phoneType: String? = if (phone != null) "MOBILE" else null
        )
    }


    /**
     * Declared at the request level rather than inside Payer, and referenced by Payer.address.
     * issuerCountry defaults to null.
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
     * avios is nullable, so a discount can be sent without an Avios amount.
     */
    data class AssociatedDiscount(
        val type: String,
        val avios: Int?
    )
}
