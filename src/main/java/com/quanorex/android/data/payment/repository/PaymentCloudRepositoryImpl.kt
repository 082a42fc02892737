/*
 * Implements the payment repository by calling remote payment services and turning their DTOs into
 * domain types through the mapper objects. Every method runs its body inside asResult and returns
 * a Result. PaymentCloudRemoteDataSource handles contexts, methods, payments and profile cards.
 * The PaymentRemoteDataSource is called through tryGetVaultBin before the card lookup and the card
 * payment. Within a method, the calls run one after another, so a call that throws stops the later
 * calls.
 */
package com.quanorex.android.data.payment.repository

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.payment.datasource.PaymentCloudRemoteDataSource
import com.quanorex.android.data.payment.repository.mappers.DoPaymentMapper
import com.quanorex.android.data.payment.repository.mappers.PaymentContextMapper
import com.quanorex.android.data.payment.repository.mappers.PaymentIssueInfoMapper
import com.quanorex.android.data.payment.repository.mappers.PaymentMethodsMapper
import com.quanorex.android.data.payment.repository.mappers.ProfileCardsMapper
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.payment.entities.PaymentContextResult
import com.quanorex.android.domain.payment.entities.card.CreditCardInfo
import com.quanorex.android.domain.payment.entities.card.ProfileCards
import com.quanorex.android.domain.payment.entities.dopayment.CardInfoType
import com.quanorex.android.domain.payment.entities.dopayment.ComponentResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentInfo
import com.quanorex.android.domain.payment.entities.error.IssueInfoOptions
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodDetail
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethods
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class PaymentCloudRepositoryImpl @Inject constructor(
    private val paymentDataSource: PaymentCloudRemoteDataSource,
    private val iberiaPayDataSource: PaymentRemoteDataSource
) : PaymentCloudRepository {

    /**
     * Needs two calls in order: the first resolves the context id for the flow, and the second
     * loads that context. A null contextId is sent as an empty string. The mapper receives both
     * DTOs.
     */
    override suspend fun getPaymentContext(flowId: FlowId): Result<PaymentContextResult> = asResult {
        val contextIdDto = paymentDataSource.getPaymentContextId(flowId = flowId.value)
        val contextDto = paymentDataSource.getPaymentContext(contextId = contextIdDto.contextId.orEmpty())
        PaymentContextMapper.toDomain(paymentContext = contextIdDto, paymentContextDTO = contextDto)
    }

    override suspend fun getPaymentMethods(paymentContextId: String): Result<PaymentMethods> = asResult {
        val paymentMethodsDto = paymentDataSource.getPaymentMethods(contextId = paymentContextId)
        PaymentMethodsMapper.toDomain(paymentMethods = paymentMethodsDto)
    }

    override suspend fun getPaymentMethodDetail(paymentContextId: String, paymentMethodId: String): Result<PaymentMethodDetail> = asResult {
        val paymentMethodDetailDto = paymentDataSource.getPaymentMethodDetail(contextId = paymentContextId, paymentMethodId = paymentMethodId)
        PaymentMethodsMapper.mapDetailToDomain(paymentMethod = paymentMethodDetailDto)
    }

    /**
     * tryGetVaultBin runs first, with the card number and a null CVV, and its return value is
     * discarded. The card number is not passed to getCreditCardInfo, which only gets the context
     * and method ids.
     */
    override suspend fun getCreditCardInfo(paymentContextId: String, paymentMethodId: String, creditCarNumber: String, vault: String): Result<CreditCardInfo> = asResult {
        iberiaPayDataSource.tryGetVaultBin(vault, creditCarNumber, null)
        val creditCardInfoDto = paymentDataSource.getCreditCardInfo(contextId = paymentContextId, paymentMethodId = paymentMethodId)
        PaymentMethodsMapper.mapCreditCardInfo(creditCardInfo = creditCardInfoDto)
    }

    /**
     * The context id goes to the data source separately and is also part of paymentInfo, which the
     * mapper turns into the request body.
     */
    override suspend fun doPayment(paymentInfo: PaymentInfo): Result<PaymentCloudResult> = asResult {
        val paymentResultDto = paymentDataSource.doPayment(
            contextId = paymentInfo.contextId,
            doPaymentRequestDTO = DoPaymentMapper.mapRequest(request = paymentInfo)
        )
        DoPaymentMapper.toDomain(paymentResultDto)
    }

    /**
     * A NewCard sends its number and CVV to tryGetVaultBin, while a ProfileCard sends a null
     * number with its CVV. The same cardInfoType then shapes the payment request.
     */
    override suspend fun doPaymentWithCard(paymentInfo: PaymentInfo, cardInfoType: CardInfoType): Result<PaymentCloudResult> = asResult {
        when (cardInfoType) {
            is CardInfoType.NewCard -> iberiaPayDataSource.tryGetVaultBin(cardInfoType.vault, cardInfoType.number, cardInfoType.cvv)
            is CardInfoType.ProfileCard -> iberiaPayDataSource.tryGetVaultBin(cardInfoType.vault, null, cardInfoType.cvv)
        }
        val paymentResultDto = paymentDataSource.doPayment(
            contextId = paymentInfo.contextId,
            doPaymentRequestDTO = DoPaymentMapper.mapRequest(request = paymentInfo, cardInfoType = cardInfoType)
        )
        DoPaymentMapper.toDomain(paymentResultDto)
    }

    /**
     * componentResult may be null and is passed to the mapper as it is.
     */
    override suspend fun finalizePayment(contextId: String, paymentId: String, componentResult: ComponentResult?): Result<PaymentCloudResult> = asResult {
        val finalResultDto = paymentDataSource.finalizePayment(
            contextId = contextId, paymentId = paymentId,
            request = DoPaymentMapper.mapFinalizeRequest(componentResult = componentResult)
        )
        DoPaymentMapper.toDomain(finalResultDto)
    }

    /**
     * contextId and paymentId are used only for the per-card detail calls, and paymentId is sent
     * as paymentMethodId. The card list itself is fetched without them. Cards are fetched one at a
     * time, with one request per card.
     */
    override suspend fun getProfileCreditCards(contextId: String, paymentId: String): Result<ProfileCards> = asResult {
        val profileCreditCardsDto = paymentDataSource.getProfileCreditCards()
        ProfileCardsMapper.toDomain(
            profileCreditCardsDto, profileCreditCardsDto.cardList?.mapNotNull { cardDto ->
                // Cards whose detail cannot be fetched are skipped
                try {
                    val creditCardInfoDto = paymentDataSource.getProfileCreditCardInfo(
                        contextId = contextId, paymentMethodId = paymentId, profileCardId = cardDto.id.orEmpty()
                    )
                    // Pairs each detail DTO with the card's own id, which may still be null even
                    // though an empty string was sent in the request.
                    creditCardInfoDto to (cardDto.id)
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not swallowed by the generic
                    // catch below and the whole call stops.
                    throw e
                } catch (e: Exception) {
                    // Any other exception drops only this card, so one failing detail does not fail the
                    // whole list. A null cardList passes null to the mapper.
                    null
                }
            }
        )
    }

    /**
     * Looks up the issue options by the flow id alone and maps the DTO directly.
     */
    override suspend fun getIssueOptionsAfterError(flowId: FlowId): Result<IssueInfoOptions> = asResult {
        val dto = paymentDataSource.getPaymentIssueInfo(flowId.value)
        PaymentIssueInfoMapper.toDomain(dto)
    }
}
