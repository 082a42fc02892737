/*
 * Pairs a payer's email and phone, each defaulting when omitted.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.model

data class ContactInfoForPayment(
    val email: String = "",
    val phone: String = ""
)
