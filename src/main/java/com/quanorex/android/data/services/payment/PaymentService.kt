/*
 * Retrofit endpoints for the payment step: card bin and fee lookups, payment methods for a flow,
 * card types for a country, avios selection, and reading or posting additional fields. Most of
 * these calls are keyed by flowId and paymentId path segments.
 */
package com.quanorex.android.data.services.payment

import com.quanorex.android.data.dto.payment.avios.AviosRequestDTO
import com.quanorex.android.data.dto.payment.avios.FullAviosDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardBinDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeBinPricesDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeDTO
import com.quanorex.android.data.dto.payment.methods.AdditionalFieldDTO
import com.quanorex.android.data.dto.payment.methods.CreditCardTypeListDTO
import com.quanorex.android.data.dto.payment.methods.PaymentAdditionalFieldRequestDTO
import com.quanorex.android.data.dto.payment.methods.PaymentMethodsDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentService {

    /**
     * The card number is placed in the URL path, percent-encoded by Retrofit, rather than sent in
     * a request body.
     */
    @GET("creditcards/{creditCardNumber}/bin")
    suspend fun getCreditCardsBin(
        @Path("creditCardNumber") request: String
    ): CreditCardBinDTO

    @POST("creditcards/fee")
    suspend fun getCreditCardsFee(
        @Body request: CreditCardsFeeDTO
    ): CreditCardsFeeBinPricesDTO

    /**
     * The sort argument is sent as the issuerCountry query parameter.
     */
    @GET("{flowId}/payment-methods")
    suspend fun getPaymentMethods(
        @Path("flowId") flowId: String,
        @Query("issuerCountry") sort: String
    ): PaymentMethodsDTO

    /**
     * The additional-fields path fixes the IBERIA_PAY segment, so both this GET and the POST below
     * reach only that payment type's fields.
     */
    @GET("{flowId}/payment/{paymentId}/additional-fields/IBERIA_PAY")
    suspend fun getPaymentAdditionalFields(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String
    ): List<AdditionalFieldDTO>

    @POST("{flowId}/avios/{paymentId}")
    suspend fun postAviosSelected(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String,
        @Body request: AviosRequestDTO
    ): FullAviosDTO

    /**
     * Returns nothing, so success means only that the suspend call did not throw an HttpException.
     */
    @POST("{flowId}/payment/{paymentId}/additional-fields/IBERIA_PAY")
    suspend fun postPaymentAdditionalFields(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String,
        @Body request: PaymentAdditionalFieldRequestDTO,
    )

    @GET("{countryCode}/payment-cardtypes")
    suspend fun getCreditCardTypes(
        @Path("countryCode") country: String,
    ): CreditCardTypeListDTO
}
