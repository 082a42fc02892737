/*
 * Declares calls for avatar, vouchers, travel documents, travel preferences, preferred language,
 * alternative contact and discounts. Most resources are read with GET and written with PUT on the
 * same path. Travel documents work differently: they are created by POST, changed by PUT with an
 * id, and removed by DELETE.
 */
package com.quanorex.core.net.services

import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.core.net.requests.SelectedLanguageRequest
import com.quanorex.core.net.responses.GetTravelPrefResponse
import com.quanorex.core.net.responses.SelectedLanguageResponse
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse
import com.quanorex.user.documents.net.responses.TravelDocumentsResponse
import com.quanorex.user.info.logic.entities.AlternativeContactAPIModel
import com.quanorex.user.info.logic.entities.DiscountsDataModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The Accept value is passed through as given, and a null leaves the header out. The avatar comes
 * back as a raw ResponseBody that the caller must close.
 */
interface UserServiceV1WithSalesforce {

    //AVATAR
    @GET("avatar")
    fun getAvatar(@Header("Accept") json: String?): Call<ResponseBody>

    //BONDS
    @GET("vouchers")
    fun retrieveBonds(): Call<GetBondsInfoResponse>

    //TRAVEL DOCUMENT
    @GET("travel_document")
    fun retrieveTravelDocuments(): Call<List<TravelDocumentsResponse>>

    /**
     * identifier is URL-encoded as one path segment.
     */
    @DELETE("travel_document/{identifier}")
    fun deleteTravelDocuments(@Path("identifier") identifier: String): Call<Void>

    /**
     * Creating a document returns the stored document, while updateTravelDocuments returns no
     * body.
     */
    @POST("travel_document")
    fun setTravelDocuments(@Body request: SaveTravelDocumentRequest): Call<TravelDocumentsResponse>

    /**
     * id selects the document in the path, and the request type is the same one used for creation.
     */
    @PUT("travel_document/{id}")
    fun updateTravelDocuments(@Path("id") id: String, @Body request: SaveTravelDocumentRequest):  Call<Void>

    //TRAVEL PREFERENCES
    @GET("travel_preferences")
    fun getTravelPreferences():  Call<GetTravelPrefResponse>

    /**
     * The response model doubles as the request body, so what getTravelPreferences returned can be
     * edited and sent back.
     */
    @PUT("travel_preferences")
    fun saveTravelPreferences(@Body request: GetTravelPrefResponse): Call<Void>

    /**
     * Unlike the other read and write pairs here, the language request and response use separate
     * models.
     */
    @PUT("preferred_language")
    fun updatePreferedLanguage(@Body body: SelectedLanguageRequest): Call<Void>

    @GET("preferred_language")
    fun getPreferedLanguage(): Call<SelectedLanguageResponse>

    @GET("alternative_contact")
    fun retrieveAlternativeContact(): Call<AlternativeContactAPIModel>

    /**
     * Sends the same model that retrieveAlternativeContact returns.
     */
    @PUT("alternative_contact")
    fun updateAlternativeContact(
        @Body body: AlternativeContactAPIModel
    ): Call<Void>

    @GET("discounts")
    fun retrieveDiscounts(): Call<DiscountsDataModel>

    /**
     * Sends the same model that retrieveDiscounts returns, with no body in reply.
     */
    @PUT("discounts")
    fun updateDiscounts(
        @Body body: DiscountsDataModel
    ): Call<Void>

}
