package com.quanorex.android.domain.payment.entities.paymentMethods

/**
 * Defines the various types of payment methods that exist in our app.
 */
enum class PaymentMethodType {
    /**
     * Each constant is fixed by exactly one PaymentMethodDetail subclass, passed to its private
     * constructor.
     */
    PAYPAL,
    MERCADO_PAGO,
    BIZUM,
    GOOGLE_PAY,
    CREDIT_CARD,
    NEMURU,

    /**
     * This is for payment methods that are not known to our code
     */
    UNRECOGNIZED,

    /**
     * The Free payment type is for payments where no actual payment is made
     */
    FREE
}
