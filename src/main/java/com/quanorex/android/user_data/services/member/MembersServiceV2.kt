/*
 * Declares Retrofit suspend calls for member contact details, enrollment, member lookup and
 * account deletion; each converts the response body to its declared DTO, and a non-2xx reply
 * throws HttpException instead of returning.
 */
package com.quanorex.android.user_data.services.member

import com.quanorex.android.user_data.dto.member.ContactDetailsDTO
import com.quanorex.android.user_data.dto.member.DeleteAccountRequestDTO
import com.quanorex.android.user_data.dto.member.EnrollmentRequestDTO
import com.quanorex.android.user_data.dto.member.EnrollmentResponseDTO
import com.quanorex.android.user_data.dto.member.MembersResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MembersServiceV2 {

    @GET("members/contact_details")
    suspend fun getContactDetails(): ContactDetailsDTO

    @POST("members")
    suspend fun enrollment(@Body enrollmentRequest: EnrollmentRequestDTO): EnrollmentResponseDTO

    /**
     * The identifier is URL-encoded into the path segment, and market is always sent as a required
     * query parameter.
     */
    @GET("members/{member-identifier}")
    suspend fun members(@Path("member-identifier") memberIdentifier: String, @Query("market") market: String): MembersResponseDTO

    @POST("members/delete")
    suspend fun deleteAccount(@Body accountRequest: DeleteAccountRequestDTO)
}
