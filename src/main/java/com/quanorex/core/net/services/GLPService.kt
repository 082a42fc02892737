/*
 * Declares Retrofit calls for a loyalty member's data, such as PIN, stored cards, beneficiaries,
 * travel info, enrollment, transactions and marketing preferences. Each method only builds an
 * unexecuted Call. Most paths are relative to the Retrofit base URL, but enrollment uses an
 * absolute path. Some calls identify the member through path segments and pass an API key as a
 * query parameter, so the key travels in the URL.
 */
package com.quanorex.core.net.services

import com.quanorex.common.payment.common.net.request.SaveCreditCardRequest
import com.quanorex.core.net.requests.NewsletterRequest
import com.quanorex.core.net.requests.SaveTravelInfoRequest
import com.quanorex.core.net.responses.GetBeneficiariesResponse
import com.quanorex.core.net.responses.GetProfileCardsResponse
import com.quanorex.core.net.responses.GetTravelInfoResponse
import com.quanorex.core.services.cust.requests.EnrollmentRequest
import com.quanorex.core.services.cust.responses.EnrollmentResponse
import com.quanorex.core.services.cust.responses.RetrieveTransactionsResponse
import com.quanorex.user.common.net.requests.ChangePinRequest
import com.quanorex.user.common.net.requests.GeneratePassbookRequest
import com.quanorex.user.common.net.requests.ResetPinRequest
import com.quanorex.user.common.net.requests.UpdateMarketingPermissionsRequest
import com.quanorex.user.common.net.responses.MarketingPermissionsResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods that return Void carry no parsed body, so callers judge success from the HTTP status.
 */
interface GLPService {

    /***
     * CHANGE PIN
     */
    @PATCH("programmes/{programme-identifier}/members/{member-identifier}/security-profile")
    fun changePin(
            @Path("programme-identifier") programmeIdentifier: String,
            @Path("member-identifier") memberIdentifier: String,
            @Query("api-key") apiKey: String,
            @Body request: ChangePinRequest
    ): Call<Void>

    //DOWNLOAD PROFILE CARD PASSBOOK
    @POST("customer/passbook")
    fun downloadProfileCardPassbook(@Body request: GeneratePassbookRequest): Call<ResponseBody>

    //BENEFICIARIES
    @GET("customer/beneficiaries")
    fun getBeneficiaries(): Call<GetBeneficiariesResponse>

    //PROFILE CARDS
    @GET("customer/credit_card")
    fun getProfileCards(): Call<GetProfileCardsResponse>

    /**
     * Shares its path with getProfileCards and saveCreditCard. PUT updates and POST creates, and
     * no card id appears in the path.
     */
    @PUT("customer/credit_card")
    fun updateCreditCard(@Body request: SaveCreditCardRequest): Call<Void>

    /**
     * cardId is URL-encoded into a single path segment, so a slash inside it is escaped rather
     * than starting a new segment.
     */
    @DELETE("customer/credit_card/{cardId}")
    fun deleteProfileCard(@Path("cardId") cardId: String): Call<Void>

    //TRAVEL INFO
    @GET("customer/travel_info")
    fun getTravelInfo(): Call<GetTravelInfoResponse>

    /**
     * Both values are required path segments. For example, typeCode P and issuerCountry ES give
     * customer/travel_info/document/P/ES.
     */
    @DELETE("customer/travel_info/document/{typeCode}/{issuerCountry}")
    fun deleteTravelInfoDocument(
            @Path("typeCode") code: String,
            @Path("issuerCountry") countryCode: String
    ): Call<Void>


    /**
     * Writes travel info with PUT to the same path that getTravelInfo reads.
     */
    @PUT("customer/travel_info")
    fun saveTravelInfo(@Body saveTravelInfoRequest: SaveTravelInfoRequest): Call<Void>

    //NEWSLETTER
    @PUT("newsletter")
    fun putNewsletter(@Body request: NewsletterRequest): Call<Void>

    /**
     * The leading slash makes this path absolute. It keeps only the scheme and host of the base
     * URL, so any path in the base, such as /api/, is dropped in favour of /rs/v1/members.
     */
    @POST("/rs/v1/members")
    fun enrollment(@Body request: EnrollmentRequest): Call<EnrollmentResponse>

    /**
     * Unlike changePin, this call takes no member identifier or API key, so anything needed to
     * find the member has to be inside the request body.
     */
    @POST("reset-pin")
    fun resetPin(@Body request: ResetPinRequest): Call<Void>

    //SAVE CREDIT CARD
    @POST("customer/credit_card")
    fun saveCreditCard(@Body request: SaveCreditCardRequest): Call<Void>

    /**
     * Pages through transactions with startRecord and offset. All seven query values are non-null
     * and always sent. The dates go as plain strings in whatever format the caller builds. The key
     * is named apikey here, while changePin uses api-key.
     */
    @GET("transactions")
    fun retrieveTransactions(@Query("startRecord") startRecord: Int,
                             @Query("offset") offset: Int,
                             @Query("dateMadeFrom") dateMadeFrom: String,
                             @Query("dateMadeTo") dateMadeTo: String,
                             @Query("type") type: String,
                             @Query("language") language: String,
                             @Query("apikey") apiKey: String): Call<RetrieveTransactionsResponse>

    /**
     * The programme segment is fixed to IBP here, while updateMarketingPermissions takes it as a
     * parameter. The two reach the same resource only when the caller passes IBP.
     */
    @GET("programmes/IBP/members/{member-identifier}/preferences")
    fun getMarketingPermissions(
        @Path("member-identifier") memberIdentifier: String
    ): Call<MarketingPermissionsResponse>

    /**
     * POSTs to the preferences path and returns no body.
     */
    @POST("programmes/{programme-identifier}/members/{member-identifier}/preferences")
    fun updateMarketingPermissions(
        @Path("programme-identifier") programmeIdentifier: String,
        @Path("member-identifier") memberIdentifier: String,
        @Body request: UpdateMarketingPermissionsRequest
    ): Call<Void>
}
