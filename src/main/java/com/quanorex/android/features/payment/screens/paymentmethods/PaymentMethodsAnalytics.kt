/*
 * Declares an empty class with no fields or methods.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

class PaymentMethodsAnalytics
