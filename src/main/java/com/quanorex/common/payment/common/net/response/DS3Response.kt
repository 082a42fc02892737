/*
 * Pairs a DS3Type and redirect URL with optional redirect data, component and provider.
 */
package com.quanorex.common.payment.common.net.response

class DS3Response(
    val type: DS3Type,
    val redirectURL: String,
    val redirectData: Map<String, String>?,
    val component: DS3Component?,
    val provider: String?,
)
