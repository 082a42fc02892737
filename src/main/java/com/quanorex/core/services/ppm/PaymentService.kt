/*
 * Declares the Retrofit payment endpoints for card types, payment methods, PayPal checkout and
 * Avios selection. Each method returns an unexecuted Call that the caller must execute or enqueue.
 * Relative paths resolve against the Retrofit base URL.
 */
package com.quanorex.core.services.ppm

import com.quanorex.core.services.ppm.requests.AviosRequest
import com.quanorex.core.services.ppm.requests.CheckoutPaypalRequest
import com.quanorex.core.services.ppm.responses.CheckoutPaypalResponse
import com.quanorex.core.services.ppm.responses.GetCreditCardTypesResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.PostAviosResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentService {

    /**
     * The country code fills the path segment, so "ES" requests ES/payment-cardtypes.
     */
    @GET("{countryCode}/payment-cardtypes")
    fun getCreditCardTypes(
        @Path("countryCode") country: String
    ): Call<GetCreditCardTypesResponse>

    /**
     * The sort argument is sent as the issuerCountry query parameter.
     */
    @GET("{flowId}/payment-methods")
    fun getPaymentMethods(
        @Path("flowId") flowId: String,
        @Query("issuerCountry") sort: String
    ): Call<GetPaymentMethodsResponse>

    @POST("{flowId}/payment/{paymentId}/paypal/checkout")
    fun checkoutPaypal(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String,
        @Body request: CheckoutPaypalRequest
    ): Call<CheckoutPaypalResponse>

    /**
     * Uses the same path as checkoutPaypal, but as a GET with no body.
     */
    @GET("{flowId}/payment/{paymentId}/paypal/checkout")
    fun checkoutPaypalGET(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String
    ): Call<CheckoutPaypalResponse>


    /**
     * Posts the chosen Avios amount for one payment within the flow.
     */
    @POST("{flowId}/avios/{paymentId}")
    fun postAviosSelected(
        @Path("flowId") flowId: String,
        @Path("paymentId") paymentId: String,
        @Body request: AviosRequest
    ):Call<PostAviosResponse>
}
