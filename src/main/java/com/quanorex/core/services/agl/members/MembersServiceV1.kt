/*
 * Declares version-one Retrofit endpoints scoped to a member and a programme: submitting and
 * listing claims, looking up a partner, listing bonds, and listing or cancelling invitations.
 * Every path carries both identifiers as named placeholders. The list endpoints page through
 * results with startRecord and offset query values. Each method returns an unexecuted Call, so the
 * caller chooses to execute it synchronously or enqueue it.
 */
package com.quanorex.core.services.agl.members

import com.quanorex.core.services.agl.programmes.responses.PartnersResponse
import com.quanorex.user.aviosNotAnnotated.net.requests.SendAviosNotAnnotatedRequest
import com.quanorex.user.aviosNotAnnotated.net.responses.RetrieveAviosNotAnnotatedResponse
import com.quanorex.user.bonds.net.responses.RetrieveBondsResponse
import com.quanorex.user.invitations.net.requests.CancelInvitationRequest
import com.quanorex.user.invitations.net.responses.RetrieveInvitationsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MembersServiceV1 {

    @POST("{member-identifier}/programmes/{programme-identifier}/claims")
    fun sendAvioNotNoted(
        @Path("programme-identifier") programme: String,
        @Path("member-identifier") memberIdentifier: String,
        @Body avioNotNotedRequest: SendAviosNotAnnotatedRequest
    ): Call<Void>

    /**
     * This is the same path as the claim submission, read with GET. Both paging values are
     * non-null Int, so startRecord and offset are always sent.
     */
    @GET("{member-identifier}/programmes/{programme-identifier}/claims")
    fun retrieveAviosNotAnnotated(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programme: String,
        @Query("startRecord") startRecord: Int,
        @Query("offset") offset: Int
    ): Call<RetrieveAviosNotAnnotatedResponse>

    @GET("{member-identifier}/programmes/{programme-identifier}/partners")
    fun retrievePartners(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programme: String,
        @Query("partnerIdentifier") partner: String
    ): Call<PartnersResponse>

    @GET("{member-identifier}/programmes/{programme-identifier}/bonds")
    fun retrieveBonds(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programme: String,
        @Query("startRecord") startRecord: Int,
        @Query("offset") offset: Int
    ): Call<RetrieveBondsResponse>

    // INVITATIONS
    @GET("{member-identifier}/programmes/{programme-identifier}/invitations")
    fun retrieveInvitations(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programme: String,
        @Query("invitationType") invitationType: String,
        @Query("invitationDirection") invitationDirection: String,
        @Query("startRecord") startRecord: Int,
        @Query("offset") offset: Int
    ): Call<RetrieveInvitationsResponse>

    /**
     * Cancelling is a POST to a cancel sub-resource of one invitation rather than a DELETE, with a
     * CancelInvitationRequest as the body.
     */
    @POST("{member-identifier}/programmes/{programme-identifier}/invitations/{invitation-identifier}/cancel")
    fun cancelInvitation(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programme: String,
        @Path("invitation-identifier") invitationIdentifier: String,
        @Body cancelInvitationRequest: CancelInvitationRequest
    ): Call<Void>

}
