/*
 * Declares the Retrofit endpoints for a payment flow, most of them scoped by a payment context id
 * in the path. Every call suspends. Most calls return the parsed body directly, so a non-success
 * HTTP status surfaces as an exception. doPayment instead returns the raw Response, so its caller
 * reads the status and error body.
 */
package com.quanorex.android.data.payment.services

import com.quanorex.android.data.payment.dto.dopayment.DoPaymentRequestDTO
import com.quanorex.android.data.payment.dto.dopayment.FinalizePaymentRequestDTO
import com.quanorex.android.data.payment.dto.dopayment.PaymentResultDTO
import com.quanorex.android.data.payment.dto.paymentDetail.CreditCardInfoDTO
import com.quanorex.android.data.payment.dto.paymentDetail.PaymentMethodDetailDTO
import com.quanorex.android.data.payment.dto.paymentcontext.PaymentContextDetailResponseDTO
import com.quanorex.android.data.payment.dto.paymentmethods.PaymentMethodsDTO
import com.quanorex.android.data.payment.dto.profileCards.ProfileCardsDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentCloudService {
    @GET("payment-context/{contextId}")
    suspend fun getPaymentContext(
        @Path("contextId") contextId: String
    ): PaymentContextDetailResponseDTO

    /**
     * Partially updates an existing payment, identified by both the context id and the payment id,
     * and returns the resulting outcome.
     */
    @PATCH("payment-context/{contextId}/payment/{paymentId}")
    suspend fun finalizePayment(
        @Path("contextId") contextId: String,
        @Path("paymentId") paymentId: String,
        @Body request: FinalizePaymentRequestDTO
    ): PaymentResultDTO

    @GET("payment-context/{contextId}/payment-method")
    suspend fun getPaymentMethods(
        @Path("contextId") contextId: String
    ): PaymentMethodsDTO

    @GET("payment-context/{contextId}/payment-method/{paymentMethodId}")
    suspend fun getPaymentMethodInfo(
        @Path("contextId") contextId: String,
        @Path("paymentMethodId") paymentMethodId: String
    ): PaymentMethodDetailDTO

    /**
     * cardId is sent as the selectedProfileCardId query parameter. When it is null Retrofit leaves
     * the parameter out, so no card is selected.
     */
    @GET("payment-context/{contextId}/payment-method/{paymentMethodId}/credit-card")
    suspend fun getCreditCardInfo(
        @Path("contextId") contextId: String,
        @Path("paymentMethodId") paymentMethodId: String,
        @Query("selectedProfileCardId") cardId: String? = null
    ): CreditCardInfoDTO

    @GET("profile-credit-card")
    suspend fun getProfileCreditCards(): ProfileCardsDTO

    /**
     * Creates a payment in the context. Because the return type is Response, an error status does
     * not throw, and callers must check isSuccessful.
     */
    @POST("payment-context/{contextId}/payment")
    suspend fun doPayment(@Path("contextId") contextId: String, @Body request: DoPaymentRequestDTO): Response<PaymentResultDTO>
}
