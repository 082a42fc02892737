/*
 * Body shared by the cash and voucher refund confirmations; only flowId is required, and the other
 * fields default to null.
 */
package com.quanorex.core.services.orm.requests

data class ConfirmRefundRequest(
        val flowId: String,
        val notification: Notification? = null,
        val emailNotification: EmailNotification? = null,
        val unifyVouchers: Boolean? = null
)
