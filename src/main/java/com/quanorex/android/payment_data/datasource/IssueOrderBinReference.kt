/*
 * Binds issueOrderBin of an IssueOrderService to a Function2 of request and continuation, so
 * callers pass the continuation explicitly instead of calling the suspend method.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.services.IssueOrderService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IssueOrderBinReference(receiver: Any?) :
FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "issueOrderBin",
    "issueOrderBin(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        // The receiver is read and cast on every invoke, not once at construction.
        val service = receiver as IssueOrderService
        // The result is the DTO, or COROUTINE_SUSPENDED when the call suspends.
        return suspend { service.issueOrderBin(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
