/*
 * Pays the order for a chosen payment method, sometimes posting extra payer fields first. That
 * happens for an IberiaPay method with additional fields on a first attempt. The choice's
 * additional-field request then goes through PostPaymentAdditionalFieldsUseCase, which must
 * succeed before repository.payOrder runs. Every other case goes straight to payOrder, and its
 * Result is returned.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.core.onFailure
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.repository.PaymentRepository

import javax.inject.Inject

class PostIssuePaymentUseCase @Inject constructor(
    private val repository: PaymentRepository,
    private val paymentAdditionalFieldsUseCase: PostPaymentAdditionalFieldsUseCase
) : UseCaseInterface {
    suspend operator fun invoke(params: Params): Result<PaymentResult> {
        // Destructuring follows Params property order, so isRetry receives retry; reordering Params
        // remaps these silently.
        val (flowId, paymentChoice, isForced, isOrderBin, isRetry) = params
        // Only IberiaPay gets the extra step; every other method type goes straight to payOrder.
        when (paymentChoice.method) {
            is AvailablePaymentMethods.PaymentMethod.IberiaPay -> {
                // A null additionalFields means the method needs no extra data, so nothing is
                // posted.
                if ((paymentChoice.method as AvailablePaymentMethods.PaymentMethod.IberiaPay).additionalFields != null) {
                    // When retry is set, the post is skipped and payOrder runs directly.
                    if (!isRetry) {
                        // Payer info and the field request come only from Card or SavedCard
                        // choices; any other PaymentChoice gives null for both.
                        val requestInfo =
                            (paymentChoice as? PaymentChoice.Card)?.payerInfo
                                ?: (paymentChoice as? PaymentChoice.SavedCard)?.payerInfo
                        val requestAdditionalField =
                            (paymentChoice as? PaymentChoice.Card)?.paymentAdditionalFieldRequest
                                ?: (paymentChoice as? PaymentChoice.SavedCard)?.paymentAdditionalFieldRequest
                        // If either value is missing, the post is skipped without error and
                        // payment still goes ahead. requestInfo only gates the call and is not
                        // sent.
                        if (requestInfo != null && requestAdditionalField != null)
                            // A failed post is returned as the failure and payOrder is not run.
                            paymentAdditionalFieldsUseCase.execute(
                                PostPaymentAdditionalFieldsUseCase.Input(
                                    requestAdditionalField,
                                    flowId,
                                    paymentChoice.paymentId
                                )
                            ).onFailure { return Result.failure(it) }
                    }
                }
            }
            else -> {

            }
        }
        // isForced and isOrderBin are passed through unchanged.
        return repository.payOrder(flowId, paymentChoice, isForced, isOrderBin)
    }

    /**
     * retry defaults to false, so callers that leave it out get the additional-fields post.
     */
    data class Params(
        val flowId: String,
        val paymentChoice: PaymentChoice,
        val isForced: Boolean,
        val isOrderBin: Boolean,
        val retry: Boolean = false
    )
}
