/*
 * Wraps the service's issueOrderPaymentDetails in a suspending invoke operator, forwarding the
 * request unchanged and returning its result.
 */
package com.quanorex.android.data.datasource.payment

import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.services.payment.IssueOrderService

class IssueOrderPaymentDetailsCall(private val receiver: IssueOrderService) {
    suspend operator fun invoke(dto: IssueOrderRequestDTO) = receiver.issueOrderPaymentDetails(dto)
}
