/*
 * Wraps the service's confirmIssueOnHoldOrderBin in a suspending invoke operator, so callers write
 * call(dto); the request goes through unchanged and its response comes back.
 */
package com.quanorex.android.data.datasource.payment

import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.dto.payment.issue.IssueOrderResponseDTO
import com.quanorex.android.data.services.payment.IssueOrderService

class ConfirmIssueOnHoldOrderBinCall(
    private val receiver: IssueOrderService
) {
    suspend operator fun invoke(dto: IssueOrderRequestDTO): IssueOrderResponseDTO {
        return receiver.confirmIssueOnHoldOrderBin(dto)
    }
}
