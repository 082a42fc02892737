/*
 * Pays an order, possibly in two steps through PostPaymentAdditionalFieldsUseCase and then
 * PaymentRepository.payOrder. Payer info and additional fields are each read from a Card choice
 * first, then from a SavedCard choice. If either is null, the first step is skipped without any
 * error. The return inside onFailure leaves invoke itself, so a failed post ends the call before
 * payOrder runs.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.onFailure
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.entities.payment.PaymentChoice
import com.quanorex.android.domain.entities.payment.PaymentResult
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class PostIssuePaymentUseCase @Inject constructor(
    private val repository: PaymentRepository,
    private val paymentAdditionalFieldsUseCase: PostPaymentAdditionalFieldsUseCase
) : UseCaseInterface {

    /**
     * Setting retry to true only skips the additional-fields post. It is never passed to payOrder,
     * and it defaults to false.
     */
    data class Params(
        val flowId: String,
        val paymentChoice: PaymentChoice,
        val isForced: Boolean,
        val isOrderBin: Boolean,
        val retry: Boolean = false
    )

    /**
     * Pays the order, posting Iberia Pay additional fields first when they exist. A failed
     * additional-fields post is returned as the failure; otherwise payOrder runs.
     */
    suspend operator fun invoke(params: Params): Result<PaymentResult> {
        // Iberia Pay methods with additional fields need them posted before paying, unless this is a retry
        if ((params.paymentChoice.method as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.additionalFields != null && !params.retry) {
            ((params.paymentChoice as? PaymentChoice.Card)?.payerInfo
                ?: (params.paymentChoice as? PaymentChoice.SavedCard)?.payerInfo)?.let { payerInfo ->
                    ((params.paymentChoice as? PaymentChoice.Card)?.additionalFields
                        ?: (params.paymentChoice as? PaymentChoice.SavedCard)?.additionalFields)
                        ?.let { additionalFields ->
                            paymentAdditionalFieldsUseCase.execute(
                                input = PostPaymentAdditionalFieldsUseCase.Input(
                                    documentType = payerInfo.documentType,
                                    documentNumber = payerInfo.documentNumber,
                                    additionalFields = additionalFields,
                                    flowId = params.flowId,
                                    paymentId = params.paymentChoice.paymentId
                                )
                            ).onFailure { return Result.failure(it) }
                        }
                }
        }

        /**
         * Reached when the method is not Iberia Pay, has no additional fields, the call is a
         * retry, payer info or fields are missing, or the post succeeded. isForced and isOrderBin
         * go straight through.
         */
        return repository.payOrder(
            flowId = params.flowId,
            paymentChoice = params.paymentChoice,
            isForced = params.isForced,
            isOrderBin = params.isOrderBin
        )
    }
}
