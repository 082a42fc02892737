/*
 * Retrofit GET for one member's details within a programme.
 */
package com.quanorex.core.services.agl.programmes

import com.quanorex.core.services.agl.programmes.responses.MemberDetailsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ProgrammesV4Service {

    /**
     * Retrofit throws when it builds the request if memberIdentifier is null, since path values
     * must not be null.
     */
    @GET("{programme-identifier}/members/{member-identifier}")
    fun getMemberDetails(
        @Path("programme-identifier") programmeIdentifier: String,
        @Path("member-identifier") memberIdentifier: String?,
    ): Call<MemberDetailsResponse>
}
