/*
 * Retrofit endpoints for member accounts: a lookup by identifier and market, an enrollment POST,
 * and a contact-details GET that takes no parameters.
 */
package com.quanorex.android.data.services.member

import com.quanorex.android.data.dto.member.ContactDetailsDTO
import com.quanorex.android.data.dto.member.EnrollmentRequestDTO
import com.quanorex.android.data.dto.member.EnrollmentResponseDTO
import com.quanorex.android.user_data.dto.member.MembersResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MembersServiceV2 {
    /**
     * Retrofit percent-encodes the member identifier into the path, so a slash in it does not
     * create extra path segments.
     */
    @GET("members/{member-identifier}")
    suspend fun members(
        @Path("member-identifier") memberIdentifier: String,
        @Query("market") market: String
    ): MembersResponseDTO

    @POST("members")
    suspend fun enrollment(@Body request: EnrollmentRequestDTO): EnrollmentResponseDTO

    @GET("members/contact_details")
    suspend fun getContactDetails(): ContactDetailsDTO
}
