/*
 * Makes issueOrderForced on a supplied IssueOrderService callable as a plain two-argument
 * function. Invoke forwards the request unchanged and returns what the started coroutine yields.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.services.IssueOrderService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IssueOrderForcedReference(receiver: Any?) :
FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "issueOrderForced",
    "issueOrderForced(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    /**
     * If the call finishes without suspending, its response is returned here or its exception is
     * thrown here. Otherwise both go to the continuation.
     */
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        val service = receiver as IssueOrderService
        return suspend { service.issueOrderForced(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
