/*
 * A result is either Adyen component output with its ThreeDSActionType, or a Google Pay token with
 * its network.
 */
package com.quanorex.android.domain.payment.entities.dopayment

sealed interface ComponentResult {
	data class Adyen(val adyenResult: AdyenComponentResult, val type: ThreeDSActionType) : ComponentResult

	data class GooglePay(val token: String, val network: String) : ComponentResult
}
