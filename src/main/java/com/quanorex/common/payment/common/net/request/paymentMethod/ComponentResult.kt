/*
 * Pairs a provider name, which defaults to a fixed string, with its result.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

data class ComponentResult(val provider: String = "ADYEN",
                           val result: ComponentResultInfo)
