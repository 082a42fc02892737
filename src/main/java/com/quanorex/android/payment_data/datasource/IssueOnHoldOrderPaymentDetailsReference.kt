/*
 * Holds an IssueOrderService as receiver and exposes its issueOnHoldOrderPaymentDetails suspend
 * call as a function of request and continuation. The name, owner class and descriptor passed to
 * the superclass describe that target method.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.services.IssueOrderService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IssueOnHoldOrderPaymentDetailsReference(receiver: Any?) :
FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "issueOnHoldOrderPaymentDetails",
    "issueOnHoldOrderPaymentDetails(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        val service = receiver as IssueOrderService
        // Wrapping the call in a suspend lambda lets startCoroutineUninterceptedOrReturn run it
        // directly with the given continuation. The response comes back at once when nothing
        // suspends.
        return suspend { service.issueOnHoldOrderPaymentDetails(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
