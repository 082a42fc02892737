/*
 * Pairs a payer's name and surname, each defaulting when omitted.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.model

data class PersonalInfoForPayment(
    val name: String = "",
    val surname: String = ""
)
