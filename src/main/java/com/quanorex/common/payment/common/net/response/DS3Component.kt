/*
 * Holds one DS3 component: a required ProviderData and request strings, with only the token
 * optional.
 */
package com.quanorex.common.payment.common.net.response

class DS3Component(
    val providerData: ProviderData,
    val method: String,
    val url: String,
    val paymentData: String,
    val paymentMethodType: String,
    val authenticationType: String,
    val type: String,
    val token: String?,
)
