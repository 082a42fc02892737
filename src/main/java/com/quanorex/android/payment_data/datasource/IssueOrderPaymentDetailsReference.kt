/*
 * Exposes issueOrderPaymentDetails of a bound IssueOrderService as a Function2 accepting the
 * request and a continuation, so the suspend call can be launched as an ordinary function value.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.services.IssueOrderService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 includes the continuation. The JVM descriptor names the target, with Object as the
 * return type because the method may suspend.
 */
internal class IssueOrderPaymentDetailsReference(receiver: Any?) :
FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "issueOrderPaymentDetails",
    "issueOrderPaymentDetails(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        // A null receiver, or one that is not an IssueOrderService, fails here.
        val service = receiver as IssueOrderService
        return suspend { service.issueOrderPaymentDetails(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
