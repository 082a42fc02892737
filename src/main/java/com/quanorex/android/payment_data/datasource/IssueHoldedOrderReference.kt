/*
 * Adapts issueHoldedOrder on a bound IssueOrderService into a Function2 over the request and a
 * continuation, so the call can be started where a suspend function type is not available.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.services.IssueOrderService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IssueHoldedOrderReference(receiver: Any?) :
FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "issueHoldedOrder",
    "issueHoldedOrder(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        // The receiver must be an IssueOrderService. Anything else, or null, makes this cast throw
        // before any request is sent.
        val service = receiver as IssueOrderService
        return suspend { service.issueHoldedOrder(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
