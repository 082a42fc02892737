/*
 * Wraps the service's confirmIssueOnHoldOrder behind invoke, forwarding the request as is; the
 * result type is whatever that method declares.
 */
package com.quanorex.android.data.datasource.payment

import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.services.payment.IssueOrderService

class ConfirmIssueOnHoldOrderCall(private val receiver: IssueOrderService) {
    suspend operator fun invoke(dto: IssueOrderRequestDTO) = receiver.confirmIssueOnHoldOrder(dto)
}
