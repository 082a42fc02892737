/*
 * Turns the service's issueOrder into a suspending callable; its return type is inferred from that
 * service method.
 */
package com.quanorex.android.data.datasource.payment

import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.services.payment.IssueOrderService

class IssueOrderCall(private val receiver: IssueOrderService) {
    suspend operator fun invoke(dto: IssueOrderRequestDTO) = receiver.issueOrder(dto)
}
