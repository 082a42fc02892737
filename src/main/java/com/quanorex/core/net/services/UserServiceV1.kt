/*
 * Declares version-one calls that download a profile card passbook as a raw body and read claims
 * with a token sent in a header.
 */
package com.quanorex.core.net.services

import com.quanorex.user.claims.net.responses.RetrieveClaimsResponse
import com.quanorex.user.common.net.requests.GeneratePassbookRequest

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * downloadProfileCardPassbook returns a raw ResponseBody that the caller must read and close.
 * getClaims expects a bare JSON list of claims.
 */
interface UserServiceV1 {

    /***
     * DOWNLOAD PROFILE CARD PASSBOOK
     */
    @POST("customer/passbook")
    fun downloadProfileCardPassbook(@Body request: GeneratePassbookRequest): Call<ResponseBody>

    /***
     * Complaints
     */
    @GET("claims")
    fun getClaims(@Header("X-Salesforce-Token") xSalesForceToken: String): Call<List<RetrieveClaimsResponse.Claim>>
}
