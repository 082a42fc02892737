/*
 * Declares Retrofit calls to accept and to send family account invitations. The API version
 * travels in a header rather than the URL, and each call also needs session token and security
 * code headers.
 */
package com.quanorex.android.user_data.services.familyaccount

import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountInvitationRequest
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FamilyAccountInvitationCloudService {

    /**
     * The relative path has no version segment, so Retrofit resolves it against its base URL with
     * frequentFlyer substituted in.
     */
    @PUT("invitation/{frequentFlyer}/accept")
    suspend fun acceptInvitationToFamilyAccount(
        @Header(HEADER_VERSION) version: String = "v1",
        @Header("x-miiberia-session-token") token: String,
        @Header("x-miiberia-security-code") code: String,
        @Path("frequentFlyer") frequentFlyer: String,
        @Body request: RespondToInvitationRequest
    )

    /**
     * Uses POST, not PUT, and puts the inviter's frequent flyer number in the path.
     */
    @POST("invitation/{inviterFrequentFlyer}/create")
    suspend fun sendInvitationToFamilyAccount(
        @Header(HEADER_VERSION) version: String = "v1",
        @Header("x-miiberia-session-token") token: String,
        @Header("x-miiberia-security-code") code: String,
        @Path("inviterFrequentFlyer") inviterFrequentFlyer: String,
        @Body request: FamilyAccountInvitationRequest
    )

    companion object {
        // Header name shared by both calls; each version parameter defaults to v1.
        private const val HEADER_VERSION = "X-API-Version"
    }
}
