/*
 * Binds PaymentRepositoryErrorHandler.handle to a given handler and exposes it as a (Throwable) ->
 * Any? function object. This is the error mapping used while polling order issuance.
 */
package com.quanorex.android.data.repository.payment

import com.quanorex.android.data.repository.payment.error.PaymentRepositoryErrorHandler
import com.quanorex.android.domain.entities.error.IberiaError

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionNaming")
internal class PollIssueOrderErrorHandlerReference(
    receiver: PaymentRepositoryErrorHandler,
) : FunctionReferenceImpl(
    1,
    receiver,
    PaymentRepositoryErrorHandler::class.java,
    "handle",
    "handle(Ljava/lang/Throwable;)Lcom/quanorex/android/domain/entities/error/IberiaError;",
    0
), (Throwable) -> Any? {
    override fun invoke(input: Throwable): IberiaError {
        // Each invocation forwards the throwable to the stored handler and returns the IberiaError
        // that handler produces.
        return (receiver as PaymentRepositoryErrorHandler).handle(input)
    }
}
