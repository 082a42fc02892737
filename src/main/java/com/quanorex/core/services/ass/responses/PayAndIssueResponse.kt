/*
 * Result of a pay-and-issue call: issued and unpaid items, warnings, total and currency, all of
 * which may be null; only paymentInfo is always set.
 */
package com.quanorex.core.services.ass.responses

import com.quanorex.checkin.responses.models.CheckinError
import com.quanorex.common.net.entities.Currency

data class PayAndIssueResponse(
	val currency: Currency?,
	val total: Double?,
	val warnings: List<CheckinError>?,
	val failedToPay: List<FailedToPayItem>?,
	val issuedItems: List<IssuedItem>?,
	val paymentInfo: PaymentInfo
)
