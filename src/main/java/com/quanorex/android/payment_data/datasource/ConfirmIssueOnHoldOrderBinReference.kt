/*
 * Lets a bound IssueOrderService be called through confirmIssueOnHoldOrderBin as a plain Function2
 * taking the request and a continuation, so code that sees only that function type can start the
 * suspend call.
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
 * Arity 2 counts the request plus the trailing continuation that the JVM descriptor below gives
 * the suspend method.
 */
internal class ConfirmIssueOnHoldOrderBinReference(receiver: Any?) :
FunctionReferenceImpl(
    2,
    receiver,
    IssueOrderService::class.java,
    "confirmIssueOnHoldOrderBin",
    "confirmIssueOnHoldOrderBin(Lcom/quanorex/android/payment_data/dto/issue/IssueOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<IssueOrderRequest, Continuation<in IssueOrderResponseDTO>, Any?> {
    override fun invoke(request: IssueOrderRequest, continuation: Continuation<in IssueOrderResponseDTO>): Any? {
        val service = receiver as IssueOrderService
        return suspend { service.confirmIssueOnHoldOrderBin(request) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
