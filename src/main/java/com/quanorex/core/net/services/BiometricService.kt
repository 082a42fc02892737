/*
 * Declares the biometric calls as a Retrofit interface. Each method maps to one HTTP request
 * relative to the base URL the Retrofit instance was built with. Each returns an unexecuted Call,
 * which the caller runs synchronously or asynchronously. Request objects are serialized by
 * whatever converter that instance uses.
 */
package com.quanorex.core.net.services

import com.quanorex.core.net.requests.AssociateBoardingCardRequest
import com.quanorex.core.net.requests.GetBiometricDataRequest
import com.quanorex.core.net.requests.GetBiometricTokenRequest
import com.quanorex.core.net.requests.ValidatePassengerRequest
import com.quanorex.core.net.responses.GetAllowedDocumentsResponse
import com.quanorex.core.net.responses.GetBiometricDataResponse
import com.quanorex.core.net.responses.GetBiometricTokenResponse
import com.quanorex.core.net.responses.ValidatePassengerResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BiometricService {
    /**
     * The only call here with neither a request body nor a path value.
     */
    @GET("documents/allowed")
    fun getBiometricAllowedDocuments(): Call<GetAllowedDocumentsResponse>

    @POST("authorization/new")
    fun getBiometricToken(@Body body: GetBiometricTokenRequest): Call<GetBiometricTokenResponse>

    @POST("passenger/flight-info")
    fun validatePassenger(@Body body: ValidatePassengerRequest): Call<ValidatePassengerResponse>

    @POST("passenger/biometric-data")
    fun getBiometricData(@Body body: GetBiometricDataRequest): Call<GetBiometricDataResponse>

    /**
     * Call<Void> carries no response body, so success is judged from the response status alone.
     */
    @POST("passenger/boarding-pass")
    fun associateBiometricBoardingCard(@Body body: AssociateBoardingCardRequest): Call<Void>

    /**
     * Retrofit substitutes transactionID into the path and URL-encodes it by default.
     */
    @DELETE("enrollment/cancel/{transactionID}")
    fun deleteTransaction(@Path("transactionID") transactionID: String): Call<Void>
}
