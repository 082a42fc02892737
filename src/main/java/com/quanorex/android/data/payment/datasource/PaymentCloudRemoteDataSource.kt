/*
 * Exposes the payment flow's remote calls as suspend functions, each forwarding to one of two
 * injected services and rethrowing whatever the error handler returns for any Exception. Calls
 * keyed by a flow id go to issueOrderService, and calls keyed by a context id go to
 * paymentCloudService. The class keeps no state beyond its collaborators, so it imposes no order
 * between calls. Only doPayment works with a raw response: it reads the status, body and Location
 * header itself instead of receiving a ready DTO.
 */
package com.quanorex.android.data.payment.datasource

import android.net.Uri

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.payment.dto.dopayment.DoPaymentRequestDTO
import com.quanorex.android.data.payment.dto.dopayment.FinalizePaymentRequestDTO
import com.quanorex.android.data.payment.dto.dopayment.PaymentResultDTO
import com.quanorex.android.data.payment.dto.issueinfo.IssueInfoDTO
import com.quanorex.android.data.payment.dto.paymentDetail.CreditCardInfoDTO
import com.quanorex.android.data.payment.dto.paymentDetail.PaymentMethodDetailDTO
import com.quanorex.android.data.payment.dto.paymentcontext.PaymentContextDetailResponseDTO
import com.quanorex.android.data.payment.dto.paymentcontext.PaymentContextResponseDTO
import com.quanorex.android.data.payment.dto.paymentmethods.PaymentMethodsDTO
import com.quanorex.android.data.payment.dto.profileCards.ProfileCardsDTO
import com.quanorex.android.data.payment.services.PaymentCloudService
import com.quanorex.android.payment_data.services.IssueOrderService

import javax.inject.Inject

import retrofit2.HttpException

/**
 * Every method wraps its service call in the same try/catch, so callers only ever see the
 * throwable produced by errorHandler.handle, never the raw exception.
 */
class PaymentCloudRemoteDataSource @Inject constructor(
    private val paymentCloudService: PaymentCloudService,
    private val issueOrderService: IssueOrderService,
    private val errorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    suspend fun getPaymentContextId(flowId: String): PaymentContextResponseDTO {
        return try {
            issueOrderService.getPaymentContextId(flowId)
        } catch (e: Exception) {
            // handle returns a throwable rather than throwing it, so the throw here is what
            // actually propagates the mapped error.
            throw errorHandler.handle(e)
        }
    }

    suspend fun getPaymentContext(contextId: String): PaymentContextDetailResponseDTO {
        return try {
            paymentCloudService.getPaymentContext(contextId)
        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }

    suspend fun getPaymentMethods(contextId: String): PaymentMethodsDTO {
        return try {
            paymentCloudService.getPaymentMethods(contextId)
        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }

    suspend fun getPaymentMethodDetail(
        contextId: String,
        paymentMethodId: String
    ): PaymentMethodDetailDTO {
        return try {
            paymentCloudService.getPaymentMethodInfo(contextId, paymentMethodId)
        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }

    suspend fun getCreditCardInfo(
        contextId: String,
        paymentMethodId: String
    ): CreditCardInfoDTO {
        return try {
            paymentCloudService.getCreditCardInfo(contextId, paymentMethodId)
        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }

    /**
     * Uses the three-argument getCreditCardInfo overload, adding profileCardId to the same context
     * and method ids that getCreditCardInfo passes.
     */
    suspend fun getProfileCreditCardInfo(
        contextId: String,
        paymentMethodId: String,
        profileCardId: String
    ): CreditCardInfoDTO {
        return try {
            paymentCloudService.getCreditCardInfo(contextId, paymentMethodId, profileCardId)
        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }

    suspend fun doPayment(
        contextId: String,
        doPaymentRequestDTO: DoPaymentRequestDTO
    ): PaymentResultDTO {
        return try {
            val response = paymentCloudService.doPayment(contextId, doPaymentRequestDTO)

            // A non-successful status would otherwise return a response with a null body. Throwing
            // HttpException sends it through the catch below, so the error handler maps it like
            // the other methods' failures.
            if (!response.isSuccessful) throw HttpException(response)

            // error throws an IllegalStateException, which the catch below also routes through the
            // error handler.
            val body = response.body() ?: error("Response body is null")
            // The payment id is the last path segment of the Location header
            val paymentId = response.headers()["Location"]
                ?.let(Uri::parse)
                ?.lastPathSegment

            // The extracted id goes in as the first positional argument of the DTO's copy. It is
            // null when the header is absent or has no path segment. For example, a header ending
            // in /payments/42 yields 42.
            body.copy(paymentId)

        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }

    suspend fun finalizePayment(
        contextId: String,
        paymentId: String,
        request: FinalizePaymentRequestDTO
    ): PaymentResultDTO {
        return try {
            paymentCloudService.finalizePayment(
                contextId,
                paymentId,
                request
            )
        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }

    /**
     * The only call that takes no flow or context id, so its result depends on nothing passed in.
     */
    suspend fun getProfileCreditCards(): ProfileCardsDTO {
        return try {
            paymentCloudService.getProfileCreditCards()
        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }

    suspend fun getPaymentIssueInfo(flowId: String): IssueInfoDTO {
        return try {
            issueOrderService.getPaymentIssueInfo(flowId)
        } catch (e: Exception) {
            throw errorHandler.handle(e)
        }
    }
}
