/*
 * Retries a payment with the given choice through the model's AFOP payment-detail use case and
 * passes only a success on to onPaid. The booking from a success is cached before onPaid is
 * called. Retry and FreeOnHold errors refresh the model's available payment methods and set its
 * error; any other IberiaError only sets the error. The finally block clears loading on every
 * exit.
 */
package com.quanorex.android.presentation.screens.payment

import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase

internal class PaymentRootViewModelRetryAfopPay(
    private val model: PaymentRootViewModel,
    private val choice: PaymentChoice,
    private val onPaid: (PaymentResult.Success) -> Unit
) {
    suspend fun run() {
        try {
            PostAFOPPaymentDetailUseCase.Params(choice)
                .let { model.postAFOPPaymentDetailUseCase(it) }
                .getOrThrow()
                .run { if (this !is PaymentResult.Success) throw IllegalArgumentException() else this }
                .let {
                    model.tryCacheBooking(it.response)
                    onPaid.invoke(it)
                }
        } catch (e: PaymentError.Retry) {
            model.availablePaymentMethods.value = e.availablePaymentMethods
            model.error = e
        } catch (e: PaymentError.FreeOnHold) {
            model.availablePaymentMethods.value = e.availablePaymentMethods
            model.error = e
        } catch (e: IberiaError) {
            model.error = e
        } finally {
            model.isLoading = false
        }
    }
}
