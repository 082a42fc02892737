/*
 * Exposes PaymentRepositoryErrorHandler.handle, bound to one handler instance, as a (Throwable) ->
 * Any? function object. The payment-details flow can then pass its error mapping along as a plain
 * function value.
 */
package com.quanorex.android.data.repository.payment

import com.quanorex.android.data.repository.payment.error.PaymentRepositoryErrorHandler
import com.quanorex.android.domain.entities.error.IberiaError

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionNaming")
internal class PaymentDetailsErrorHandlerReference(
    receiver: PaymentRepositoryErrorHandler,
) : FunctionReferenceImpl(
    1,
    receiver,
    PaymentRepositoryErrorHandler::class.java,
    "handle",
    "handle(Ljava/lang/Throwable;)Lcom/quanorex/android/domain/entities/error/IberiaError;",
    0
), (Throwable) -> Any? {
    @Suppress("KotlinOperator")
    override fun invoke(input: Throwable): IberiaError {
        // The constructor stores the handler as the receiver, so this cast always matches what was
        // passed in.
        return (receiver as PaymentRepositoryErrorHandler).handle(input)
    }
}
