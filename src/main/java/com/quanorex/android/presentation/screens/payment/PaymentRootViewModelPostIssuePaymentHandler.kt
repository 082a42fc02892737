/*
 * Routes a finished post-issue payment result to the view model and the matching callback. A
 * success saves the card when a card was chosen, caches the booking, then calls onPaid. An AFOP
 * result only forwards its payload. A 3DS requirement stores the challenge in the model, calls
 * on3ds, then saves the card. run is a suspend function, so it must be called from a coroutine.
 */
package com.quanorex.android.presentation.screens.payment

import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase

internal class PaymentRootViewModelPostIssuePaymentHandler(
    private val model: PaymentRootViewModel,
    private val params: PostIssuePaymentUseCase.Params,
    private val result: PaymentResult,
    private val onPaid: (PaymentResult.Success) -> Unit,
    private val onAFOP: (AFOP) -> Unit,
    private val on3ds: (ThreeDS) -> Unit
) {
    suspend fun run() {
        when (result) {
            is PaymentResult.Success -> {
                // Only a card choice has a card to save; every other choice skips saving.
                when (val choice = params.paymentChoice) {
                    is PaymentChoice.Card -> model.saveCard(result.cardToSave, choice)
                    else -> Unit
                }
                model.tryCacheBooking(result.response)
                onPaid(result)
            }
            is PaymentResult.AFOP -> onAFOP(result.afop)
            is PaymentResult.ThreeDSRequired -> {
                // The challenge is stored before on3ds is called, so the model already holds it
                // when the callback runs.
                model.setThreeDS(result.threeDS)
                on3ds(result.threeDS)
                when (val choice = params.paymentChoice) {
                    is PaymentChoice.Card -> model.saveCard(result.cardToSave, choice)
                    else -> Unit
                }
            }
        }
    }
}
