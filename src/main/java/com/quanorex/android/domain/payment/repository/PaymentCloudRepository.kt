/*
 * Declares suspend operations for a payment flow built around a payment context. Each returns a
 * Kotlin Result, so success and failure come back as one value. getPaymentContext and
 * getIssueOptionsAfterError take a FlowId. Every other call takes string ids or payment entities,
 * so callers must already hold those ids.
 */
package com.quanorex.android.domain.payment.repository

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

interface PaymentCloudRepository {
    suspend fun getPaymentContext(flowId: FlowId): Result<PaymentContextResult>

    suspend fun getPaymentMethodDetail(paymentContextId: String, paymentMethodId: String): Result<PaymentMethodDetail>

    suspend fun getPaymentMethods(paymentContextId: String): Result<PaymentMethods>

    /**
     * Looks up card data from a full card number within a given context and payment method. The
     * vault string is passed along with it.
     */
    suspend fun getCreditCardInfo(
        paymentContextId: String,
        paymentMethodId: String,
        creditCarNumber: String,
        vault: String
    ): Result<CreditCardInfo>

    suspend fun getProfileCreditCards(contextId: String, paymentId: String): Result<ProfileCards>

    suspend fun doPayment(paymentInfo: PaymentInfo): Result<PaymentCloudResult>

    /**
     * Returns the same result type as doPayment, but also takes a CardInfoType for card-based
     * payments.
     */
    suspend fun doPaymentWithCard(
        paymentInfo: PaymentInfo,
        cardInfoType: CardInfoType
    ): Result<PaymentCloudResult>

    /**
     * componentResult defaults to null, so a payment can be finalized with only the context and
     * payment ids.
     */
    suspend fun finalizePayment(
        contextId: String,
        paymentId: String,
        componentResult: ComponentResult? = null
    ): Result<PaymentCloudResult>

    suspend fun getIssueOptionsAfterError(flowId: FlowId): Result<IssueInfoOptions>
}
