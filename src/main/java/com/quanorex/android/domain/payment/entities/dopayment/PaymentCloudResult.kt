/*
 * Outcome of a payment request: an id, a status, and an optional follow-up step from
 * PaymentCloudComponent.
 */
package com.quanorex.android.domain.payment.entities.dopayment

data class PaymentCloudResult(
    val id: String,
    val status: ResultStatus,
    val component: PaymentCloudComponent?,
) {
    enum class ResultStatus {
        ACTION_RQ, FAILED, PENDING, REJECTED, COMPLETE, PAID, NOT_RECOGNIZED
    }
}
