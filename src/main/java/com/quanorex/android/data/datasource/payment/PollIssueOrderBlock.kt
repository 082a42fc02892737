/*
 * Fixes one flow id and hold flag, so each invoke repeats the identical poll.
 */
package com.quanorex.android.data.datasource.payment

class PollIssueOrderBlock(
    private val impl: PaymentRemoteDataSourceImpl,
    private val flowId: String,
    private val isOnHold: Boolean
) {
    suspend operator fun invoke() = impl.issueOrderService.pollIssueOrder(flowId, isOnHold)
}
