/*
 * Presents issueOnHoldOrder of a given IssueOrderService as a two-argument function value, taking
 * the request and the continuation the result goes to.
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
 * The descriptor shows the suspend method's JVM form: the request, then a Continuation, with
 * Object as the return type.
 */
internal class IssueOnHoldOrderReference(receiver: Any?) :
FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "issueOnHoldOrder",
    "issueOnHoldOrder(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        val service = receiver as IssueOrderService
        // Starts without interception, so the service call begins on the invoking thread rather
        // than going through a dispatcher.
        return suspend { service.issueOnHoldOrder(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
