/*
 * Retrofit endpoints that send a member invitation and resend an existing one. Both POST a body
 * and return Call<Void>, so success shows only in the response status.
 */
package com.quanorex.core.services.prlm.ivm

import com.quanorex.user.invitations.net.requests.ResendInvitationRequest
import com.quanorex.user.invitations.net.requests.SendInvitationRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface InvitationsService {

  @POST("members/{member-identifier}/invitation")
  fun sendInvitation(@Path("member-identifier") memberIdentifier: String,
                     @Body request: SendInvitationRequest): Call<Void>

  /**
   * Resend addresses one invitation by its identifier under the member path and takes its own
   * request type.
   */
  @POST("members/{member-identifier}/invitation/{invitation-identifier}/resend")
  fun resendInvitation(@Path("member-identifier") memberIdentifier: String,
                       @Path("invitation-identifier") invitationIdentifier: String,
                       @Body request: ResendInvitationRequest): Call<Void>
}
