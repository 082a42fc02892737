/*
 * Declares the Retrofit calls for VIP lounge invitations. Sending and searching POST a request
 * body, and cancelling issues a DELETE whose path carries the flow and invitation ids. All three
 * suspend and return the same response DTO.
 */
package com.quanorex.android.data.mmb.viplounges.service

import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesInvitationRequestDTO
import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesRequestDTO
import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesResponseDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface VipLoungesService {

    @POST("viplounges/invitations")
    suspend fun sendInvitations(@Body body: VipLoungesInvitationRequestDTO): VipLoungesResponseDTO

    /**
     * Search criteria travel in the POST body, not in the URL.
     */
    @POST("viplounges/invitations/search")
    suspend fun getInvitations(@Body body: VipLoungesRequestDTO): VipLoungesResponseDTO

    /**
     * Retrofit URL-encodes each id before placing it in the path.
     */
    @DELETE("viplounges/invitations/flows/{flowId}/{invitationId}")
    suspend fun cancelInvitations(
        @Path("flowId") flowId: String,
        @Path("invitationId") invitationId: String
    ): VipLoungesResponseDTO
}
