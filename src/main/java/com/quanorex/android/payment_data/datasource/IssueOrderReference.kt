/*
 * Turns issueOrder on a given IssueOrderService into a function of request and continuation, the
 * plain form of the service's suspend method, so it can be passed wherever a Function2 is
 * expected.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.services.IssueOrderService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IssueOrderReference(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "issueOrder",
    "issueOrder(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        val service = receiver as IssueOrderService
        // No dispatcher intercepts the start. The result is the response, or COROUTINE_SUSPENDED
        // with the continuation resumed once the call ends.
        return suspend { service.issueOrder(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
