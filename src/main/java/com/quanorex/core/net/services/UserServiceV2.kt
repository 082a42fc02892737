/*
 * Declares second-version customer calls for PIN, beneficiaries, stored cards, travel info,
 * newsletter, transactions, customer update, registration and marketing permissions. No member id,
 * programme or API key appears among the parameters, so any identification must come from the
 * Retrofit client setup or the request bodies. Each method returns an unexecuted Call. Void or
 * Unit results mean success is read from the HTTP status.
 */
package com.quanorex.core.net.services

import com.quanorex.common.payment.common.net.request.SaveCreditCardRequest
import com.quanorex.core.net.requests.NewsletterRequest
import com.quanorex.core.net.requests.SaveBeneficiaryRequest
import com.quanorex.core.net.requests.SaveTravelInfoRequest
import com.quanorex.core.net.responses.GetProfileCardsResponse
import com.quanorex.core.net.responses.GetTravelInfoResponse
import com.quanorex.core.services.cust.requests.RegisterCustomerRequest
import com.quanorex.core.services.cust.responses.RegisterCustomerResponse
import com.quanorex.core.services.cust.responses.RetrieveTransactionsResponse
import com.quanorex.user.common.net.requests.ChangePinRequest
import com.quanorex.user.common.net.requests.ResetPinRequest
import com.quanorex.user.common.net.requests.RetrieveTransactionsRequest
import com.quanorex.user.common.net.requests.UpdateCustomerRequest
import com.quanorex.user.common.net.requests.UpdateMarketingPermissionsRequest
import com.quanorex.user.common.net.responses.MarketingPermissionsResponse

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserServiceV2 {

    //CHANGE PIN
    @POST("customer/change-pin")
    fun changePin(@Body request: ChangePinRequest): Call<Void>

    //BENEFICIARIES
    @POST("customer/beneficiaries/update")
    fun updateBeneficiary(@Body saveBeneficiaryRequest: SaveBeneficiaryRequest): Call<Void>

    /**
     * updateBeneficiary POSTs to the update path, while saveBeneficiary PUTs to the collection.
     * Both take the same request type, so the method chosen decides the action.
     */
    @PUT("customer/beneficiaries")
    fun saveBeneficiary(@Body saveBeneficiaryRequest: SaveBeneficiaryRequest): Call<Void>

    /**
     * beneficiaryNumber is a String, URL-encoded into one path segment.
     */
    @DELETE("customer/beneficiaries/{beneficiaryNumber}")
    fun deleteBeneficiary(
        @Path("beneficiaryNumber") beneficiaryNumber: String): Call<Void>

    //PROFILE CARDS
    @GET("customer/credit_card")
    fun getProfileCards(): Call<GetProfileCardsResponse>

    /**
     * Updates with PUT and creates with saveCreditCard's POST on the same path. No card id is in
     * the path.
     */
    @PUT("customer/credit_card")
    fun updateCreditCard(@Body request: SaveCreditCardRequest): Call<Void>

    /**
     * Returns Call<Unit> where the other deletes here use Call<Void>. In both cases no response
     * body is parsed.
     */
    @DELETE("customer/credit_card/{cardId}")
    fun deleteProfileCard(@Path("cardId") cardId: String): Call<Unit>

    //TRAVEL INFO
    @GET("customer/travel_info")
    fun getTravelInfo(): Call<GetTravelInfoResponse>

    /**
     * The document is chosen by type code and issuing country, both required path segments.
     */
    @DELETE("customer/travel_info/document/{typeCode}/{issuerCountry}")
    fun deleteTravelInfoDocument(
            @Path("typeCode") code: String,
            @Path("issuerCountry") countryCode: String): Call<Void>

    /**
     * Writes with PUT to the path that getTravelInfo reads.
     */
    @PUT("customer/travel_info")
    fun saveTravelInfo(@Body saveTravelInfoRequest: SaveTravelInfoRequest): Call<Void>

    //NEWSLETTER
    @PUT("newsletter")
    fun putNewsletter(@Body request: NewsletterRequest): Call<Void>

    /***
     * RESET PIN
     */
    @POST("reset-pin")
    fun resetPin(@Body request: ResetPinRequest): Call<Void>

    //SAVE CREDIT CARD
    @POST("customer/credit_card")
    fun saveCreditCard(@Body request: SaveCreditCardRequest): Call<Void>

    /**
     * Transaction filters travel in the POST body here, whereas GLPService.retrieveTransactions
     * sends them as query parameters.
     */
    @POST("customer/transactions")
    fun retrieveTransactions(@Body request: RetrieveTransactionsRequest): Call<RetrieveTransactionsResponse>

    /***
     * UPDATE CUSTOMER
     */
    @POST("customer/update")
    fun updateCustomer(@Body request: UpdateCustomerRequest): Call<Void>

    /***
     * REGISTER CUSTOMER
     */
    @PUT("register-customer")
    fun registerCustomer(@Body request: RegisterCustomerRequest): Call<RegisterCustomerResponse>

    /**
     * Reads and writes marketing permissions on one path, with a response model for reading and a
     * separate request model for writing.
     */
    @GET("customer/marketing-permission")
    fun getMarketingPermissions(): Call<MarketingPermissionsResponse>

    @POST("customer/marketing-permission")
    fun updateMarketingPermissions(
        @Body request: UpdateMarketingPermissionsRequest
    ): Call<Void>

}
