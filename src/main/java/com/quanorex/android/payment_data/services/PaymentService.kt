/*
 * Declares the Retrofit calls a payment flow uses. Most are keyed by a flow id in the path: they
 * read payment conditions and methods, post an Avios selection, and read or post IBERIA_PAY
 * additional fields for a payment id. Others look up card BIN data, card fees and card types by
 * country. One checks whether the new payment is available for a market and realm.
 */
package com.quanorex.android.payment_data.services

import com.quanorex.android.payment_data.dto.avios.AviosRequestDTO
import com.quanorex.android.payment_data.dto.avios.FullAviosDTO
import com.quanorex.android.payment_data.dto.conditions.PaymentConditionsDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardBinDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeBinPricesDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeDTO
import com.quanorex.android.payment_data.dto.methods.AdditionalFieldDTO
import com.quanorex.android.payment_data.dto.methods.CreditCardTypeListDTO
import com.quanorex.android.payment_data.dto.methods.PaymentAdditionalFieldRequestDTO
import com.quanorex.android.payment_data.dto.methods.PaymentMethodsDTO
import com.quanorex.android.payment_data.dto.newpayment.NewPaymentAvailableDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentService {

    @GET("{flowId}/payment-conditions")
    suspend fun getPaymentConditions(@Path("flowId") flowId: String): PaymentConditionsDTO

    /**
     * The parameter named sort supplies the issuerCountry query value. For example, "ES" yields
     * payment-methods?issuerCountry=ES.
     */
    @GET("{flowId}/payment-methods")
    suspend fun getPaymentMethods(
        @Path("flowId") flowId: String,
        @Query("issuerCountry") sort: String
    ): PaymentMethodsDTO

    /**
     * The string passed in becomes one URL-encoded path segment before the /bin suffix.
     */
    @GET("creditcards/{creditCardNumber}/bin")
    suspend fun getCreditCardsBin(@Path("creditCardNumber") request: String): CreditCardBinDTO

    @POST("creditcards/fee")
    suspend fun getCreditCardsFee(@Body request: CreditCardsFeeDTO): CreditCardsFeeBinPricesDTO

    @GET("{countryCode}/payment-cardtypes")
    suspend fun getCreditCardTypes(@Path("countryCode") country: String): CreditCardTypeListDTO

    @GET("config/new-payment-available/market/{market}/realm/{realm}")
    suspend fun checkNewPaymentAvailable(
        @Path("market") market: String,
        @Path("realm") realm: String
    ): NewPaymentAvailableDTO

    @POST("{flowId}/avios/{paymentId}")
    suspend fun postAviosSelected(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String,
        @Body request: AviosRequestDTO
    ): FullAviosDTO

    /**
     * The IBERIA_PAY segment is fixed, so these two additional-fields calls only ever address that
     * payment type.
     */
    @GET("{flowId}/payment/{paymentId}/additional-fields/IBERIA_PAY")
    suspend fun getPaymentAdditionalFields(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String
    ): List<AdditionalFieldDTO>

    /**
     * Declares no return type, so the response body is discarded and only success or a thrown
     * failure reaches the caller.
     */
    @POST("{flowId}/payment/{paymentId}/additional-fields/IBERIA_PAY")
    suspend fun postPaymentAdditionalFields(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String,
        @Body request: PaymentAdditionalFieldRequestDTO
    )
}
