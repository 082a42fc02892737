/*
 * Retrofit interface that declares the HTTP calls for one check-in's ancillaries: it reads the
 * summary and catalogue, adds items, deletes them, handles vouchers and pays. Every path begins
 * with the checkinId segment and resolves against the base URL of the Retrofit instance that
 * creates this interface. Each method returns an unexecuted Call, which the caller must execute or
 * enqueue. The summary, voucher, delete and payment calls decode typed bodies, while the PUT calls
 * return Call<Void> and carry no response body.
 */
package com.quanorex.core.services.ass.services

import com.quanorex.checkin.net.requests.PutInsuranceRequest
import com.quanorex.common.ancillaries.net.RequestEmail
import com.quanorex.core.services.ass.requests.PayAndIssueRequest
import com.quanorex.core.services.ass.requests.ancillaries.DeleteAncillaryItem
import com.quanorex.core.services.ass.requests.ancillaries.PutBaggageRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutFlexibilityRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutPriorityBoardingRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutSeatRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutSpecialMealsRequest
import com.quanorex.core.services.ass.responses.PayAndIssueResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.DeleteAncillariesResponse
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AncillariesService {
    @GET("{checkinId}/ancillaries-summary")
    fun getAncillariesSummary(@Path("checkinId") checkinId: String): Call<AncillariesSummaryResponse>

    @GET("{checkinId}/ancillaries")
    fun getAncillaries(@Path("checkinId") checkinId: String): Call<GetAncillariesResponse>

    /**
     * Uses the same endpoint as getAncillaries, narrowed by appending residenceCountry and
     * ancillaryType as query parameters.
     */
    @GET("{checkinId}/ancillaries")
    fun getInsuranceAncillary(
            @Path("checkinId") checkinId: String,
            @Query("residenceCountry") countryCode: String,
            @Query("ancillaryType") ancillaryType: String
    ): Call<com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse>

    /**
     * Both voucher calls return an AncillariesSummaryResponse, the same type that
     * getAncillariesSummary returns.
     */
    @POST("{checkinId}/voucher/validation/{voucherId}")
    fun validateVoucher(@Path("checkinId") checkinId: String,
                        @Path("voucherId") voucherId: String,
                        @Body email: RequestEmail): Call<AncillariesSummaryResponse>

    @DELETE("{checkinId}/voucher/remove/{voucherId}")
    fun deleteVoucher(@Path("checkinId") checkinId: String, @Path("voucherId") voucherId: String): Call<AncillariesSummaryResponse>

    /**
     * Clears the whole basket with no request body, unlike deleteAncillaries, which names the
     * items to remove.
     */
    @DELETE("{checkinId}/ancillaries/delete/all")
    fun deleteAllBasket(@Path("checkinId") checkinId: String): Call<DeleteAncillariesResponse>

    /**
     * All six PUT methods target the same URL and differ only in the element type of the list
     * serialized as the body.
     */
    @PUT("{checkinId}/ancillaries")
    fun putSeat(@Path("checkinId") checkinId: String, @Body request: List<PutSeatRequest>): Call<Void>

    @PUT("{checkinId}/ancillaries")
    fun putPriorityBoarding(@Path("checkinId") checkinId: String, @Body request: List<PutPriorityBoardingRequest>): Call<Void>

    @PUT("{checkinId}/ancillaries")
    fun putBaggage(@Path("checkinId") checkinId: String, @Body baggageRequest: List<PutBaggageRequest>): Call<Void>

    @PUT("{checkinId}/ancillaries")
    fun putFlexibility(@Path("checkinId") checkinId: String, @Body request: List<PutFlexibilityRequest>): Call<Void>

    @PUT("{checkinId}/ancillaries")
    fun putInsuranceWithForm(@Path("checkinId") checkinId: String, @Body insuranceRequest: List<PutInsuranceRequest>): Call<Void>

    @PUT("{checkinId}/ancillaries")
    fun putSpecialMeals(@Path("checkinId") checkinId: String, @Body request: List<PutSpecialMealsRequest>): Call<Void>

    /**
     * Sends the items to remove as a POST body to the ancillaries/delete subpath.
     */
    @POST("{checkinId}/ancillaries/delete")
    fun deleteAncillaries(@Path("checkinId") checkinId: String, @Body deleteAncillariesRequests: List<DeleteAncillaryItem>): Call<DeleteAncillariesResponse>

    /**
     * Starts pay-and-issue, and the PUT below sends the same PayAndIssueRequest type to the
     * payment-details subpath.
     */
    @POST("{checkinId}/ancillaries/pay-and-issue")
    fun payAndIssue(@Path("checkinId") checkinId: String, @Body orderRequest: PayAndIssueRequest): Call<PayAndIssueResponse>

    @PUT("{checkinId}/ancillaries/pay-and-issue/payment-details")
    fun payAndIssueDetails(@Path("checkinId") checkinId: String, @Body orderRequest: PayAndIssueRequest): Call<PayAndIssueResponse>

    /**
     * Overloads payAndIssue by arity: this one-argument GET reads issue-info without a body, while
     * the two-argument version POSTs the order.
     */
    @GET("{checkinId}/issue-info")
    fun payAndIssue(@Path("checkinId") checkinId: String): Call<PayAndIssueResponse>
}
