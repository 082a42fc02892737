/*
 * Wraps confirmIssueOnHoldOrder on the IssueOrderService passed as receiver into a two-argument
 * function. Each invoke reads that receiver, calls the service, and returns either its response or
 * the suspension marker.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.services.IssueOrderService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConfirmIssueOnHoldOrderReference(receiver: Any?) :
FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "confirmIssueOnHoldOrder",
    "confirmIssueOnHoldOrder(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        val service = receiver as IssueOrderService
        // Runs the call on the current thread with no dispatcher. If it suspends,
        // COROUTINE_SUSPENDED is returned and the continuation later gets the
        // IssueOrderResponseDTO.
        return suspend { service.confirmIssueOnHoldOrder(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
