/*
 * Declares Retrofit calls to list a household's members, list received invitations, and cancel,
 * resend or reject an invitation. The API version goes in a header defaulting to v1. Unlike the
 * invitation service, these calls send no session token or security code headers.
 */
package com.quanorex.android.user_data.services.familyaccount

import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequest
import com.quanorex.android.user_data.dto.familyaccount.FamilyAccountDTO
import com.quanorex.android.user_data.dto.familyaccount.InvitationListReceivedDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FamilyAccountService {

    /**
     * Cancel, resend and reject share the same body type and frequent flyer path segment; only the
     * last path word and the HTTP method differ.
     */
    @PUT("membership-bl/invitation/{frequentFlyer}/cancel")
    suspend fun cancelInvitationToFamilyAccount(
        @Header(HEADER_VERSION) version: String = "v1",
        @Path("frequentFlyer") frequentFlyer: String,
        @Body request: RespondToInvitationRequest
    )


    @GET("membership-bl/household/{frequentFlyer}/members/list")
    suspend fun getFamilyAccountList(
        @Header(HEADER_VERSION) version: String = "v1",
        @Path("frequentFlyer") frequentFlyer: String,
    ): FamilyAccountDTO

    /**
     * This is the only call here with no path parameter and a path outside membership-bl, so no
     * user is identified in its URL.
     */
    @GET("exposure/notification/invitations")
    suspend fun getInvitationsReceived(
        @Header(HEADER_VERSION) version: String = "v1"
    ): InvitationListReceivedDTO

    @POST("membership-bl/invitation/{frequentFlyer}/resend")
    suspend fun reSendInvitationToFamilyAccount(
        @Header(HEADER_VERSION) version: String = "v1",
        @Path("frequentFlyer") frequentFlyer: String,
        @Body request: RespondToInvitationRequest
    )

    @PUT("membership-bl/invitation/{frequentFlyer}/reject")
    suspend fun rejectInvitationToFamilyAccount(
        @Header(HEADER_VERSION) version: String = "v1",
        @Path("frequentFlyer") frequentFlyer: String,
        @Body request: RespondToInvitationRequest
    )

    companion object {
        private const val HEADER_VERSION = "X-API-Version"
    }
}
