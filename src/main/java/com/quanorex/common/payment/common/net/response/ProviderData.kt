/*
 * Holds three nullable strings that a DS3Component carries as providerData.
 */
package com.quanorex.common.payment.common.net.response

class ProviderData(
    val md: String?,
    val paReq: String?,
    val termUrl: String?,
)
