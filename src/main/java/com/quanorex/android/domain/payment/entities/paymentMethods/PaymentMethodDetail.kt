package com.quanorex.android.domain.payment.entities.paymentMethods

/**
 * Represents the details of the possible payment methods.
 *
 * A payment method detail holds the id and the charged total of one particular payment method
 * (e.g. all charges paid with PayPal).
 *
 * Some payment methods carry more pieces of information:
 *
 *   - Nemuru carries the chosen loan option
 *   - Credit Card carries the accepted card types and the optional PCI component
 *
 */
sealed class PaymentMethodDetail private constructor(
        open val id: String,
        open val total: Double,
        val type: PaymentMethodType,
) {
    /**
     * Free is a "payment method" with which no actual payment is made.
     *
     * The [total] is the value being charged for the given payment method.
     */
    data class Free(
        override val id: String,
        override val total: Double,
    ) : PaymentMethodDetail(id, total, PaymentMethodType.FREE)

    /**
     * PayPal payment requires just the ID of the payment and the amount that's meant to be
     * paid under the payment type
     */
    data class Paypal(
        override val id: String,
        override val total: Double,
    ) : PaymentMethodDetail(id, total, PaymentMethodType.PAYPAL)

    /**
     * Mercado Pago payment requires just the ID of the payment and the amount that's meant to be
     * paid under the payment type
     */
    data class MercadoPago(
        override val id: String,
        override val total: Double,
    ) : PaymentMethodDetail(id, total, PaymentMethodType.MERCADO_PAGO)

    /**
     * Bizum payment requires just the ID of the payment and the amount that's meant to be
     * paid under the payment type
     */
    data class Bizum(
        override val id: String,
        override val total: Double,
    ) : PaymentMethodDetail(id, total, PaymentMethodType.BIZUM)

    /**
     * Google Pay payment requires just the ID of the payment and the amount that's meant to be
     * paid under the payment type
     */
    data class GooglePay(
        override val id: String,
        override val total: Double,
    ) : PaymentMethodDetail(id, total, PaymentMethodType.GOOGLE_PAY)


    /**
     * This payment method type is used in case we encounter a payment method ID that our code
     * is not aware of.
     */
    data class Unrecognized(
            override val id: String,
            override val total: Double,
    ) : PaymentMethodDetail(id, total, PaymentMethodType.UNRECOGNIZED)


    /**
     * Credit Card carries, besides the ID and the amount, the card component with the accepted
     * card types and the optional PCI component.
     */
    data class CreditCard(
        override val id: String,
        override val total: Double,
        val cardComponent: CardComponent,
    ) : PaymentMethodDetail(id, total, PaymentMethodType.CREDIT_CARD) {
        /**
         * A card type is made up of an "id" and a "code".
         */
        data class CreditCardType(
            val id: Int,
            val code: String
        )

        /**
         *  The PCI component used for the credit card payment, identified by its id.
         */
        data class PciComponent(
            val id: String
        )

        /**
         * The accepted card types together with the PCI component, if any.
         */
        data class CardComponent(
              val cardTypeList: List<CreditCardType>,
              val pciComponent: PciComponent?
        )

    }

    /**
     * Nemuru has other payment method details, such as the "loanOption".
     */
    data class Nemuru(
        override val id: String,
        override val total: Double,
        val loanOption: LoanOption
    ) : PaymentMethodDetail(id, total, PaymentMethodType.NEMURU) {
        /**
         * Represents the chosen loan option of the Nemuru payment method.
         */
        data class LoanOption(
            val clientId: String,
            val product: String
        )
    }
}
